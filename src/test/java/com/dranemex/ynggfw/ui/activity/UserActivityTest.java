/*
 * Checks that the user screen fills its login-name, name and phone views from the values stored
 * under the SpUtil user keys.
 */
package com.dranemex.ynggfw.ui.activity;

import android.content.Context;
import android.widget.TextView;

import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UserActivityTest {
    @Test
    public void showsTheStoredLoginNameResponsiblePersonAndPhone() {
        // The values go into SpUtil before setup(), which runs create, start and resume, so they
        // are in place whenever the screen reads them.
        Context app = RuntimeEnvironment.getApplication();
        SpUtil.put(app, "user_name", "张三");
        SpUtil.put(app, "user_loginName", "zhangsan");
        // user_guid is stored as well, but no view is checked against it.
        SpUtil.put(app, "user_guid", "u-1");
        SpUtil.put(app, "user_phone", "13812345678");
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        assertEquals("zhangsan", ((TextView) user.findViewById(R.id.activity_user_tvLoginName)).getText().toString());
        assertEquals("张三", ((TextView) user.findViewById(R.id.activity_user_tvName)).getText().toString());
        assertEquals("13812345678", ((TextView) user.findViewById(R.id.activity_user_tvPhone)).getText().toString());
    }
}
