/*
 * Toggles one number ball in MixFragment's shared selected map, keyed by the number as a string,
 * and swaps the ball between its selected and unselected backgrounds.
 */
package kr.evvimex.lotto_v2.fragment;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import kr.evvimex.lotto_v2.R;

/**
 * 번호 선택하기
 */
class BallClickListener implements OnClickListener {
    final MixFragment fragment;

    BallClickListener(MixFragment mixFragment) {
        fragment = mixFragment;
    }

    @Override
    public void onClick(View v) {

        try {

            TextView btn = (TextView) v;
            int num = (Integer) btn.getTag();

            // Keys are strings, so the ball tagged 7 is stored as "7" and a second click removes
            // it; a view that isn't a TextView with an Integer tag throws and is ignored.
            if (fragment.selected.containsKey("" + num)) {
                fragment.selected.remove("" + num);
                btn.setBackgroundResource(R.drawable.v_ball_bg3);
            } else {
                fragment.selected.put("" + num, "");
                btn.setBackgroundResource(R.drawable.v_ball_bg1);
            }

        } catch (Exception ignored) {
        }

    }
}
