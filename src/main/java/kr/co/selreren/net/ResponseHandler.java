/*
 * Main-looper handler that passes each posted request to its NetRequester's deliver; binding to
 * the main looper explicitly lets NetRequester be built on any thread.
 */
package kr.co.selreren.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 응답을 메인 스레드로 넘기는 핸들러
 */
class ResponseHandler extends Handler {
    final NetRequester requester;

    ResponseHandler(NetRequester netRequester) {
        super(Looper.getMainLooper());
        requester = netRequester;
    }

    @Override
    public void handleMessage(Message msg) {
        requester.deliver((ApiRequest) msg.obj);
    }
}
