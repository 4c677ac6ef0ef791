/*
 * Wraps a ListView inflated from a layout resolved through AppBase, and keeps the shared item
 * list, paging counters and empty-message view that AppListAdapter, ItemClickForwarder and
 * ScrollToTop read directly. After construction, setupAdapter or addHeaderFooter must be called:
 * they attach the inflated container to this frame and create the adapter, and until then
 * refreshAdapter does nothing. Data is appended with setData, setTotalSize enables paging, and
 * reset returns everything to page 1.
 */
package kr.co.selreren.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import kr.co.selreren.AppBase;

/**
 *
 * Simple List view. 리스트가 비었을때 empty 메세지를 보여준다.
 *
 */
public class AppListView extends FrameLayout {

     /**
      * The same list instance is handed to the adapter's constructor, so changes here show after
      * notifyDataSetChanged.
      */
     ArrayList itemList;
     ListView listView;
     AppListListener listener;
     private AppListAdapter adapter;
    Context context;
     /**
      * Layout ids per row type; stays null when built from XML until setViewType runs, and then
      * rows reach onBindRow with convertView as given.
      */
     int[] viewTypes = null;
     int totalSize = 0;
     int page = 1;
     /**
      * Item count at which the last page request was made, so each count triggers at most one
      * request.
      */
     int requestedCount = 0;
    ViewGroup container;
    TextView emptyView;

    public ListView getListView() {
        return listView;
    }
    public AppListView(Context context, AttributeSet attrs)  {
        super(context, attrs);
        this.context = context;
        init();
    }
    public AppListView(Context context, int viewType)  {
        super(context);
        this.context = context;
        viewTypes = new int[]{viewType};
        init();
    }
    public Object getItem(int position) {
        return itemList.get(position);
    }

    public void init() {
        itemList = new ArrayList();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        container = (ViewGroup) inflater.inflate(AppBase.getInstance().getResourceId("R.layout.mh_list"), null, false);
        listView = container.findViewById(android.R.id.list);
        emptyView = container.findViewById(AppBase.getInstance().getResourceId("R.id.empty"));
        listView.setOnItemClickListener(new ItemClickForwarder(this));
    }

    public void addHeaderFooter(View headerView, View footView) {
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        // Headers and footers go in before setAdapter, which ListView requires on older platform
        // versions.
        if(headerView != null) listView.addHeaderView(headerView, null, false);
        if(footView != null) listView.addFooterView(footView);
        this.addView(container);
        adapter = new AppListAdapter(this, context);
        listView.setAdapter(adapter);
    }
    public void setupAdapter() {
        listView.setDivider(null);
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        // A zero-color PaintDrawable as selector draws no press highlight.
        listView.setSelector(new PaintDrawable(0));
        this.addView(container);
        adapter = new AppListAdapter(this, context);
        listView.setAdapter(adapter);
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void reset() {
        itemList.clear();
        refreshAdapter();
        listView.clearFocus();
        // Posted so the selection runs after the list has processed the cleared data.
        listView.post(new ScrollToTop(this));
        // Counters go back so paging starts over at page 1 with nothing requested.
        totalSize = 0;
        page = 1;
        requestedCount = 0;
    }

    /**
     * Get
     * @return ArrayList
     */
    public ArrayList getItemList() {
        return itemList;
    }



    public void setAppListListener(AppListListener appListListener) {
        listener = appListListener;
    }

    public void setData(ArrayList list) {
        // Appends rather than replaces; call reset first to load a fresh list.
        itemList.addAll(list);
        refreshAdapter();
    }

    public void setDivider(int color) {
        listView.setDivider(new ColorDrawable(color));
        // A color divider is always one pixel high.
        listView.setDividerHeight(1);
    }

    public void setDivider(Drawable drawable) {
        if (drawable == null) {
            listView.setDivider(null);
            listView.setDividerHeight(0);
        } else {
            listView.setDivider(drawable);
            listView.setDividerHeight(1);
        }
    }

    public void setEmptyMessage(String empty) {
        emptyView.setText(empty);
    }

    public void setSelector(int selector) {
        listView.setSelector(selector);
    }

    public void setTotalSize(int size) {
        totalSize = size;
    }

    /**
     * 여러개의 뷰를 사용할때 레이아웃 아이디를 넣어 준다.
     * ListItemVo 의 res_type 값이 인덱스로 사용된다.
     */
    public void setViewType(int... types) {
        viewTypes = types;
    }
}
