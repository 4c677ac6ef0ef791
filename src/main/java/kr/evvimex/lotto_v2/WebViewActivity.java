/*
 * Screen holding only a WebViewFragment built from the launching intent's extras.
 */
package kr.evvimex.lotto_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import kr.evvimex.lotto_v2.fragment.WebViewFragment;

/**
 * intent 의 extras (web_url, web_param, method_type) 로 웹페이지를 보여준다.
 */
public class WebViewActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout container = new FrameLayout(this);
		// The code-built container takes R.id.container, so both the transaction and the
		// onActivityResult lookup find the fragment by that id.
		container.setId(R.id.container);
		setContentView(container);
		// replace without a back stack entry, so back leaves the activity.
		getFragmentManager().beginTransaction()
				.replace(R.id.container, WebViewFragment.create(getIntent().getExtras())).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 웹페이지의 파일 선택 결과는 프라그먼트가 처리한다
		getFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, resultCode, data);
	}
}
