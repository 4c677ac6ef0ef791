/*
 * Lets other code make the web view go back by sending this Handler a Message whose what is 1;
 * other values are ignored.
 */
package kr.evvimex.lotto_v2.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * fragment 제어용 핸들러
 */
class WebHandler extends Handler {
    final WebViewFragment fragment;

    WebHandler(WebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 1:
                fragment.goBack();
                break;
        }

    }
}
