/*
 * Reacts to web view events for WebViewFragment. A load start calls loadUrl again, and a failed
 * load finishes the host activity. A URL change carrying JSON with code "webview" opens a new
 * WebViewActivity with the url, params and method taken from that JSON.
 */
package kr.evvimex.lotto_v2.fragment;

import android.content.Intent;

import kr.co.selreren.net.JsonData;
import kr.co.selreren.widget.AppWebViewListener;
import kr.evvimex.lotto_v2.WebViewActivity;

class WebViewCallback implements AppWebViewListener {
    final WebViewFragment fragment;

    WebViewCallback(WebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }

    @Override
    public void onLoadStarted() {
        // loadUrl reloads the stored URL with its params and shows loading.
        fragment.loadUrl();
    }

    @Override
    public void onLoadFinished() {
    }

    @Override
    public void onLoadFailed() {
        fragment.activity.finish();
    }

    @Override
    public void onUrlChanged(String json) {

        JsonData objData = new JsonData(json);
        String objCode = objData.getValue("code");

        // Any other code value is ignored.
        if (objCode.equals("webview") ) {
            String web_url = objData.getValue("url");
            String method_type = objData.getValue("method");
            String web_param = objData.getValue("params");
            String reload = objData.getValue("reload");
            // With reload "1" the host activity starts it for a result with request code 10;
            // otherwise the fragment starts it without a result.
            if (reload.equals("1")) {
                Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
                intent.putExtra("acti", "web");
                intent.putExtra("web_url", web_url);
                intent.putExtra("web_param", web_param);
                intent.putExtra("method_type", method_type);
                fragment.getActivity().startActivityForResult(intent, 10);
            } else {
                Intent intent = new Intent(fragment.getActivity(), WebViewActivity.class);
                intent.putExtra("acti", "web");
                intent.putExtra("web_url", web_url);
                intent.putExtra("web_param", web_param);
                intent.putExtra("method_type", method_type);
                fragment.startActivity(intent);
            }
        }

    }
}
