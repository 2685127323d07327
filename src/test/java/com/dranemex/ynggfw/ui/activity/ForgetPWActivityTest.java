/*
 * Exercises the forgotten-password screen through its four fields and two buttons against
 * MockPlatform. The tests cover a code request followed by a failed and then a successful reset,
 * and the order of the field checks that must block any request. They also cover the code button's
 * countdown lock, which starts only after a successful send, and a reset reached from the main
 * screen while offline that must not leave its loading dialog showing. The fill helper rewrites
 * all four fields each time, so every step starts from a known form.
 */
package com.dranemex.ynggfw.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Map;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPWActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void resetGetsTheCodeThenShowsTheServersMessageAndClosesOnSuccess() throws Exception {
        ForgetPWActivity forget = Robolectric.buildActivity(ForgetPWActivity.class).setup().get();
        TextView codeButton = forget.findViewById(R.id.activity_forgetPW_tvCode);
        // For the code request only the phone is filled, and the form is expected to carry type 2.
        platform.answer("sysUser/getSMSCode", "{\"code\":200,\"msg\":\"\",\"data\":\"验证码已发送\"}");
        fill(forget, "13812345678", "", "", "");
        tap(codeButton);
        Map<String, String> sms = platform.request("sysUser/getSMSCode", 1);
        assertEquals("13812345678", sms.get("mobilePhone"));
        assertEquals("2", sms.get("type"));
        // A successful send turns the button label into a 120-second countdown.
        MockPlatform.waitUntil(() -> "120S".equals(codeButton.getText().toString()));

        // A 500 answer must toast its data text and leave the screen open.
        platform.answer("sysUser/resetPassword", "{\"code\":500,\"msg\":\"\",\"data\":\"验证码错误\"}");
        fill(forget, "13812345678", "654321", "newpw1", "newpw1");
        tap(forget.findViewById(R.id.activity_forgetPW_btn));
        Map<String, String> form = platform.request("sysUser/resetPassword", 1);
        assertEquals("13812345678", form.get("mobilePhone"));
        assertEquals("654321", form.get("captcha"));
        assertEquals("newpw1", form.get("password"));
        MockPlatform.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());

        platform.answer("sysUser/resetPassword", "{\"code\":200,\"msg\":\"\",\"data\":\"密码修改成功\"}");
        // The fields still hold the values from the failed attempt, so this second submit posts
        // the same form, this time answered with 200.
        tap(forget.findViewById(R.id.activity_forgetPW_btn));
        MockPlatform.waitUntil(forget::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    /** Phone, code (exactly 6), new password, its repeat, equality; the phone pattern last. */
    @Test
    public void resetChecksEachFieldInOrderAndSendsNothingUntilValid() throws Exception {
        ForgetPWActivity forget = Robolectric.buildActivity(ForgetPWActivity.class).setup().get();
        // Each row holds the phone, code, password, repeat and expected toast, and each row fills
        // one more field correctly than the row before, so the toast shows which check fires
        // first. The last row is valid except for a phone starting with 12, which proves the phone
        // pattern is checked after every other field.
        String[][] cases = {
                {"", "", "", "", "请输入手机号"},
                {"13812345678", "", "", "", "请输入验证码"},
                {"13812345678", "12345", "", "", "请输入6位验证码"},
                {"13812345678", "123456", "", "", "请输入新密码"},
                {"13812345678", "123456", "newpw1", "", "确定密码"},
                {"13812345678", "123456", "newpw1", "newpw2", "俩次输入密码不一致"},
                {"12812345678", "123456", "newpw1", "newpw1", "请输入正确的手机号"},
        };
        for (String[] c : cases) {
            fill(forget, c[0], c[1], c[2], c[3]);
            tap(forget.findViewById(R.id.activity_forgetPW_btn));
            // Arrays.toString(c) names the failing row in the assertion message.
            assertEquals(Arrays.toString(c), c[4], ShadowToast.getTextOfLatestToast());
        }
        fill(forget, "19912345678", "123456", "newpw1", "newpw1");
        tap(forget.findViewById(R.id.activity_forgetPW_btn));
        assertEquals("123456", platform.request("sysUser/resetPassword", 1).get("captcha"));
        assertEquals("19912345678", platform.request("sysUser/resetPassword", 1).get("mobilePhone"));
        // Exactly one reset call in total proves that none of the seven rejected submits reached
        // the server. The phone starting with 19 is accepted by the pattern.
        assertEquals(1, platform.count("sysUser/resetPassword"));
    }

    /** The button stays free when the server refuses; once a code is sent it is locked for 120 s. */
    @Test
    public void codeButtonIsLockedFor120SecondsOnlyAfterACodeWasSent() throws Exception {
        ForgetPWActivity forget = Robolectric.buildActivity(ForgetPWActivity.class).setup().get();
        TextView codeButton = forget.findViewById(R.id.activity_forgetPW_tvCode);
        fill(forget, "13812345678", "", "", "");
        platform.answer("sysUser/getSMSCode", "{\"code\":500,\"msg\":\"\",\"data\":\"该手机号未注册\"}");
        tap(codeButton);
        MockPlatform.waitUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // Advancing the clock one second shows that the refused send started no countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());

        platform.answer("sysUser/getSMSCode", "{\"code\":200,\"msg\":\"\",\"data\":\"验证码已发送\"}");
        tap(codeButton);
        MockPlatform.waitUntil(() -> "120S".equals(codeButton.getText().toString()));
        assertFalse(codeButton.isClickable());
        // After 119 of the 120 seconds the label reads 1S and the button is still locked, and one
        // more second restores both the label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals("1S", codeButton.getText().toString());
        assertFalse(codeButton.isClickable());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("获取验证码", codeButton.getText().toString());
        assertTrue(codeButton.isClickable());
    }

    /** From the app's start, a submit while the server is unreachable leaves no dialog open. */
    @Test
    public void resetWhileTheServerIsUnreachableLeavesNoDialogOpen() throws Exception {
        // The screens are reached through the app's own navigation: the fourth tab, its login row,
        // then the forgot-password row. Each screen is built from the intent the previous one
        // started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((ViewGroup) main.findViewById(R.id.activity_main_tl)).getChildAt(3));
        tap(main.findViewById(R.id.fragment_me_rl_login));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        tap(login.findViewById(R.id.activity_login_rlForgetPW));
        ForgetPWActivity forget = Robolectric.buildActivity(ForgetPWActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        // The network goes offline only after navigation, so setting up the earlier screens is
        // unaffected.
        platform.goOffline();
        fill(forget, "13812345678", "123456", "newpw1", "newpw1");
        // Counting dialogs before the tap isolates the one the submit opens, in case earlier
        // screens showed dialogs of their own.
        int shown = ShadowDialog.getShownDialogs().size();
        tap(forget.findViewById(R.id.activity_forgetPW_btn));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        Dialog loading = ShadowDialog.getLatestDialog();
        // The failed call must dismiss the loading dialog, and the test waits for this instead of
        // asserting at once so the failure can be handled first.
        MockPlatform.waitUntil(() -> !loading.isShowing());
    }

    /**
     * Sets all four fields on every call, so values from one case never carry into the next.
     */
    private static void fill(Activity forget, String phone, String code, String password, String again) {
        ((EditText) forget.findViewById(R.id.activity_forgetPW_etPhone)).setText(phone);
        ((EditText) forget.findViewById(R.id.activity_forgetPW_etCode)).setText(code);
        ((EditText) forget.findViewById(R.id.activity_forgetPW_etPassword)).setText(password);
        ((EditText) forget.findViewById(R.id.activity_forgetPW_etOkPassword)).setText(again);
    }
}
