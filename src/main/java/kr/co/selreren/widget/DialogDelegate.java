/*
 * Turns a DialogBuilder's settings into a shown AlertDialog in one step, then forwards later
 * changes to that live dialog. The body stacks a replaceable custom-view frame above a centered
 * button row, and the created dialog is stored back into builder.dialog so the setters here can
 * reach it.
 */
package kr.co.selreren.widget;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * DialogBuilder 의 설정으로 AlertDialog 를 만들어 보여주고, 보인 뒤의 설정을 반영한다.
 */
class DialogDelegate {
    final DialogBuilder builder;
    private final FrameLayout customFrame;

    DialogDelegate(DialogBuilder dialogBuilder) {
        builder = dialogBuilder;
        AlertDialog.Builder ab = new AlertDialog.Builder(builder.context);
        // An explicit text wins over a resource id; with neither, no title is set.
        if (builder.title != null) ab.setTitle(builder.title);
        else if (builder.titleRes != 0) ab.setTitle(builder.titleRes);
        if (builder.message != null) ab.setMessage(builder.message);
        else if (builder.messageRes != 0) ab.setMessage(builder.messageRes);

        LinearLayout body = new LinearLayout(builder.context);
        body.setOrientation(LinearLayout.VERTICAL);
        customFrame = new FrameLayout(builder.context);
        if (builder.customView != null) customFrame.addView(builder.customView);
        body.addView(customFrame);

        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.setGravity(Gravity.CENTER);
        // Negative is added first, so it sits left of the positive button.
        if (builder.negativeButton != null) buttons.addView(builder.negativeButton);
        if (builder.positiveButton != null) buttons.addView(builder.positiveButton);
        body.addView(buttons);

        builder.dialog = ab.setView(body)
                .setCancelable(builder.cancelable)
                .setOnCancelListener(builder.cancelListener)
                .create();
        // Construction shows the dialog, so a delegate only exists for a dialog already on screen.
        builder.dialog.show();
    }

    void setTitle(CharSequence text) {
        builder.dialog.setTitle(text);
    }

    void setTitleRes(int textRes) {
        builder.dialog.setTitle(textRes);
    }

    void setMessage(CharSequence text) {
        builder.dialog.setMessage(text);
    }

    void setMessageRes(int textRes) {
        // AlertDialog.setMessage takes only text, so the resource is resolved here first.
        builder.dialog.setMessage(builder.context.getText(textRes));
    }

    void setCustomView(View view) {
        // Clearing first keeps a single custom view in the frame.
        customFrame.removeAllViews();
        customFrame.addView(view);
    }

    void setCancelable(boolean cancelable) {
        builder.dialog.setCancelable(cancelable);
    }
}
