/*
 * Lets the user pick numbers from a grid of balls and asks the server for combinations built from
 * them. setup fixes the layout and ball size before BaseFragment inflates the view. initViews then
 * builds the grid as a list header and attaches the list with LottoRowAdapter. MixSubmitListener
 * turns the selected map into a comma string for load. MIX_NUM replies fill the list, and ZZIM_ACT
 * replies from the row save buttons show the server's message.
 */
package kr.evvimex.lotto_v2.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import kr.co.selreren.api.RequestFactory;
import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.JsonData;
import kr.co.selreren.util.DeviceUtil;
import kr.co.selreren.widget.AppListView;
import kr.evvimex.lotto_v2.R;

/**
 * 믹스 - 내번호
 */

public class MixFragment extends BaseFragment {

	AppListView 				list;
	/**
	 * Ball width and height in pixels; setup replaces the 20 with 30dp converted to pixels.
	 */
	int 						ballSize = 20;
	/**
	 * Selected numbers as string keys with empty values; BallClickListener fills it and
	 * MixSubmitListener reads its keys.
	 */
	Map<String, String>	selected = new HashMap<String, String>();

	/**
	 * Fragment 생성하기
	 * @param bundle 번들
	 * @return Fragment
     */
	public static MixFragment create(Bundle bundle) {
		MixFragment mixFragment = new MixFragment();
		mixFragment.setArguments(bundle);
		return mixFragment;
	}

	private TextView createBall(int number) {
		TextView tv = new TextView(activity);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.leftMargin = 10;
		lp.rightMargin = 10;
		lp.topMargin = 10;
		lp.bottomMargin = 10;
		lp.width = ballSize;
		lp.height = ballSize;
		tv.setLayoutParams(lp);
		tv.setTextColor(Color.WHITE);
		tv.setGravity(Gravity.CENTER);
		tv.setTag(number);
		tv.setOnClickListener(ballClickListener);

		// Numbers 46 and up are blank cells that fill out the last row.
		if(number < 46) {
			tv.setBackgroundResource(R.drawable.v_ball_bg3);
			tv.setText(number+"");
		} else {
			tv.setBackgroundResource(R.drawable.v_ball_bg_no);
			tv.setText("");
		}

		return tv;
	}

	private void setupNumberGrid(View v) {

		LinearLayout layNum = v.findViewById(R.id.lay_num);
		LinearLayout layLn = null;

		// 49 cells in rows of seven: a new row starts at 1, 8, 15, 22, 29, 36 and 43, giving seven
		// full rows.
		for(int n=1; n<50; n++) {
			if(n % 7 == 1) {
				layLn = createRow();
				layNum.addView(layLn);
			}
			TextView tv = createBall(n);
			// layLn is already set on the first pass, since 1 % 7 == 1.
			if(layLn != null) layLn.addView(tv);
		}
		TextView tv_mix = v.findViewById(R.id.tv_mix);
		tv_mix.setOnClickListener(new MixSubmitListener(this));
	}

	private LinearLayout createRow() {
		LinearLayout layLn = new LinearLayout(activity);
		layLn.setGravity(Gravity.CENTER);
		layLn.setOrientation(LinearLayout.HORIZONTAL);
		return layLn;
	}

	OnClickListener ballClickListener = new BallClickListener(this);

	/**
	 * 요청 request 생성
	 * @param nums 번호 배열
	 * @return requestVo
	 */
	public ApiRequest buildRequest(String nums) {
		return RequestFactory.getInstance().mixNumRequest(nums, 20);
	}

	@Override
	protected void onResponse(ApiRequest req) {
		JsonData data = new JsonData(req.getResponse());
		if(req.getRequestId().equals("MIX_NUM")) {
			list.setTotalSize(data.getValueInt("item_cnt"));
			list.setData(data.getStringList("item"));
		} else if(req.getRequestId().equals("ZZIM_ACT")) {
			if(data.getValue("result").equals("Y")) {
				getAlert().show(data.getValue("msg"));
			} else {
				getAlert().show(data.getValue("msg"));
			}
		}
	}

	/**
	 * 화면 새로고침하기
	 * @param isLoading 로딩 유무
	 * @param nums 요청 번호
     */
	public void load(boolean isLoading, String nums) {
		// Clears the old results first, so the list shows only this selection's combinations.
		list.reset();
		request(isLoading, buildRequest(nums));
	}

	@Override
	protected void initViews(View rootView) {

		View header = activity.getLayoutInflater().inflate(R.layout.v_mix_header, null, false);
		setupNumberGrid(header);

		list = new AppListView(activity, R.layout.v_lotto_row);
		list.setEmptyMessage("");
		// The grid is a list header, so it scrolls with the results.
		list.addHeaderFooter(header, null);
		list.setAppListListener(new LottoRowAdapter(this));

		ViewGroup layContents = rootView.findViewById(R.id.lay_contents);

		layContents.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		refresh();

	}

	@Override
	protected void setup() {
		setLayoutId(R.layout.v_mix);
		// Runs from onCreate, before onCreateView inflates layoutId and before initViews uses
		// ballSize.
		ballSize = DeviceUtil.dpToPx(30.0F);
	}
}
