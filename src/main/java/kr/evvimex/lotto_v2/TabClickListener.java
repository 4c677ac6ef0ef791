/*
 * Forwards a tab click to MainActivity.showTab with the view's String tag, which MainActivity uses
 * as the fragment key.
 */
package kr.evvimex.lotto_v2;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 탭 선택
 */
class TabClickListener implements OnClickListener {
    final MainActivity activity;

    TabClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.showTab((String) v.getTag());
    }
}
