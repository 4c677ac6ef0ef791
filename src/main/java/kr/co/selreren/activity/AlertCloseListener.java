/*
 * Button listener that dismisses the dialog of the one DialogBuilder it was created with, as
 * MessageAlert does for its confirm button.
 */
package kr.co.selreren.activity;

import android.view.View;
import android.view.View.OnClickListener;

import kr.co.selreren.widget.DialogBuilder;

/**
 * 알림창 닫기
 */
class AlertCloseListener implements OnClickListener {
    final DialogBuilder builder;

    AlertCloseListener(DialogBuilder dialogBuilder) {
        builder = dialogBuilder;
    }

    @Override
    public void onClick(View v) {
        builder.dismiss();
    }
}
