/*
 * Worker for one request: send runs to completion, then the filled request is posted to the
 * main-thread handler, even after a failed send.
 */
package kr.co.selreren.net;

class RequestThread extends Thread {
    final NetRequester requester;
    private final ApiRequest req;

    RequestThread(NetRequester netRequester, ApiRequest request) {
        // Stub.busy finds unfinished requests by this thread name.
        super("NetRequester");
        requester = netRequester;
        req = request;
    }

    @Override
    public void run() {
        requester.send(req);
        requester.handler.obtainMessage(0, req).sendToTarget();
    }
}
