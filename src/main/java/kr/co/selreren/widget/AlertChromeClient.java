/*
 * Shows page JavaScript alerts as native dialogs and starts a system file picker for page uploads.
 * It uses the owning BaseWebView for its context, and parks the upload callback there until the
 * activity result arrives.
 */
package kr.co.selreren.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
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
        // The dialog cannot be cancelled, so the OK button, which confirms the JsResult, is the
        // only way out and the page script is always released.
        new AlertDialog.Builder(webView.context).setTitle("메세지")
                .setMessage(message)
                .setPositiveButton(android.R.string.ok,
                        new JsConfirmListener(this, result))
                .setCancelable(false).create().show();
        // Returning true tells WebView the alert was handled here, so its own dialog is not shown.
        return true;
    }

    /**
     * 페이지의 파일 선택, 결과는 onActivityResult(1) 에서 BaseWebView.handleFileResult 로 넘긴다.
     */
    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        // Kept on the web view; handleFileResult delivers the pick and clears it.
        webView.uploadCallback = uploadFile;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // A null or empty acceptType widens the picker to any type.
        intent.setType(acceptType == null || acceptType.equals("") ? "*/*" : acceptType);
        ((Activity) webView.context).startActivityForResult(intent, 1);
    }
}
