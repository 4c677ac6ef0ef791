/*
 * Backs AppListView's ListView with the owner's itemList, inflating rows from the owner's layout
 * ids and handing binding to the owner's listener. It asks for the next page when the last row is
 * drawn, and toggles the empty message after each data change.
 */
package kr.co.selreren.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import kr.co.selreren.vo.ListItemVo;

class AppListAdapter extends ArrayAdapter {
    final AppListView owner;
    private LayoutInflater inflater;

    public AppListAdapter(AppListView list, Context context) {
        super(context, 0, list.itemList);
        owner = list;
        inflater = (LayoutInflater) owner.context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Returns a layout resource id, not an index: a ListItemVo's res_type picks an entry of
     * viewTypes, and any other item gives 0.
     */
    public int getViewType(int position) {
        Object obj = owner.itemList.get(position);
        int viewTypeNumber = 0;
        if (obj instanceof ListItemVo) {
            ListItemVo item = (ListItemVo) obj;
            viewTypeNumber = owner.viewTypes[item.getRes_type()];
        }
        return viewTypeNumber;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 마지막 항목에 도달하고 남은 데이터가 있으면 다음 페이지를 요청한다 (같은 항목 수에서는 한 번만)
        if (getCount() != 0 && position >= getCount() - 1) {
            // Example: totalSize 45 with 20 rows loaded; drawing row 19 sets requestedCount to 20
            // and requests page 2, and drawing row 19 again before data arrives sends nothing
            // more.
            if (owner.totalSize > getCount() && owner.requestedCount < getCount()) {
                owner.requestedCount = getCount();
                owner.page++;
                owner.listener.onLoadPage(owner.page);
            }
        }
        if (owner.viewTypes != null) {
            if (owner.viewTypes.length == 1) {
                if (convertView == null) {
                    convertView = inflater.inflate(owner.viewTypes[0], parent, false);
                }
            } else {
                // With several layouts a row is inflated on every call, since a recycled view may
                // belong to another layout.
                convertView = inflater.inflate(getViewType(position), parent, false);
            }
        }
        return owner.listener.onBindRow(convertView, position);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        if (owner.emptyView != null) {
            if (this.isEmpty()) {
                owner.emptyView.setVisibility(View.VISIBLE);
            } else {
                owner.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
