/*
 * Saves one mix result row by sending a zzim "save" request with the row's comma-separated numbers
 * and no idx; MixFragment shows the returned message.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import kr.co.selreren.api.RequestFactory;

/**
 * 조합 저장하기 요청
 */
class SaveRowClickListener implements OnClickListener {
    final LottoRowAdapter rowAdapter;
    private final String nums;

    SaveRowClickListener(LottoRowAdapter lottoRowAdapter, String nums) {
        rowAdapter = lottoRowAdapter;
        this.nums = nums;
    }

    @Override
    public void onClick(View v) {
        rowAdapter.fragment.request(true, RequestFactory.getInstance().zzimActRequest("save", nums,""));
    }
}
