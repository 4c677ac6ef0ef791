/*
 * One-button alert: each show call builds a new DialogBuilder and hands that same builder to
 * AlertCloseListener, so the confirm button closes exactly the dialog it sits in, and back also
 * cancels it.
 */
package kr.co.selreren.activity;

import android.content.Context;

import kr.co.selreren.widget.DialogBuilder;

/**
 * 메세지와 확인 버튼 하나를 보여주는 알림창
 */
public class MessageAlert {
    private final Context context;

    MessageAlert(Context context) {
        this.context = context;
    }

    public void show(String message) {
        DialogBuilder builder = new DialogBuilder(context);
        builder.setMessage(message)
                .setPositiveButton("확인", "mh_btn_style_01", new AlertCloseListener(builder))
                .setCancelable(true)
                .show();
    }
}
