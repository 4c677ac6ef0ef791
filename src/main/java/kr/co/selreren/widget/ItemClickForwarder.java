/*
 * Passes every ListView row click to the owner's listener as the command item, with the clicked
 * position, which counts any header rows.
 */
package kr.co.selreren.widget;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final AppListView owner;

    ItemClickForwarder(AppListView list) {
        owner=list;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        owner.listener.onCommand("item", position);
    }
}
