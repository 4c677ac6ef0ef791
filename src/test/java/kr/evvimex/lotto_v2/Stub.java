/*
 * Shared test helpers: start the in-process stub server once, then after any action wait until
 * request threads and the main looper are both quiet.
 */
package kr.evvimex.lotto_v2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.BindException;

import stubs.LottoServer;

/**
 * 테스트 도우미: 서버 대체 프로그램을 띄우고, 보낸 요청의 응답이 화면에 반영될 때까지 기다린다.
 */
public class Stub {

    public static void start() throws IOException {
        try {
            // BindException on port 18080 means a server is already listening there.
            LottoServer.start(18080);
        } catch (BindException alreadyRunning) {
            // 앞선 테스트가 띄운 서버를 그대로 쓴다
        }
    }

    /** 요청 스레드가 모두 끝나고 메인 스레드가 응답을 처리할 때까지 기다린다 */
    public static void settle() throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // At most 500 rounds of 10 ms, about five seconds, before failing.
        for (int i = 0; i < 500; i++) {
            // Runs whatever the main looper has queued, including delivered responses.
            main.idle();
            // 스레드가 끝났으면 응답은 이미 메인 스레드 큐에 있다
            if (!busy() && main.isIdle()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("응답이 오지 않았습니다");
    }

    private static boolean busy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Matches the name RequestThread passes to its superclass.
            if (thread.getName().equals("NetRequester") && thread.isAlive()) return true;
        }
        return false;
    }

    /** 탭을 눌러 그 프라그먼트를 연다 */
    public static Fragment open(Activity activity, String frag) throws InterruptedException {
        // Tabs are found by their tag, the same fragment key MainActivity uses.
        activity.findViewById(R.id.lay_tabs).findViewWithTag(frag).performClick();
        settle();
        return activity.getFragmentManager().findFragmentById(R.id.container);
    }

    public static void click(View view, int id) throws InterruptedException {
        view.findViewById(id).performClick();
        settle();
    }
}
