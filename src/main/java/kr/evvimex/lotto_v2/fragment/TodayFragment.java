/*
 * Shows today's six numbers from the server and lets the user redraw or save them. setup sets the
 * layout and sends the first TODAY_NUM request, and initViews only keeps the root view. The reply
 * fills the six balls, starts their rotation and binds the retry and save buttons. ZZIM_ACT
 * replies from saving show the server's message.
 */
package kr.evvimex.lotto_v2.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import kr.co.selreren.api.RequestFactory;
import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.JsonData;
import kr.evvimex.lotto_v2.R;

/**
 * 오늘 - 나의 번호
 */

public class TodayFragment extends BaseFragment {

	/**
	 * Kept from initViews so showNumbers can find the ball and button views.
	 */
	View rootView;

	/**
	 * 프라그먼트 생성하기
	 * @param bundle 번들
	 * @return 프라그먼트
     */
	public static TodayFragment create(Bundle bundle) {
		TodayFragment todayFragment = new TodayFragment();
		todayFragment.setArguments(bundle);
		return todayFragment;
	}

	private void requestNumbers() {
		// The first request shows no loading and passes an empty nums.
		request(false, buildRequest(""));
	}

	protected void showNumbers(String nums) {

		// An empty lotto value leaves the screen untouched and the buttons unbound.
		if(!nums.equals("")) {

			String arr[] = nums.split(",");
			// At least six values are needed, and only the first six are shown.
			if(arr.length>5) {

				TextView tv_b1 = rootView.findViewById(R.id.tv_b1);
				TextView tv_b2 = rootView.findViewById(R.id.tv_b2);
				TextView tv_b3 = rootView.findViewById(R.id.tv_b3);
				TextView tv_b4 = rootView.findViewById(R.id.tv_b4);
				TextView tv_b5 = rootView.findViewById(R.id.tv_b5);
				TextView tv_b6 = rootView.findViewById(R.id.tv_b6);

				tv_b1.setText(arr[0]);
				tv_b2.setText(arr[1]);
				tv_b3.setText(arr[2]);
				tv_b4.setText(arr[3]);
				tv_b5.setText(arr[4]);
				tv_b6.setText(arr[5]);

				// One loaded animation is set on all six balls.
				Animation rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.rotate_1);
				tv_b1.setAnimation(rotateAnimation);
				tv_b2.setAnimation(rotateAnimation);
				tv_b3.setAnimation(rotateAnimation);
				tv_b4.setAnimation(rotateAnimation);
				tv_b5.setAnimation(rotateAnimation);
				tv_b6.setAnimation(rotateAnimation);
			}

			TextView tv_re = rootView.findViewById(R.id.tv_re);
            tv_re.setOnClickListener(new RetryClickListener(this));

			TextView tv_save = rootView.findViewById(R.id.tv_save);
            // The save listener holds this exact string, so after each redraw it saves what is on
            // screen.
            tv_save.setOnClickListener(new SaveTodayClickListener(this, nums));
		}

	}

	@Override
	protected void onResponse(ApiRequest req) {
		JsonData data = new JsonData(req.getResponse());
		if(req.getRequestId().equals("TODAY_NUM")) {
			showNumbers(data.getValue("lotto"));
			refresh();
		} else if(req.getRequestId().equals("ZZIM_ACT")) {
			getAlert().show(data.getValue("msg"));
		}
	}

	/**
	 * 화면 새로고침하기
	 * @param isLoading 로딩 보여줄지 유무
	 * @param nums 번호 배열
     */
	public void load(boolean isLoading, String nums) {
		request(isLoading, buildRequest(nums));
	}

	/**
	 * Request 생성하기
	 * @param nums 번호 배열
	 * @return Request
     */
	public ApiRequest buildRequest(String nums) {
		return RequestFactory.getInstance().todayNumRequest(nums);
	}

	@Override
	protected void initViews(View rootView) {
		this.rootView = rootView;

	}

	@Override
	protected void setup() {
		setLayoutId(R.layout.v_today);
		// Called from onCreate, so the first request is sent before onCreateView runs.
		requestNumbers();
	}
}
