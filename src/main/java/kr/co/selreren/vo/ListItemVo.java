/*
 * Base list item; res_type defaults to 0, so items that never set it use the first layout.
 */
package kr.co.selreren.vo;

/**
 * AppListView 의 항목, res_type 은 AppListView.setViewType 에 넣은 레이아웃의 인덱스
 */
public class ListItemVo {

    private int res_type;

    public int getRes_type() {
        return res_type;
    }

    public void setRes_type(int res_type) {
        this.res_type = res_type;
    }
}
