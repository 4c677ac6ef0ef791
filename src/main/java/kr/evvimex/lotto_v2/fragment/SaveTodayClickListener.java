/*
 * Saves the numbers on screen via a zzim "save" request with an empty idx; TodayFragment shows the
 * server's msg in an alert.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import kr.co.selreren.api.RequestFactory;

/**
 * 오늘의 조합 저장하기
 */
class SaveTodayClickListener implements OnClickListener {
    final TodayFragment fragment;
    private final String nums;

    SaveTodayClickListener(TodayFragment todayFragment, String nums) {
        fragment = todayFragment;
        this.nums = nums;
    }

    @Override
    public void onClick(View v) {
        fragment.request(true, RequestFactory.getInstance().zzimActRequest("save", nums, ""));
    }
}
