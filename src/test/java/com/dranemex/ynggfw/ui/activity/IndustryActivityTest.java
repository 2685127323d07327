/*
 * Checks that the industry screen shows its header title and that the header's left button
 * finishes it.
 */
package com.dranemex.ynggfw.ui.activity;

import android.os.Looper;

import com.dranemex.ynggfw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.dranemex.ynggfw.ui.activity.ListScreen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IndustryActivityTest {

    @Test
    public void showsItsTitleAndBackClosesIt() {
        IndustryActivity activity = Robolectric.buildActivity(IndustryActivity.class).setup().get();
        assertEquals("行业自律", text(activity.getWindow().getDecorView(), R.id.header_blue_content));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.header_blue_left).performClick();
        // Idling the main looper runs anything the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
