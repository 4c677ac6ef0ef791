/*
 * Fragment whose view is a FrameLayout holding a centered progress bar, with the real screen
 * stacked above it. Calls must come in order: onCreateView builds the frame, setContentView adds
 * the screen hidden, and setLoading switches which of the two is shown.
 */
package kr.co.selreren.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 로딩 화면과 알림창을 가진 Fragment.
 * 화면은 setContentView 로 넣고, 데이터가 준비되면 setLoading(true) 로 보여준다.
 */
public class HelperFragment extends Fragment {
    private FrameLayout frame;
    private View progress;
    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        frame = new FrameLayout(getActivity());
        progress = new ProgressBar(getActivity());
        frame.addView(progress, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    /**
     * 화면 넣기, setLoading(true) 전까지는 로딩 화면이 보인다.
     */
    public void setContentView(View view) {
        contentView = view;
        // INVISIBLE rather than GONE, so the screen is already laid out when setLoading reveals
        // it.
        view.setVisibility(View.INVISIBLE);
        frame.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * @param loaded true 면 화면을 보이고 로딩 화면을 숨긴다
     */
    public void setLoading(boolean loaded) {
        contentView.setVisibility(loaded ? View.VISIBLE : View.INVISIBLE);
        // setLoading(false) brings the progress bar back and hides the screen again.
        progress.setVisibility(loaded ? View.GONE : View.VISIBLE);
    }

    /**
     * 확인 버튼 하나짜리 알림창
     */
    public MessageAlert getAlert() {
        // Uses the frame's context, so it works only after onCreateView has run.
        return new MessageAlert(frame.getContext());
    }
}
