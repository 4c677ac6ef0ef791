/*
 * Shows a web page in a BaseWebView, loaded by GET or POST from bundle arguments plus app and
 * device values. onCreate reads act, web_url, web_param and method_type with defaults.
 * onActivityCreated finds the web view, attaches the callback and back-key listener, and calls
 * buildUrl, which assembles params and calls loadUrl. goBack is shared by the back key and
 * WebHandler.
 */
package kr.evvimex.lotto_v2.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.selreren.AppBase;
import kr.co.selreren.activity.HelperFragment;
import kr.co.selreren.net.MResponseListener;
import kr.co.selreren.net.NetRequester;
import kr.co.selreren.util.DeviceUtil;
import kr.co.selreren.util.Logger;
import kr.co.selreren.widget.BaseWebView;
import kr.evvimex.lotto_v2.R;

import org.apache.http.util.EncodingUtils;

/**
 * 오늘의 운세를 WebView를 이용해 처리한다.
 */

public class WebViewFragment extends HelperFragment {


	Activity activity;
	private View rootView;

	private String act = "";
	private String webUrl = "";
	private String webParam = "";
	private String methodType = "";
	private String params = "";
	/**
	 * Fixed app and device part of the query; params is this plus webParam.
	 */
	private String params_base = "";
	private BaseWebView 		webView;
	private boolean loaded = false;

	private Handler handler = new WebHandler(this);
	NetRequester requester;

	MResponseListener responseListener = new WebResponseListener(this);

	/**
	 * 프라그먼트 생성하기
	 * @param args 번들
	 * @return 프라그먼트
     */
	public static WebViewFragment create(Bundle args) {
		WebViewFragment webViewFragment = new WebViewFragment();
		webViewFragment.setArguments(args);
		return webViewFragment;
	}

	/**
	 * 뒤로가기 처리하기
	 * @return 뒤로 갔는지 여부
	 */
	public boolean goBack() {
		// Returns false when there is no history, so BackKeyListener leaves the key unconsumed.
		if (!webView.canGoBack()) {
			return false;
		}
        webView.goBack();
		return true;
	}

	/**
	 * URL 생성하기
	 */
	public void buildUrl() {

		params_base = "appcode=lotto_v2";
		params_base += "&appid="+ AppBase.getInstance().getPackageName();
		// Values from AppBase preferences and DeviceUtil are appended as they are, without URL
		// encoding.
		params_base += "&uuid="+ AppBase.getInstance().getPreference("uuid");

		params_base += "&num="+DeviceUtil.getPhoneNumber();
		params_base += "&did="+ AppBase.getInstance().getPreference("did");
		params_base += "&lang="+DeviceUtil.getLanguage();
		params_base += "&ctr="+DeviceUtil.getCountry();
		params_base += "&appver="+DeviceUtil.getAppVersion();

		params = params_base;
		// A non-empty webParam is appended after the base with an "&", e.g. "...&appver=" plus the
		// version, then "&page=2".
		if(!webParam.equals("")) {
			if(!params.equals("")) params+="&";
			params+=webParam;
		}

		loadUrl();
	}

	/**
	 * URL 화면에 보여주기
	 */
	public void loadUrl() {

		Logger.log("web_url::"+webUrl);
		Logger.log("url_params::"+params);

		// Only the exact lower-case "post" posts; anything else, including the default "get",
		// loads by GET.
		if(methodType.equals("post")) {

			webView.postUrl(webUrl, EncodingUtils.getBytes(params, "BASE64") );
			Logger.log(webUrl); Logger.log(params);

		} else {

			if(params.equals("")) {
				webView.loadUrl(webUrl);
				Logger.log(webUrl);
			} else {
				// A "?" after the first character means the URL already has a query, so params
				// join with "&": "a.html?x=1" becomes "a.html?x=1&appcode=...", and "a.html"
				// becomes "a.html?appcode=...".
				if(webUrl.indexOf("?")>0) {
					webView.loadUrl(webUrl+"&"+params);
					Logger.log(webUrl+"&"+params);
				} else {
					webView.loadUrl(webUrl+"?"+params);
					Logger.log(webUrl+"?"+params);
				}
			}

		}

		// Loading is shown after every load, including reloads from WebViewCallback.onLoadStarted.
		showLoading();

	}

	/**
	 * loading 표시 하기
	 */
	public void showLoading() {
		try {
			setLoading(true);
		} catch(Exception e) {
			Logger.log("loading fragment 오류");
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setContentView(rootView);
		webView = rootView.findViewById(R.id.webview);
		webView.setAppWebViewListener(new WebViewCallback(this));

		webView.setOnKeyListener(new BackKeyListener(this));

		buildUrl();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{

		// Only request code 1 goes to the web view's file result handler; other results are
		// dropped.
		if (requestCode == 1) {
			webView.handleFileResult(resultCode, data);
		}

	}

	@Override
	public void onAttach(Activity activity) {
		this.activity = activity;
		super.onAttach(this.activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		act = getArguments().getString("act");
		webUrl = getArguments().getString("web_url");
		webParam = getArguments().getString("web_param");
		methodType = getArguments().getString("method_type");

		if(act==null) act = "";
		if(webUrl==null) webUrl = "";
		if(webParam==null) webParam = "";
		// A missing method defaults to "get", and other missing values become empty strings, so
		// the equals checks in buildUrl and loadUrl don't hit null.
		if(methodType==null) methodType = "get";

		requester = new NetRequester(activity);
		requester.setResponseListener(responseListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.mh_webview, null);
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
