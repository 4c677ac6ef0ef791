package kr.co.selreren.widget;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class AlertChromeClient extends WebChromeClient {
    final BaseWebView webView;

    public AlertChromeClient(BaseWebView bw) {
        webView=bw;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        new AlertDialog.Builder(webView.context).setTitle("메세지")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsConfirmListener(this, result))
                .setCancelable(false).create().show();
        return true;
    }

}
