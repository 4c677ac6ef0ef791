/*
 * Sends the current selection for mixing by joining the selected keys with commas in the map's
 * iteration order, e.g. "3,7,12,20,31,40,44", and calling load; fewer than seven picks only shows
 * an alert.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * 번호 선택 완료
 */
class MixSubmitListener implements OnClickListener {
    final MixFragment fragment;

    MixSubmitListener(MixFragment mixFragment) {
        fragment = mixFragment;
    }

    @Override
    public void onClick(View v) {

        if(fragment.selected.size()>=7) {

            String nums = "";
            for(String n : fragment.selected.keySet()) {
                if(nums.equals("")) nums=n;
                else nums=nums+","+n;
            }

            fragment.load(true, nums);

        } else {
            fragment.getAlert().show("7개이상 숫자를 선택해 주십시오.");
        }

    }

}
