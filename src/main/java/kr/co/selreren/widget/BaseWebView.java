/*
 * Configures a WebView with JavaScript, DOM storage and no cache, and wires LoadingWebViewClient
 * and AlertChromeClient to it. Those clients call back into its loading-dialog methods, its
 * listener and its pending upload callback. The context must be an Activity for file choosing,
 * since AlertChromeClient casts it to start the picker, and that activity must pass the result to
 * handleFileResult.
 */
package kr.co.selreren.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 *
 *
 * 사용 방법.
 * <kr.co.selreren.widget.BaseWebView
        android:id="@+id/web"
        android:layout_width="fill_parent"
        android:layout_height="fill_parent"
        >
 </kr.co.selreren.widget.BaseWebView>
 */
public class BaseWebView extends WebView {
    public AppWebViewListener listener = null;
    private boolean showProgress = true;
    public Context context;
    /**
     * Set by AlertChromeClient when a file chooser opens, and cleared once a result is delivered.
     */
    ValueCallback uploadCallback;
    private  Dialog progressDialog;

    public BaseWebView(Context context) {
        super(context);
        this.context = context;
        configure();
    }
    public BaseWebView(Context context, boolean showProgress) {
        super(context);
        this.context = context;
        this.showProgress = showProgress;
        configure();
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configure();
    }


    public void configure() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setPluginState(WebSettings.PluginState.ON_DEMAND);
        // This second call overrides the first, leaving plugins ON.
        getSettings().setPluginState(WebSettings.PluginState.ON);
        getSettings().setLoadsImagesAutomatically(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setUseWideViewPort(true);
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposed to page scripts under the name android.
        setJavaScript(new JavaScriptExtention(this));
        setWebViewClient(new LoadingWebViewClient(this));
        setWebChromeClient(new AlertChromeClient(this));
    }

    public void handleFileResult(int resultCode, Intent intent) {
        if (uploadCallback != null) {
            // A cancelled pick or a missing intent delivers null, so the page still gets an
            // answer.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            uploadCallback.onReceiveValue(result);
            // Cleared so that a later result with no new chooser is ignored.
            uploadCallback = null;
        }
    }


    public void showLoading() {
        if (showProgress) {
            // Any earlier dialog is dismissed first, so repeated page starts never stack dialogs.
            if (progressDialog != null) progressDialog.dismiss();
            progressDialog = DialogFactory.create(context, "로딩중..", "", true, true, null);
            progressDialog.show();

        }

    }

    /**
     * 로딩창을 없앨때 사용됩니다.
     */
    public void hideLoading() {
        // With showProgress false no dialog was ever created, so there is nothing to dismiss.
        if (showProgress) {
            if (progressDialog != null) progressDialog.dismiss();
        }

    }

    /**
     * webview 의 이벤트 핸들러를 설정한다.
     * @param listener
     */
    public void setAppWebViewListener(AppWebViewListener listener) {
        this.listener = listener;
    }

    /**
     * 자바스크립트 인터페이스를 pass 한다. 자바스크립트에서는 android 로 접근 가능하다.
     * @param o
     */
    public void setJavaScript(Object o) {
        addJavascriptInterface(o, "android");
    }

}
