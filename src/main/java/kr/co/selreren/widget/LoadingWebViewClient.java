/*
 * Takes over link handling for BaseWebView, sending mail, phone and some app schemes to other
 * activities. It also ties page start, finish and error events to the view's loading dialog and
 * listener.
 */
package kr.co.selreren.widget;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

/**
 *
 * webview 클라이언트 설정 핸들러
 *
 */
class LoadingWebViewClient extends WebViewClient {

    final BaseWebView webView;

    LoadingWebViewClient(BaseWebView wv) {
        webView=wv;

    }

    /**
     * Always returns true, so WebView never follows a link by itself; web URLs are loaded again
     * explicitly through loadUrl.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url){
        //  webview내 기본 처리 / 각 상황에 맞는 처리는 개발한다
        if(url.startsWith("mailto:")) {
            Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            webView.context.startActivity(it);
        }else if(url.startsWith("tel:")) {
            // ACTION_CALL places the call directly rather than opening the dialer.
            Intent it = new Intent(Intent.ACTION_CALL, Uri.parse(url));
            webView.context.startActivity(it);
        }else if( url.startsWith("http:")) {
            view.loadUrl(url);
        }else if( url.startsWith("market://") || url.startsWith("kakaolink://") || url.startsWith("realtv1://")) {
            // Failures such as having no app for the scheme are swallowed, leaving the current
            // page in place.
            try {
                Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                webView.context.startActivity(it);
            } catch(Exception e) {}
        }else {
            view.loadUrl(url);
        }

        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        CookieSyncManager.getInstance().sync();
        webView.hideLoading();
        // The finish event is the only listener callback made from this class.
        if(webView.listener != null) webView.listener.onLoadFinished();
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        webView.showLoading();

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        webView.stopLoading();
        webView.hideLoading();
        // Loading the bundled error page starts a new load, so onPageStarted and onPageFinished
        // run again for it.
        webView.loadUrl("file:///android_asset/error.html");
        Toast.makeText(webView.context, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();


    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling stops the load of any page that reports a certificate error.
        handler.cancel();
    }

}
