/*
 * Tests the Me tab of MainActivity in both login states. Logged out, the name reads 登录/注册, and the
 * login, collection and history rows all open LoginActivity. After a user name and guid are put in
 * SpUtil and the activity is cycled through restart, the name shows the stored user. Those rows
 * then open the user, collection and history screens. Settings opens SetActivity in both states.
 */
package com.dranemex.ynggfw.ui.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.ui.activity.CollectionListActivity;
import com.dranemex.ynggfw.ui.activity.HistoryListActivity;
import com.dranemex.ynggfw.ui.activity.LoginActivity;
import com.dranemex.ynggfw.ui.activity.MainActivity;
import com.dranemex.ynggfw.ui.activity.SetActivity;
import com.dranemex.ynggfw.ui.activity.UserActivity;
import com.dranemex.ynggfw.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void meTabShowsTheUserAndOpensEachEntryByLoginState() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Child 3 of the tab bar is the fourth tab, the Me tab.
        tap(((ViewGroup) main.findViewById(R.id.activity_main_tl)).getChildAt(3));
        TextView name = main.findViewById(R.id.fragment_me_tv_login);
        assertEquals("登录/注册", name.getText().toString());
        assertOpens(main, R.id.fragment_me_rl_login, LoginActivity.class);
        assertOpens(main, R.id.fragment_me_rl_collection, LoginActivity.class);
        assertOpens(main, R.id.fragment_me_rl_history, LoginActivity.class);
        assertOpens(main, R.id.fragment_me_rl_setUp, SetActivity.class);

        // Logged in on the login screen, then back on this tab.
        SpUtil.put(main, "user_name", "张三");
        // Only user_name and user_guid are stored; the checks below depend on nothing else.
        SpUtil.put(main, "user_guid", "u-1");
        // The lifecycle is driven back through restart and resume, as on returning from the login
        // screen, so the tab reads the new SpUtil values. The same TextView is then checked again.
        controller.pause().stop().restart().start().resume();
        assertEquals("张三", name.getText().toString());
        assertOpens(main, R.id.fragment_me_rl_login, UserActivity.class);
        assertOpens(main, R.id.fragment_me_rl_collection, CollectionListActivity.class);
        assertOpens(main, R.id.fragment_me_rl_history, HistoryListActivity.class);
        assertOpens(main, R.id.fragment_me_rl_setUp, SetActivity.class);
    }

    /**
     * Taps the row and compares the class of the activity it started. getNextStartedActivity
     * removes the intent it returns, so each call sees only the start that followed its own tap.
     */
    private static void assertOpens(Activity from, int row, Class<?> screen) {
        tap(from.findViewById(row));
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
