/*
 * Builds ApiRequest objects for the server's calls: create fixes the URL as server_url plus "api/"
 * plus the request id and always adds the stored uuid first, then each public method appends its
 * own parameters in order.
 */
package kr.co.selreren.api;

import kr.co.selreren.AppBase;
import kr.co.selreren.net.ApiRequest;

/**
 * 서버 요청 생성, 서버 주소는 R.string.server_url 설정 하나로 정한다.
 */
public class RequestFactory {
    private static RequestFactory instance;

    public static RequestFactory getInstance() {
        if (instance == null) instance = new RequestFactory();
        return instance;
    }

    private ApiRequest create(String requestId) {
        AppBase app = AppBase.getInstance();
        // Read on every call; the value must end with a slash, because "api/" is appended
        // directly, so MIX_NUM goes to server_url + "api/MIX_NUM".
        String serverUrl = app.getString(app.getResourceId("R.string.server_url"));
        return new ApiRequest(requestId, serverUrl + "api/" + requestId)
                .put("uuid", app.getPreference("uuid"));
    }

    /**
     * 오늘의 번호
     * @param nums "" 는 처음, "1" 은 다시 뽑기
     */
    public ApiRequest todayNumRequest(String nums) {
        return create("TODAY_NUM").put("nums", nums);
    }

    /**
     * 고른 번호로 조합 만들기
     * @param nums 쉼표로 이은 번호
     * @param cnt 조합 개수
     */
    public ApiRequest mixNumRequest(String nums, int cnt) {
        // The count is sent as decimal text, so cnt 20 goes as "20".
        return create("MIX_NUM").put("nums", nums).put("cnt", "" + cnt);
    }

    /**
     * 저장 번호 목록
     * @param page 페이지 번호 (1 부터)
     */
    public ApiRequest zzimListRequest(int page) {
        return create("ZZIM_LIST").put("page", "" + page);
    }

    /**
     * 번호 저장/삭제
     * @param act "save" 또는 "delete"
     * @param nums 저장할 번호
     * @param idx 삭제할 번호의 idx
     */
    public ApiRequest zzimActRequest(String act, String nums, String idx) {
        return create("ZZIM_ACT").put("act", act).put("nums", nums).put("idx", idx);
    }
}
