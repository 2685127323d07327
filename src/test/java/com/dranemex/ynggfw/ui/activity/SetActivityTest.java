/*
 * Checks the settings screen's logout button in both login states. With a stored user, it toasts
 * 退出登录, finishes the screen and blanks every user field in SpUtil. On a fresh screen over the
 * emptied store, the same button only toasts 请先登录 and leaves the screen open.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Context;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {
    /**
     * These are the four SpUtil keys that describe the logged-in user. Each must read back as the
     * empty default once logout has run.
     */
    private static final String[] FIELDS = {"user_name", "user_loginName", "user_guid", "user_phone"};

    @Test
    public void logoutClearsTheUserAndClosesThenAsksToLogInFirst() {
        Context app = RuntimeEnvironment.getApplication();
        for (String field : FIELDS) {
            SpUtil.put(app, field, "x-" + field);
        }
        // setup() takes the activity through create, start and resume, so the values put above are
        // already in the store when the screen starts.
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.activity_set_btn));
        assertEquals("退出登录", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
        for (String field : FIELDS) {
            assertEquals(field, "", SpUtil.get(app, field, ""));
        }

        // A second screen, built over the store that logout just cleared, exercises the logged-out
        // branch of the same button.
        set = Robolectric.buildActivity(SetActivity.class).setup().get();
        tap(set.findViewById(R.id.activity_set_btn));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(set.isFinishing());
    }
}
