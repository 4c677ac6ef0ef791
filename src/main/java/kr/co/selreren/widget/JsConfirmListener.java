/*
 * Handles the OK button of the JavaScript alert dialog by confirming its JsResult, which lets the
 * waiting page script continue; which button was clicked is ignored.
 */
package kr.co.selreren.widget;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmListener implements DialogInterface.OnClickListener {
    final AlertChromeClient owner;
    private final JsResult result;

    JsConfirmListener(AlertChromeClient client, JsResult jsresult) {
        owner=client;
        result=jsresult;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
