/*
 * Binds each row of MixFragment's result list, where an item is a comma-separated string of
 * numbers. The first six go into the row's six ball views, and the row's button saves that whole
 * string as a combination through MixFragment. The paging and command callbacks are left empty.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;

import kr.co.selreren.widget.AppListListener;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.holder.LottoHolder;

/**
 * Row Adapter
 */
class LottoRowAdapter implements AppListListener {
    final MixFragment fragment;

    LottoRowAdapter(MixFragment mixFragment) {
        fragment = mixFragment;
    }

    @Override
    public View onBindRow(View rowView, int position) {

        String nums = (String) fragment.list.getItem(position);

        LottoHolder holder;

        if (rowView.getTag() == null) {

            holder = new LottoHolder();

            holder.tv_b1 = rowView.findViewById(R.id.tv_b1);
            holder.tv_b2 = rowView.findViewById(R.id.tv_b2);
            holder.tv_b3 = rowView.findViewById(R.id.tv_b3);
            holder.tv_b4 = rowView.findViewById(R.id.tv_b4);
            holder.tv_b5 = rowView.findViewById(R.id.tv_b5);
            holder.tv_b6 = rowView.findViewById(R.id.tv_b6);
            holder.tv_btn = rowView.findViewById(R.id.tv_btn);

        } else {
            holder = (LottoHolder) rowView.getTag();
        }

        String arr[] = nums.split(",");

        // Six or more values are needed; with "3,7,12" the ball texts are left unchanged.
        if (arr.length > 5) {
            holder.tv_b1.setText(arr[0]);
            holder.tv_b2.setText(arr[1]);
            holder.tv_b3.setText(arr[2]);
            holder.tv_b4.setText(arr[3]);
            holder.tv_b5.setText(arr[4]);
            holder.tv_b6.setText(arr[5]);
        }

        // A new listener is set on each bind, so a recycled row saves the string it shows now, not
        // the one it showed before.
        holder.tv_btn.setOnClickListener(new SaveRowClickListener(this, nums));

        return rowView;
    }

    @Override
    public void onCommand(String value, int index) {
        // not used
    }

    @Override
    public void onLoadPage(int page) {
        // not used
    }
}
