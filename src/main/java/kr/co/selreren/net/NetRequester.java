/*
 * Sends ApiRequest objects off the main thread and hands the filled request back on it: request
 * optionally shows a loading dialog and starts a RequestThread, which calls send and then posts to
 * ResponseHandler, which calls deliver. The listener is read at delivery time, so it must be set
 * before the response arrives or the result is dropped.
 */
package kr.co.selreren.net;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import kr.co.selreren.util.Logger;
import kr.co.selreren.widget.DialogFactory;

/**
 * 요청은 별도 스레드에서 보내고, 응답은 메인 스레드에서 리스너에 넘긴다.
 */
public class NetRequester {
    final Activity activity;
    final Handler handler = new ResponseHandler(this);
    private MResponseListener responseListener;
    /**
     * At most one loading dialog is held; deliver dismisses whichever is current.
     */
    private Dialog loading;

    public NetRequester(Activity activity) {
        this.activity = activity;
    }

    public void setResponseListener(MResponseListener listener) {
        responseListener = listener;
    }

    /**
     * 요청 보내기
     * @param isLoading 응답이 올 때까지 로딩창을 보여줄지 여부
     * @param req 요청
     */
    public void request(boolean isLoading, ApiRequest req) {
        if (isLoading) {
            // A dialog still open from an earlier request is closed before the new one replaces
            // it.
            if (loading != null) loading.dismiss();
            loading = DialogFactory.create(activity, "", "로딩중..", true, false, null);
            loading.show();
        }
        new RequestThread(this, req).start();
    }

    /**
     * HTTP POST (form) 로 보내고 응답을 req 에 담는다. 별도 스레드에서 불린다.
     */
    void send(ApiRequest req) {
        try {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> param : req.params.entrySet()) {
                // Parameters are joined as a form body, so uuid "a b" and nums "1,2" become
                // uuid=a+b&nums=1%2C2.
                if (body.length() > 0) body.append('&');
                body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(req.url).openConnection();
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();

            // An HTTP error status makes getInputStream throw IOException, so any failure leaves
            // response at its empty default.
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at end of stream, which ends the copy.
            for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
            in.close();
            req.response = bytes.toString("UTF-8");
        } catch (IOException e) {
            Logger.log(req.getRequestId() + " 요청 오류: " + e);
        }
    }

    /**
     * 메인 스레드에서 응답 전달
     */
    void deliver(ApiRequest req) {
        if (loading != null) loading.dismiss();
        if (responseListener != null) responseListener.onResponse(req);
    }
}
