/*
 * Deletes one saved combination by sending a zzim "delete" request with the item's idx through
 * ZzimFragment, which reloads its list when the reply's result is Y.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;

import kr.co.selreren.api.RequestFactory;
import kr.evvimex.lotto_v2.vo.ZzimVo;

/**
 * 저장한 조합 삭제
 */
class DeleteZzimClickListener implements OnClickListener {
    final ZzimRowAdapter rowAdapter;
    private final ZzimVo item;

    DeleteZzimClickListener(ZzimRowAdapter rowAdapter, ZzimVo item) {
        this.rowAdapter = rowAdapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // A row bound with a null item gets a listener that does nothing.
        if (item != null) rowAdapter.fragment.request(true, RequestFactory.getInstance().zzimActRequest("delete", "", item.getIdx()));
    }
}
