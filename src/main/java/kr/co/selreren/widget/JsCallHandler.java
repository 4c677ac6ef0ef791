/*
 * Main-looper handler that turns the bridge's message codes into calls on webView.listener.
 */
package kr.co.selreren.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 페이지 호출을 메인 스레드에서 webView.listener 에 넘긴다.
 */
class JsCallHandler extends Handler {
    static final int LOAD_STARTED = 1;
    static final int LOAD_FAILED = 2;
    static final int URL_CHANGED = 3;

    final JavaScriptExtention owner;

    JsCallHandler(JavaScriptExtention extention) {
        super(Looper.getMainLooper());
        owner = extention;
    }

    @Override
    public void handleMessage(Message msg) {
        // The listener is read when the message is handled, not when it was posted, so a listener
        // cleared in between drops the call.
        AppWebViewListener listener = owner.webView.listener;
        if (listener == null) return;
        // Codes other than the three constants are ignored.
        switch (msg.what) {
            case LOAD_STARTED:
                listener.onLoadStarted();
                break;
            case LOAD_FAILED:
                listener.onLoadFailed();
                break;
            case URL_CHANGED:
                listener.onUrlChanged((String) msg.obj);
                break;
        }
    }
}
