/*
 * Holds six number TextViews plus a date TextView and a button TextView, with no logic.
 */
package kr.evvimex.lotto_v2.holder;

import android.widget.TextView;

public class ZzimHolder {

    public TextView tv_b1;
    public TextView tv_b2;
    public TextView tv_b3;
    public TextView tv_b4;
    public TextView tv_b5;
    public TextView tv_b6;

    public TextView tv_date;

    public TextView tv_btn;
}
