/*
 * Lists the user's saved combinations page by page and deletes them. initViews builds the list
 * with ZzimRowAdapter and asks for page 1, and ZzimRowAdapter asks for later pages and sends
 * deletes. ZZIM_LIST replies set the total from tcnt and the rows from listData as ZzimVo. A
 * successful ZZIM_ACT shows the message and reloads from page 1.
 */
package kr.evvimex.lotto_v2.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.api.RequestFactory;
import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.JsonData;
import kr.co.selreren.widget.AppListView;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.vo.ZzimVo;

/**
 * 저장 - 나의 번호 리스트
 */
public class ZzimFragment extends BaseFragment {

	AppListView list;

	public static ZzimFragment create(Bundle bundle) {
		ZzimFragment zzimFragment = new ZzimFragment();
		zzimFragment.setArguments(bundle);
		return zzimFragment;
	}

	private void requestList() {
		request(false, buildRequest(1));
	}

	@Override
	protected void onResponse(ApiRequest req) {

		JsonData data = new JsonData(req.getResponse());

		if (req.getRequestId().equals("ZZIM_LIST")) {
			list.setTotalSize(data.getValueInt("tcnt"));
			list.setData(data.getBeanList("listData", ZzimVo.class));
			refresh();
		} else if (req.getRequestId().equals("ZZIM_ACT")) {
			if (data.getValue("result").equals("Y")) {
				getAlert().show(data.getValue("msg"));
				// Reloading clears the list and fetches page 1 again, so the deleted row
				// disappears.
				reload(true);
			} else {
				getAlert().show(data.getValue("msg"));
			}
		}

	}



	/**
	 * Request 생성하기
	 *
	 * @param page 페이지 번호
	 * @return Request
	 */
	public ApiRequest buildRequest(int page) {
		return RequestFactory.getInstance().zzimListRequest(page);
	}

	@Override
	protected void initViews(View rootView) {

		list = new AppListView(activity, R.layout.v_zzim_row);
		list.setupAdapter();
		list.setAppListListener(new ZzimRowAdapter(this));

        ViewGroup layContents = rootView.findViewById(R.id.lay_contents);

        layContents.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		// Sent after list is created, since the ZZIM_LIST handler writes into list.
		requestList();

	}

	public void reload(boolean isLoading) {
		list.reset();
		request(isLoading, buildRequest(1));
	}

	@Override
	protected void setup() {
		setLayoutId(R.layout.v_lay);
	}
}
