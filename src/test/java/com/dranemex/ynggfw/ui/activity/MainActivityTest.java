/*
 * Checks MainActivity's four bottom tabs and its back-key exit dialog under Robolectric. A tab
 * click's fragment switch only takes effect once the main looper is idled, so visibility is read
 * after that. The exit test keeps a second, unrelated activity alive to show that confirming exit
 * finishes it as well.
 */
package com.dranemex.ynggfw.ui.activity;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.base.BaseFragment;
import com.dranemex.ynggfw.ui.fragment.BigDataFragment;
import com.dranemex.ynggfw.ui.fragment.HomeFragment;
import com.dranemex.ynggfw.ui.fragment.MeFragment;
import com.dranemex.ynggfw.ui.fragment.TransactionFragment;
import com.vondear.rxtools.view.dialog.RxDialogSureCancel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.support.v4.app.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void fourTabsEachShowTheirFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = activity.findViewById(R.id.activity_main_tl);
        // titles and fragments are parallel arrays indexed by tab position.
        String[] titles = {"首页", "交易公开", "大数据", "我的"};
        Class<?>[] fragments = {HomeFragment.class, TransactionFragment.class, BigDataFragment.class, MeFragment.class};
        assertEquals(4, tabs.getChildCount());
        // Walking from the last tab down to the first makes each click switch away from the tab
        // chosen just before it, ending back on tab 0.
        for (int i = 3; i >= 0; i--) {
            TextView tab = (TextView) tabs.getChildAt(i);
            assertEquals(titles[i], tab.getText().toString());
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Only BaseFragment instances are checked, so other fragments the manager holds are
            // ignored; for tab i exactly the fragment of class fragments[i] must be visible and
            // all others hidden, with the class name as the failure message.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment) {
                    assertEquals(f.getClass().getSimpleName(), fragments[i] == f.getClass(), !f.isHidden());
                }
            }
        }
    }

    @Test
    public void backAsksBeforeExitingAndSureClosesEveryActivity() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The login screen is built only to show that the exit path finishes it too.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        RxDialogSureCancel dialog = pressBack(main);
        assertEquals("确定要退出云南公共服务平台?", dialog.getContentView().getText().toString());
        // Cancel closes the dialog and leaves the main screen running.
        dialog.getCancelView().performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog = pressBack(main);
        // Sure closes the dialog and finishes both screens.
        dialog.getSureView().performClick();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * onKeyDown must report the back key as consumed, and the newest dialog must be a showing
     * RxDialogSureCancel; a ClassCastException here means some other dialog came up.
     */
    private static RxDialogSureCancel pressBack(MainActivity main) {
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        RxDialogSureCancel dialog = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
