/*
 * Opens the main screen against the stub server and checks the starting tab, then that every tab
 * key swaps in its own fragment class.
 */
package kr.evvimex.lotto_v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kr.evvimex.lotto_v2.fragment.MixFragment;
import kr.evvimex.lotto_v2.fragment.TodayFragment;
import kr.evvimex.lotto_v2.fragment.WebViewFragment;
import kr.evvimex.lotto_v2.fragment.ZzimFragment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTodayAndEachTabShowsItsFragment() throws Exception {
        Stub.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the start tab's request to be answered before inspecting the screen.
        Stub.settle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.container) instanceof TodayFragment);
        assertTrue(activity.findViewById(R.id.lay_tabs).findViewWithTag("today").isSelected());

        // Each open clicks the tab by tag and waits; unse maps to the web fragment, and returning
        // to today builds a TodayFragment again.
        assertEquals(MixFragment.class, Stub.open(activity, "mix").getClass());
        assertEquals(ZzimFragment.class, Stub.open(activity, "save").getClass());
        assertEquals(WebViewFragment.class, Stub.open(activity, "unse").getClass());
        assertEquals(TodayFragment.class, Stub.open(activity, "today").getClass());
    }
}
