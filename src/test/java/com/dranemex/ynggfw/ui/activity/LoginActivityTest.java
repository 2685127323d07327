/*
 * Drives the login screen under Robolectric, with a MockPlatform rule that answers form posts by
 * endpoint and records them in order, then checks toasts, stored preferences, the password field's
 * masking and which activity is started next. Each test builds a fresh LoginActivity and enters
 * input only through submit, which fills both fields and taps the button. Recorded requests are
 * read back by endpoint and a 1-based index, so a final count also proves that the inputs refused
 * earlier sent nothing.
 */
package com.dranemex.ynggfw.ui.activity;

import android.app.Activity;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;
import com.dranemex.ynggfw.utils.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * A successful reply whose data fields must end up in preferences: guid as user_guid,
     * user_name as user_loginName, zhu_ce_fu_ze_ren as user_name and user_mobile as user_phone, so
     * the key named user_name holds the person and not the login name.
     */
    private static final String USER = "{\"code\":200,\"msg\":\"登录成功\",\"data\":{\"guid\":\"u-1\",\"user_name\":\"zhangsan\","
            + "\"zhu_ce_fu_ze_ren\":\"张三\",\"user_mobile\":\"13812345678\"}}";

    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void loginShowsTheServersRefusalThenStoresTheUserAndCloses() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The answer has to be in place before the submit, so that the first post gets the code
        // 500 reply whose msg becomes the toast.
        platform.answer("sysUser/login", "{\"code\":500,\"msg\":\"用户名或密码错误\",\"data\":null}");
        submit(login, "zhangsan", "secret1");
        Map<String, String> form = platform.request("sysUser/login", 1);
        assertEquals("zhangsan", form.get("userName"));
        assertEquals("secret1", form.get("password"));
        // The reply is handled asynchronously, so the toast is polled for; after a refusal the
        // progress dialog is closed, the screen stays open and user_guid still falls back to the
        // default passed in.
        MockPlatform.waitUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertEquals("", SpUtil.get(login, "user_guid", ""));

        // Answering the same endpoint again replaces the refusal, so the retry on the same screen
        // succeeds; waiting for isFinishing ensures the reply has been handled before the toast
        // and the four stored fields are read.
        platform.answer("sysUser/login", USER);
        submit(login, "zhangsan", "secret1");
        MockPlatform.waitUntil(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("张三", SpUtil.get(login, "user_name", ""));
        assertEquals("zhangsan", SpUtil.get(login, "user_loginName", ""));
        assertEquals("u-1", SpUtil.get(login, "user_guid", ""));
        assertEquals("13812345678", SpUtil.get(login, "user_phone", ""));
    }

    @Test
    public void eyeTogglesThePasswordAndLinksOpenForgotPasswordAndRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.activity_login_etPassword);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        tap(login.findViewById(R.id.activity_login_rlLook));
        // While the password is visible, only the input class is compared, through
        // TYPE_MASK_CLASS, so variation and flag bits in the input type don't affect the check.
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(InputType.TYPE_CLASS_TEXT, password.getInputType() & InputType.TYPE_MASK_CLASS);
        tap(login.findViewById(R.id.activity_login_rlLook));
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // getNextStartedActivity takes the started intents off in order, so each tap is checked
        // against its own intent.
        tap(login.findViewById(R.id.activity_login_rlForgetPW));
        assertEquals(ForgetPWActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        tap(login.findViewById(R.id.activity_login_rlRegister));
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Only the first failing check is toasted, in this order; nothing is sent until both reach 6 characters. */
    @Test
    public void loginChecksNameThenPasswordThenTheirLengths() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each case is name, password and the expected toast; for example "zhang"/"secre" are both
        // five characters, and the name message wins because the name is checked first.
        String[][] cases = {
                {"", "", "请输入用户名"},
                {"zhang", "", "请输入密码"},
                {"zhang", "secre", "用户名不能少于6位"},
                {"zhangs", "secre", "密码不能少于6位"},
        };
        for (String[] c : cases) {
            submit(login, c[0], c[1]);
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // Six characters each is the shortest accepted input, and a count of 1 shows that none of
        // the four cases above reached the server.
        submit(login, "zhangs", "secre1");
        assertEquals("zhangs", platform.request("sysUser/login", 1).get("userName"));
        assertEquals(1, platform.count("sysUser/login"));
    }

    private static void submit(Activity login, String name, String password) {
        ((EditText) login.findViewById(R.id.activity_login_etPhone)).setText(name);
        ((EditText) login.findViewById(R.id.activity_login_etPassword)).setText(password);
        tap(login.findViewById(R.id.activity_login_btn));
    }
}
