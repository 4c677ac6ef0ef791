package kr.evvimex.lotto_v2.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;

/**
 * back key Listener
 */
class BackKeyListener implements OnKeyListener {
    final WebViewFragment fragment;

    BackKeyListener(WebViewFragment webViewFragment) {
        fragment = webViewFragment;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Goes back once per press, on the down event. The key is consumed only when the page went
        // back, so without history the screen still gets it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return fragment.goBack();
        }
        return false;
    }
}
