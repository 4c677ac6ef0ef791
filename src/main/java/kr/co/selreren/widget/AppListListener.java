package kr.co.selreren.widget;

import android.view.View;

/**
 * AppListView 이벤트
 */
public interface AppListListener {
    /**
     * 행 데이터 채우기
     * @return 채운 행
     */
    View onBindRow(View rowView, int position);

    /**
     * 항목 클릭 등 명령, 클릭은 "item"
     */
    void onCommand(String cmd, int position);

    /**
     * 마지막 항목에 도달했을 때 다음 페이지 요청
     */
    void onLoadPage(int page);
}
