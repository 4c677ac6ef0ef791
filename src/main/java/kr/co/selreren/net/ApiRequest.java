/*
 * Holds one call's id, URL, ordered form parameters and response text; RequestFactory fills it,
 * and NetRequester sends it and writes response from its worker thread.
 */
package kr.co.selreren.net;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 서버 요청 하나, 응답은 NetRequester 가 채운다.
 */
public class ApiRequest {
    private final String requestId;
    final String url;
    /**
     * Insertion order is kept, so the body lists uuid before the call's own parameters; putting a
     * key twice replaces the value but keeps its first position.
     */
    final Map<String, String> params = new LinkedHashMap<String, String>();
    String response = "";

    public ApiRequest(String requestId, String url) {
        this.requestId = requestId;
        this.url = url;
    }

    /**
     * 요청 파라미터 추가
     */
    public ApiRequest put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * 응답 본문, 실패하면 ""
     */
    public String getResponse() {
        return response;
    }
}
