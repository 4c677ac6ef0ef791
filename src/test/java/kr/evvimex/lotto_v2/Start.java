/*
 * Runs as a single JUnit method: starts the stub, waits for the first response, walks the window's
 * views printing their text, and draws the whole window into a bitmap the size of the decor view.
 */
package kr.evvimex.lotto_v2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * 실행기 (테스트가 아니다): mvn -q test -Dtest=Start
 * 서버 대체 프로그램을 띄우고 시작 화면을 열어, 화면의 글자를 출력하고 target/start.png 로 저장한다.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void run() throws Exception {
        Stub.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stub.settle();
        View screen = activity.getWindow().getDecorView();
        print(screen);

        // Width and height come from the decor view after setup, so layout has already run.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("화면: target/start.png");
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so screens still loading print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
