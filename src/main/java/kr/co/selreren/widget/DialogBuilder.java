/*
 * Collects dialog settings and two styled buttons; show hands this builder to a DialogDelegate.
 * After that, the setters for title, message, custom view and cancelable also forward each change
 * to the delegate, while before show they only store values in package-visible fields. Buttons
 * take drawable and string names resolved through AppBase. fitListHeight is a static helper that
 * sizes a ListView tall enough to show every row at once.
 */
package kr.co.selreren.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import kr.co.selreren.AppBase;

public class DialogBuilder {
    /**
     * Null until the first show; each setter checks it, so calls made before show only record the
     * value.
     */
    private DialogDelegate delegate;
    int messageRes;
    CharSequence message;
    int titleRes;
    CharSequence title;
    View customView;
    Button positiveButton;
    Button negativeButton;
    boolean cancelable;
    Context context;
    int layoutRes;
    /**
     * Tells the first show, which builds the delegate, apart from later ones, which show dialog
     * again.
     */
    private boolean shown = false;
    AlertDialog dialog;
    DialogInterface.OnCancelListener cancelListener;
    DialogInterface.OnDismissListener dismissListener;
    LinearLayout.LayoutParams buttonParams;
    View view;

    Drawable icon;
    CompoundButton.OnCheckedChangeListener checkedListener;

    /**
     * Create a builder for a dialog.
     *
     * @param context Context.
     */
    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Rounds dp to the nearest pixel: 19dp at density 1.5 gives 28.5 + 0.5 = 29.0, so 29px.
     */
    private int toPx(float dp) {
        float px = dp * (context.getResources().getDisplayMetrics().density);
        return (int) (px + 0.5f);
    }

    public static void fitListHeight(ListView listView) {
        ListAdapter adpt = listView.getAdapter();
        if (adpt != null) {
            int totalHeight = 0;
            for (int i = 0; i < adpt.getCount(); i++) {
                // Every row is built and measured once just to sum heights; measure(0, 0) passes
                // unspecified specs, so each row reports its natural height.
                View listItem = adpt.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Dividers fall only between rows: three rows of 50px with a 2px divider give 150 + 2
            // * 2 = 154px.
            params.height = (listView.getDividerHeight() * (adpt.getCount() - 1))
                    + totalHeight;
            listView.setLayoutParams(params);

        }
    }

    private static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Both known style names get their matching drawable, and any other name gives a button with
     * no background; all share the same blue text.
     */
    public Button createStyledButton(String text, String buttonStyle) {
        if (buttonStyle.equals("mh_btn_style_01")) {
            return createButton(text, "R.drawable.mh_btn_style_01", Color.argb(255, 35, 159, 242));
        } else if (buttonStyle.equals("mh_btn_style_02")) {
            return createButton(text, "R.drawable.mh_btn_style_02", Color.argb(255, 35, 159, 242));
        }
        return createButton(text, "", Color.argb(255, 35, 159, 242));
    }

    public Button createButton(String text, String background, int textColor) {
        Button btnView = new Button(context);
        if (background != null && !background.equals("")) {
            // The drawable name is turned into a resource id through AppBase.
            btnView.setBackgroundResource(AppBase.getInstance().getResourceId(background));
        }
        btnView.setTextColor(textColor);
        // Text starting with R.string is treated as a resource name and resolved to an id; any
        // other text is shown as written.
        if (text.startsWith("R.string")) {
            btnView.setText(AppBase.getInstance().getResourceId(text));
        } else {
            btnView.setText(text);
        }

        btnView.setGravity(Gravity.CENTER);
        btnView.setTextSize(18);

        // Runs after the background is set, so on API 21 and later the styled drawable is replaced
        // by a transparent one.
        if (isLollipopOrLater()) {
            btnView.setBackgroundResource(android.R.color.transparent);
        }
        return btnView;
    }

    /**
     * Each setter returns this for chaining.
     */
    public DialogBuilder setTitleRes(int textRes) {
        titleRes = textRes;
        if (delegate != null)
            delegate.setTitleRes(textRes);
        return this;
    }

    /**
     * Only stored; unlike the title and message setters, it is not forwarded to an existing
     * delegate.
     */
    public DialogBuilder setCancelListener(DialogInterface.OnCancelListener listener) {
        cancelListener = listener;
        return this;
    }

    public DialogBuilder setCustomView(View view) {
        customView = view;
        if (delegate != null)
            delegate.setCustomView(view);
        return this;
    }

    public DialogBuilder setCheckedListener(CompoundButton.OnCheckedChangeListener listener) {
        checkedListener = listener;
        return this;
    }

    /**
     * 타이틀 설정
     *
     * @param text .
     * @return DialogBuilder
     */
    public DialogBuilder setTitle(CharSequence text) {
        this.title = text;
        if (delegate != null)
            delegate.setTitle(text);
        return this;
    }

    public DialogBuilder setPositiveButton(String buttonText,  String btnStyle,View.OnClickListener onClickListener) {
        positiveButton = createStyledButton(buttonText,btnStyle);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );

        positiveButton.setLayoutParams(params);
        // Padding of 19dp by 9dp is converted to pixels for the current screen density.
        positiveButton.setPadding(toPx(19), toPx(9), toPx(19), toPx(9));

        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        marginParams.setMargins(toPx(2), toPx(9), 10, toPx(9)); // left, top, right, bottom
        // Replaces the params set just above, so only these margins take effect.
        positiveButton.setLayoutParams(marginParams);
        positiveButton.setOnClickListener(onClickListener);
        return this;
    }


    /**
     * 다이얼로그 취소 가능 여부 설정
     *
     * @param val .
     * @return .
     */
    public DialogBuilder setCancelable(boolean val) {
        this.cancelable = val;
        if (delegate != null)
            delegate.setCancelable(cancelable);
        return this;
    }

    /**
     * 다이얼로그 보이기
     */
    public void show() {
        // The first call only builds the delegate from the stored values; later calls show the
        // existing dialog again.
        if (!shown) {
            delegate = new DialogDelegate(this);
        } else {
            dialog.show();
        }
        shown = true;
    }

    /**
     * 현재 호출된 다이얼로그 조작
     *
     * @return Dialog
     */
    public Dialog getDialog() {
        return dialog;
    }

    /**
     * 메세지 설정
     *
     * @param textRes .
     * @return DialogBuilder
     */
    public DialogBuilder setMessageRes(int textRes) {
        messageRes = textRes;
        if (delegate != null)
            delegate.setMessageRes(textRes);
        return this;
    }

    /**
     * 메세지 설정
     *
     * @param text .
     * @return DialogBuilder
     */
    public DialogBuilder setMessage(CharSequence text) {
        message = text;
        if (delegate != null)
            delegate.setMessage(text);
        return this;
    }

    /**
     *
     * @param buttonText .
     * @param buttonStyle btn style .
     * @param onClickListener 클릭 리스너
     * @return DialogBuilder
     */
    public DialogBuilder setNegativeButton(String buttonText, String buttonStyle, View.OnClickListener onClickListener) {
        negativeButton = createStyledButton(buttonText,buttonStyle);

        buttonParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        negativeButton.setLayoutParams(buttonParams);
        negativeButton.setTextSize(18);
        negativeButton.setPadding(toPx(19), toPx(9), toPx(19), toPx(9));
        negativeButton.setOnClickListener(onClickListener);

        return this;
    }

    public void dismiss() {
        dialog.dismiss();
    }


}
