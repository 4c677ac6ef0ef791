/*
 * Scrolls an AppListView back to its first row when run; reset posts it.
 */
package kr.co.selreren.widget;

class ScrollToTop implements Runnable {
    final AppListView list;

    ScrollToTop(AppListView list) {
        this.list=list;
    }

    @Override public void run() {
        list.listView.setSelection(0);
    }
}
