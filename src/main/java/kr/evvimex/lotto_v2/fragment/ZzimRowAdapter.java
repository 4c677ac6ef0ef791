/*
 * Binds saved-combination rows for ZzimFragment and loads further pages. Each row shows the first
 * six numbers of the item's comma-separated lotto value and its regdate, and the row's button
 * deletes that item. onLoadPage asks the fragment for the given page with loading shown.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;

import kr.co.selreren.widget.AppListListener;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.holder.ZzimHolder;
import kr.evvimex.lotto_v2.vo.ZzimVo;

class ZzimRowAdapter implements AppListListener {


    final ZzimFragment fragment;

    ZzimRowAdapter(ZzimFragment zzimFragment) {
        fragment = zzimFragment;
    }

    @Override
    public View onBindRow(View rowView, int position) {

        ZzimVo item = (ZzimVo)fragment.list.getItem(position);
        ZzimHolder holder;

        if (rowView.getTag() == null) {

            holder = new ZzimHolder();

            holder.tv_b1 = rowView.findViewById(R.id.tv_b1);
            holder.tv_b2 = rowView.findViewById(R.id.tv_b2);
            holder.tv_b3 = rowView.findViewById(R.id.tv_b3);
            holder.tv_b4 = rowView.findViewById(R.id.tv_b4);
            holder.tv_b5 = rowView.findViewById(R.id.tv_b5);
            holder.tv_b6 = rowView.findViewById(R.id.tv_b6);

            holder.tv_btn = rowView.findViewById(R.id.tv_btn);

            holder.tv_date = rowView.findViewById(R.id.tv_date);

        } else {
            holder = (ZzimHolder) rowView.getTag();
        }

        // A null item leaves the row's texts as they were and gives the button a listener that
        // does nothing.
        if (item != null) {
            String arr[] = item.getLotto().split(",");
            // "1,5,12,23,34,45" fills all six balls; fewer than six values leave the balls as they
            // were, though the date is still set.
            if (arr.length > 5) {

                holder.tv_b1.setText(arr[0]);
                holder.tv_b2.setText(arr[1]);
                holder.tv_b3.setText(arr[2]);
                holder.tv_b4.setText(arr[3]);
                holder.tv_b5.setText(arr[4]);
                holder.tv_b6.setText(arr[5]);
            }
            holder.tv_date.setText(item.getRegdate());
        }

        holder.tv_btn.setOnClickListener(new DeleteZzimClickListener(this, item));

        return rowView;
    }

    @Override
    public void onCommand(String cmd, int pos) {
        // not used
    }

    @Override
    public void onLoadPage(int page) {

        // The reply comes back as ZZIM_LIST, so ZzimFragment.onResponse puts it into the same
        // list.
        fragment.request(true, fragment.buildRequest(page));

    }
}
