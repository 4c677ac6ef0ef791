/*
 * Each test drives one piece through a Robolectric activity or plain input and checks results the
 * screens rely on: empty fallbacks, buttons placed inside the dialog window and still working
 * after show, and row layouts chosen by res_type.
 */
package kr.co.selreren.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.co.selreren.net.JsonData;
import kr.co.selreren.vo.ListItemVo;
import kr.evvimex.lotto_v2.R;
import kr.evvimex.lotto_v2.vo.ZzimVo;

/**
 * kr.co.selreren 라이브러리: JsonData, DialogBuilder, AppListView
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * Remembers the text of the last button clicked, so the test can tell which click came last.
     */
    static class Clicks implements View.OnClickListener {
        String last;

        @Override
        public void onClick(View v) {
            last = ((Button) v).getText().toString();
        }
    }

    /**
     * Minimal list listener that binds nothing and records commands as name plus position, so
     * "item" at 1 gives "item1".
     */
    static class Rows implements AppListListener {
        String command;

        @Override
        public View onBindRow(View rowView, int position) {
            return rowView;
        }

        @Override
        public void onCommand(String cmd, int position) {
            command = cmd + position;
        }

        @Override
        public void onLoadPage(int page) {
        }
    }

    @Test
    public void jsonDataReadsBadJsonAndWrongTypesAsEmpty() {
        // Non-JSON text becomes an empty object, so every getter returns its default.
        JsonData bad = new JsonData("<html>");
        assertEquals("", bad.getValue("result"));
        assertEquals(0, bad.getValueInt("tcnt"));
        assertTrue(bad.getBeanList("listData", ZzimVo.class).isEmpty());

        // item holds a string, not an array, and listData's only element is a number, not an
        // object; both readers therefore return empty lists.
        JsonData wrong = new JsonData("{\"item\":\"1,2,3\",\"listData\":[1]}");
        assertTrue(wrong.getStringList("item").isEmpty());
        assertTrue(wrong.getBeanList("listData", ZzimVo.class).isEmpty());
    }

    @Test
    public void dialogBuilderShowsTitleMessageAndBothButtons() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogBuilder builder = new DialogBuilder(activity);
        Clicks clicks = new Clicks();
        builder.setTitle("제목").setMessage("내용")
                .setPositiveButton("확인", "mh_btn_style_01", clicks)
                .setNegativeButton("취소", "mh_btn_style_02", clicks)
                .setCancelable(false)
                .show();

        AlertDialog dialog = (AlertDialog) builder.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals("제목", shadowOf(dialog).getTitle().toString());
        assertEquals("내용", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Both buttons share the dialog window's root, proving they were placed inside the shown
        // dialog.
        assertSame(dialog.getWindow().getDecorView(), builder.positiveButton.getRootView());
        assertSame(dialog.getWindow().getDecorView(), builder.negativeButton.getRootView());
        // Each click reaches the shared Clicks listener with its own label.
        builder.negativeButton.performClick();
        assertEquals("취소", clicks.last);
        builder.positiveButton.performClick();
        assertEquals("확인", clicks.last);

        // 보인 뒤의 설정도 다이얼로그에 반영된다
        builder.setTitle("새 제목");
        assertEquals("새 제목", shadowOf(dialog).getTitle().toString());
        builder.dismiss();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void appListViewPicksTheRowLayoutByResTypeAndForwardsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppListView list = new AppListView(activity, (AttributeSet) null);
        // Index 0 is the lotto row layout and index 1 the zzim row; res_type picks among them in
        // this order.
        list.setViewType(R.layout.v_lotto_row, R.layout.v_zzim_row);
        list.setupAdapter();
        Rows rows = new Rows();
        list.setAppListListener(rows);
        ListItemVo zzim = new ListItemVo();
        zzim.setRes_type(1);
        // Item 0 keeps the default res_type 0 and item 1 uses 1.
        list.setData(new ArrayList<>(Arrays.asList(new ListItemVo(), zzim)));

        ListView listView = list.getListView();
        // Only the zzim row layout has tv_date, so its presence shows which layout each position
        // got.
        assertNull(listView.getAdapter().getView(0, null, listView).findViewById(R.id.tv_date));
        assertNotNull(listView.getAdapter().getView(1, null, listView).findViewById(R.id.tv_date));
        // Clicking position 1 must reach onCommand as "item" with that position.
        listView.performItemClick(null, 1, 1);
        assertEquals("item1", rows.command);
    }
}
