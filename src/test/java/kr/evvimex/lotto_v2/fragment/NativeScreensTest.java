/*
 * Each test starts MainActivity against the stub server, waits for the first answer, then drives
 * the screens by tab and button clicks, waiting with Stub after each step. Helpers read the six
 * balls of a view, check a draw's shape and fetch the newest alert's message, so assertions
 * compare numbers and texts.
 */
package kr.evvimex.lotto_v2.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import kr.evvimex.lotto_v2.MainActivity;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.Stub;

/**
 * 오늘의 번호, 번호 조합, 저장 번호 화면을 시작 화면에서 열어 서버 대체 프로그램과 함께 확인한다.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeScreensTest {
    private MainActivity activity;

    @Before
    public void launch() throws Exception {
        Stub.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Stub.settle();
    }

    /** 행(또는 화면)의 공 여섯 개 */
    private static String balls(View view) {
        // Both the today screen and each saved or mixed row use these six ids.
        int[] ids = {R.id.tv_b1, R.id.tv_b2, R.id.tv_b3, R.id.tv_b4, R.id.tv_b5, R.id.tv_b6};
        String[] nums = new String[6];
        for (int i = 0; i < 6; i++) nums[i] = ((TextView) view.findViewById(ids[i])).getText().toString();
        // Joined with commas, for example 3,11,19,24,30,42, so it compares directly with list
        // items.
        return String.join(",", nums);
    }

    /** 서로 다른 1~45 여섯 개, 오름차순, 모두 pool 안 */
    private static void assertDraw(String nums, List<String> pool) {
        String[] arr = nums.split(",");
        assertEquals(nums, 6, arr.length);
        for (int i = 0; i < 6; i++) {
            assertTrue(nums, pool.contains(arr[i]));
            // Strictly rising values also rule out duplicates.
            if (i > 0) assertTrue(nums, Integer.parseInt(arr[i - 1]) < Integer.parseInt(arr[i]));
        }
    }

    private static List<String> all() {
        String[] pool = new String[45];
        // The pool is "1" through "45" as strings, matching ball text.
        for (int n = 1; n <= 45; n++) pool[n - 1] = "" + n;
        return Arrays.asList(pool);
    }

    /** 마지막으로 보인 알림창 (로딩창 제외) 의 메세지 */
    private static String alertMessage() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backward, skipping loading dialogs, so it expects an alert
        // to have been shown.
        for (int i = shown.size() - 1; ; i--) {
            if (!(shown.get(i) instanceof ProgressDialog)) {
                assertTrue(shown.get(i).isShowing());
                return shadowOf((AlertDialog) shown.get(i)).getMessage().toString();
            }
        }
    }

    private View row(ListView listView, int position) {
        // A fresh row view from the adapter each time; no recycled view is passed.
        return listView.getAdapter().getView(position, null, listView);
    }

    @Test
    public void todayShowsNumbersRedrawsAndSaves() throws Exception {
        TodayFragment today = (TodayFragment) activity.getFragmentManager().findFragmentById(R.id.container);
        View root = today.rootView;
        String first = balls(root);
        assertDraw(first, all());
        assertEquals(View.VISIBLE, root.getVisibility());
        // The first ball carries an animation once shown.
        assertFalse(shadowOf((View) root.findViewById(R.id.tv_b1)).getAnimations().isEmpty());

        Stub.click(root, R.id.tv_re);
        String second = balls(root);
        assertDraw(second, all());
        // A redraw is expected to yield a different draw.
        assertNotEquals(first, second);

        Stub.click(root, R.id.tv_save);
        assertEquals("저장되었습니다.", alertMessage());
        ZzimFragment zzim = (ZzimFragment) Stub.open(activity, "save");
        assertEquals(1, zzim.list.getItemList().size());
        // The saved row shows the second draw, the one on screen when saving.
        assertEquals(second, balls(row(zzim.list.getListView(), 0)));
    }

    @Test
    public void ballsToggleAndMixNeedsSevenPicked() throws Exception {
        MixFragment mix = (MixFragment) Stub.open(activity, "mix");
        ViewGroup grid = mix.getView().findViewById(R.id.lay_num);
        // Seven rows of seven cells; the cell at row r, column c holds 7r + c + 1, so row 6,
        // column 6 would be 49 and is blank.
        assertEquals(7, grid.getChildCount());
        TextView one = (TextView) ((ViewGroup) grid.getChildAt(0)).getChildAt(0);
        TextView blank = (TextView) ((ViewGroup) grid.getChildAt(6)).getChildAt(6);
        assertEquals("1", one.getText().toString());
        assertEquals("", blank.getText().toString());
        assertEquals(R.drawable.v_ball_bg_no, shadowOf(blank.getBackground()).getCreatedFromResId());

        one.performClick();
        assertTrue(mix.selected.containsKey("1"));
        // Selecting switches the background to bg1; selecting again removes the key and shows bg3.
        assertEquals(R.drawable.v_ball_bg1, shadowOf(one.getBackground()).getCreatedFromResId());
        one.performClick();
        assertFalse(mix.selected.containsKey("1"));
        assertEquals(R.drawable.v_ball_bg3, shadowOf(one.getBackground()).getCreatedFromResId());

        // Row 1, columns 0 to 5, picks 8 through 13, only six numbers.
        for (int n = 0; n < 6; n++) ((ViewGroup) grid.getChildAt(1)).getChildAt(n).performClick();
        Stub.click(mix.getView(), R.id.tv_mix);
        assertEquals("7개이상 숫자를 선택해 주십시오.", alertMessage());
        // No combination is listed.
        assertEquals(0, mix.list.getItemList().size());
    }

    @Test
    public void mixMakesCombinationsOfPickedNumbersAndSavesARow() throws Exception {
        MixFragment mix = (MixFragment) Stub.open(activity, "mix");
        ViewGroup grid = mix.getView().findViewById(R.id.lay_num);
        // 8 ~ 14 를 고른다
        for (int n = 0; n < 7; n++) ((ViewGroup) grid.getChildAt(1)).getChildAt(n).performClick();
        Stub.click(mix.getView(), R.id.tv_mix);

        List<String> picked = Arrays.asList("8", "9", "10", "11", "12", "13", "14");
        // Twenty combinations are expected for seven picked numbers.
        assertEquals(20, mix.list.getItemList().size());
        for (Object item : mix.list.getItemList()) assertDraw((String) item, picked);

        // 0 번은 머리말(번호판)
        View row = row(mix.list.getListView(), 1);
        // So list item 0 is drawn by adapter position 1.
        assertEquals(mix.list.getItem(0), balls(row));
        Stub.click(row, R.id.tv_btn);
        assertEquals("저장되었습니다.", alertMessage());
    }

    @Test
    public void savedListIsEmptyThenPagesByTen() throws Exception {
        ZzimFragment zzim = (ZzimFragment) Stub.open(activity, "save");
        View empty = zzim.list.findViewById(R.id.empty);
        // Before anything is saved, the empty view shows.
        assertEquals(View.VISIBLE, empty.getVisibility());

        View today = Stub.open(activity, "today").getView();
        // Eleven saves, one more than the ten items the first page holds.
        for (int i = 0; i < 11; i++) Stub.click(today, R.id.tv_save);
        zzim = (ZzimFragment) Stub.open(activity, "save");
        assertEquals(View.GONE, zzim.list.findViewById(R.id.empty).getVisibility());
        assertEquals(10, zzim.list.getItemList().size());

        // 마지막 행에 닿으면 다음 페이지를 요청해 덧붙인다. 응답 전에 다시 그려도 요청(로딩창)은 하나다
        int shown = ShadowDialog.getShownDialogs().size();
        View last = row(zzim.list.getListView(), 9);
        row(zzim.list.getListView(), 9);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The saved date is expected in today's ISO form from LocalDate.
        assertEquals(java.time.LocalDate.now().toString(), ((TextView) last.findViewById(R.id.tv_date)).getText().toString());
        Stub.settle();
        // After the answer, the eleventh item is appended after the first ten.
        assertEquals(11, zzim.list.getItemList().size());
    }

    @Test
    public void deleteReloadsWithoutTheRowAndAStaleDeleteAnswersN() throws Exception {
        // One saved draw gives a single row to delete.
        Stub.click(Stub.open(activity, "today").getView(), R.id.tv_save);
        ZzimFragment zzim = (ZzimFragment) Stub.open(activity, "save");
        // The row view is kept so it can be clicked again after the list empties.
        View row = row(zzim.list.getListView(), 0);

        Stub.click(row, R.id.tv_btn);
        assertEquals("삭제되었습니다.", alertMessage());
        assertEquals(0, zzim.list.getItemList().size());
        // With the list empty, the empty view returns.
        assertEquals(View.VISIBLE, zzim.list.findViewById(R.id.empty).getVisibility());

        // 이미 지운 번호를 다시 지우면 서버가 N 으로 답하고 목록은 그대로다
        Stub.click(row, R.id.tv_btn);
        assertEquals("삭제할 번호가 없습니다.", alertMessage());
        assertEquals(0, zzim.list.getItemList().size());
    }
}
