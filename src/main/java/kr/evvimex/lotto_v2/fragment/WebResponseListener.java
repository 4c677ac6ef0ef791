/*
 * Receives responses for WebViewFragment's NetRequester and ignores them, so the fragment reacts
 * to no network results.
 */
package kr.evvimex.lotto_v2.fragment;

import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.MResponseListener;

class WebResponseListener implements MResponseListener {
    final WebViewFragment fragment;

    WebResponseListener(WebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }

    @Override
    public void onResponse(ApiRequest req) {
        // not used
    }
}
