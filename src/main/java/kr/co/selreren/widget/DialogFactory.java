/*
 * Creates an unshown ProgressDialog; NetRequester uses it with an empty title, an indeterminate
 * bar and cancelable false, so the user cannot close its loading dialog.
 */
package kr.co.selreren.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogFactory {

    /**
     * 로딩창 만들기, show 는 부르는 쪽에서 한다.
     */
    public static Dialog create(Context context, CharSequence title, CharSequence message,
                                boolean indeterminate, boolean cancelable,
                                DialogInterface.OnCancelListener cancelListener) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setIndeterminate(indeterminate);
        // With false, back and outside touches do not close the dialog.
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
