/*
 * Main screen with a tab row: each tab's String tag is its fragment key, and showTab marks the
 * matching tab selected and swaps a new fragment from FragmentFactory into the container.
 */
package kr.evvimex.lotto_v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import kr.evvimex.lotto_v2.fragment.FragmentFactory;

/**
 * 시작 화면, 탭마다 FragmentFactory 로 만든 프라그먼트를 보여준다.
 */
public class MainActivity extends Activity {

	private ViewGroup tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		// 각 탭의 tag 가 frag 값이다
		tabs = findViewById(R.id.lay_tabs);
		for(int i=0; i<tabs.getChildCount(); i++) {
			tabs.getChildAt(i).setOnClickListener(new TabClickListener(this));
		}
		showTab("today");
	}

	/**
	 * 탭 보여주기
	 * @param frag today, mix, save, unse
	 */
	void showTab(String frag) {
		for(int i=0; i<tabs.getChildCount(); i++) {
			// equals on the key tolerates a tab without a tag; that tab just stays unselected.
			tabs.getChildAt(i).setSelected(frag.equals(tabs.getChildAt(i).getTag()));
		}
		Bundle args = new Bundle();
		args.putString("frag", frag);
		// Only unse gets a web_url, built from server_url plus "unse".
		if(frag.equals("unse")) args.putString("web_url", getString(R.string.server_url) + "unse");
		// A new fragment is made on every call, even for the tab already shown.
		getFragmentManager().beginTransaction().replace(R.id.container, FragmentFactory.create(args)).commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 웹페이지의 파일 선택 결과는 프라그먼트가 처리한다
		getFragmentManager().findFragmentById(R.id.container).onActivityResult(requestCode, resultCode, data);
	}
}
