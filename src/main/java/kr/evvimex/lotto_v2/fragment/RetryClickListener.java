/*
 * Asks the server for a new set of today's numbers, passing "1" and showing loading; the reply
 * goes to TodayFragment.onResponse.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 오늘의 번호 재조합
 */
class RetryClickListener implements OnClickListener {
    final TodayFragment fragment;

    RetryClickListener(TodayFragment todayFragment) {
        fragment = todayFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.load(true, "1");
    }
}
