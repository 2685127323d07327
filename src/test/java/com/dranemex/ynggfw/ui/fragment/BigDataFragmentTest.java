/*
 * Checks that the third tab of MainActivity's tab bar shows BigDataFragment. The fragment is
 * looked up by type in the support fragment manager and must not be hidden. Its view must carry
 * the 大数据 header title, a GONE back button and a web view that has loaded the data page.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dranemex.ynggfw.ui.activity.ListScreen.text;
import static com.dranemex.ynggfw.ui.activity.ListScreen.webView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BigDataFragmentTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void bigDataTabShowsTheDataPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.activity_main_tl)).getChildAt(2).performClick();
        // Clicking the tab only queues the switch. Idling the main looper runs the fragment
        // transaction that shows the tab.
        shadowOf(Looper.getMainLooper()).idle();
        BigDataFragment bigData = null;
        // Fragments are matched by type, since their order in the manager is not relied on. If
        // several matched, the last one would be kept.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof BigDataFragment) {
                bigData = (BigDataFragment) f;
            }
        }
        assertNotNull(bigData);
        assertFalse(bigData.isHidden());
        View page = bigData.getView();
        assertEquals("大数据", text(page, R.id.header_blue_content));
        // The back button must be GONE, not merely invisible.
        assertEquals(View.GONE, page.findViewById(R.id.header_blue_left).getVisibility());
        assertEquals("http://datav.aliyun.com/share/9e00e94a698797f0d7a41c823075f369",
                shadowOf(webView(page.findViewById(R.id.fragment_bigData_ll))).getLastLoadedUrl());
    }
}
