/*
 * Passes every network response from a BaseFragment's NetRequester straight to that fragment's
 * onResponse, where each subclass dispatches by request ID.
 */
package kr.evvimex.lotto_v2.fragment;

import kr.co.selreren.net.ApiRequest;
import kr.co.selreren.net.MResponseListener;

/**
 * 응답 처리 BaseForward
 */
class BaseResponseForwarder implements MResponseListener {
    final BaseFragment fragment;

    BaseResponseForwarder(BaseFragment baseFragment) {
        fragment = baseFragment;
    }

    @Override
    public void onResponse(ApiRequest req) {
        fragment.onResponse(req);
    }
}
