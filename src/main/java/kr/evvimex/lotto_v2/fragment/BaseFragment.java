package kr.evvimex.lotto_v2.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.activity.HelperFragment;
import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.MResponseListener;
import kr.co.selreren.net.NetRequester;

/**
 * Base Fragment
 */

public abstract class BaseFragment extends HelperFragment {

	/**
	 * Set in onAttach and used as the Context for the requester and for the views that subclasses
	 * build.
	 */
	protected Activity activity;

	private View 				rootView;
	private int					layoutId = 0;
	private NetRequester requester;

	/**
	 * Sends every network response back to this fragment's abstract onResponse.
	 */
	MResponseListener responseListener = new BaseResponseForwarder(this);

	/**
	 * 레이아웃 ID 설정하기
	 * @param layoutId 레이아웃 ID
	 */
	protected void setLayoutId(int layoutId) {
		this.layoutId = layoutId;
	}

	/**
	 * request ID 별 응답 처리 함수
	 * @param req 응답 request
	 */
	protected abstract void onResponse(ApiRequest req);

	/**
	 * 요청 데이터 전송하기
	 * @param isLoading 요청시 로딩 보여줄지 여부
	 * @param req 요청 request
	 */
	protected void request(boolean isLoading, ApiRequest req) {
		// Valid only after onCreate, because onCreate creates the requester.
		requester.request(isLoading, req);
	}

	/**
	 * 화면 새로고침 처리 하기
	 */
	protected void refresh() {
		// Any exception from setLoading is ignored, so refresh itself does not throw.
		try {
			setLoading(true);
		} catch(Exception ignored) {
		}
	}

	/**
	 * 화면 구성 초기화
	 * @param rootView 최상위 View
	 */
	protected abstract void initViews(View rootView);

	/**
	 * 기본 초기화
	 */
	protected abstract void setup();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// rootView was inflated in onCreateView, which the lifecycle runs before
		// onActivityCreated.
		setContentView(rootView);
		initViews(rootView);
	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(this.activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Uses the activity stored in onAttach, which runs before onCreate.
		requester = new NetRequester(activity);
		requester.setResponseListener(responseListener);
		// Subclasses call setLayoutId here. It must run before onCreateView inflates layoutId,
		// which otherwise stays 0.
		setup();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent. onActivityCreated attaches it with setContentView instead of
		// returning it here.
		rootView = inflater.inflate(layoutId, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
