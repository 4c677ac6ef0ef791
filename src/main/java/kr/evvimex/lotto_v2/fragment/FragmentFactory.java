package kr.evvimex.lotto_v2.fragment;

import android.os.Bundle;

import kr.co.selreren.activity.HelperFragment;

/**
 * 프라그먼트 팩토리 클래스, Bundle을 이용해 fragment를 생성한다.
 */

public class FragmentFactory {


	/**
	 * 번들을 이용해서 Fragment 생성하기
	 * @param args 번들
	 * @return 프라그먼트
	 */
	public static HelperFragment create(Bundle args) {

		// Precondition: args must hold a "frag" string. Without it frag is null and the first
		// equals call throws.
		String frag = args.getString("frag");
		HelperFragment fragment = null;

		if(frag.equals("today")) {
			fragment = TodayFragment.create(args);
		} else if(frag.equals("save")) {
			fragment = ZzimFragment.create(args);
		} else if(frag.equals("mix")) {
			fragment = MixFragment.create(args);
		} else {
			// 그 외의 값은 모두 웹뷰 프라그먼트로 처리
			fragment = WebViewFragment.create(args);
		}

		return fragment;
	}

}
