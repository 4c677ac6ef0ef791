/*
 * Callbacks an owner of a BaseWebView receives about page loading and URL changes.
 */
package kr.co.selreren.widget;

public interface AppWebViewListener {
    void onLoadStarted();
    void onLoadFinished();
    void onLoadFailed();
    void onUrlChanged(String url);
}
