/*
 * Bridge object exposed to page script: each annotated method only posts a message code, plus the
 * JSON text for URL changes, to a JsCallHandler, which then calls the web view's listener on the
 * main thread.
 */
package kr.co.selreren.widget;

import android.webkit.JavascriptInterface;

/**
 * 웹페이지에서 android 로 부르는 함수들.
 * 페이지 호출은 메인 스레드가 아닌 곳에서 오므로 JsCallHandler 로 메인 스레드에 넘긴다.
 */
public class JavaScriptExtention {
    final BaseWebView webView;
    private final JsCallHandler handler;

    public JavaScriptExtention(BaseWebView bw) {
        webView = bw;
        handler = new JsCallHandler(this);
    }

    @JavascriptInterface
    public void onLoadStarted() {
        handler.obtainMessage(JsCallHandler.LOAD_STARTED).sendToTarget();
    }

    @JavascriptInterface
    public void onLoadFailed() {
        handler.obtainMessage(JsCallHandler.LOAD_FAILED).sendToTarget();
    }

    @JavascriptInterface
    public void onUrlChanged(String json) {
        handler.obtainMessage(JsCallHandler.URL_CHANGED, json).sendToTarget();
    }
}
