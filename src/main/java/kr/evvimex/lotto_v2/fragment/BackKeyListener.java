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
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.goBack();
        }
        // Always returns false, so the key event is never consumed here.
        return false;
    }
}
