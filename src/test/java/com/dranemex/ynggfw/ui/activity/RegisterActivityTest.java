/*
 * Tests the register screen: the verification-code button, the field checks and the form post,
 * plus the terms link. fill sets all five fields in a fixed order (name, password, responsible
 * person, phone, code) before each tap, so a case never keeps values from the one before.
 * MockPlatform answers and records each endpoint's posts in order, and read-back indices and
 * counts show which taps reached the server.
 */
package com.dranemex.ynggfw.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.dranemex.ynggfw.MockPlatform;
import com.dranemex.ynggfw.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;
import java.util.TreeSet;

import static com.dranemex.ynggfw.Tap.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    @Rule
    public MockPlatform platform = new MockPlatform();

    @Test
    public void registerGetsTheCodeThenSendsTheFormAndShowsTheServersMessage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView codeButton = register.findViewById(R.id.activity_register_tvCode);
        // The reply's data string is what the screen toasts after asking for a code.
        platform.answer("sysUser/getSMSCode", "{\"code\":200,\"msg\":\"\",\"data\":\"验证码已发送\"}");
        // Only the phone is needed to ask for a code; the post also carries type 1.
        fill(register, "", "", "", "13812345678", "");
        tap(codeButton);
        Map<String, String> sms = platform.request("sysUser/getSMSCode", 1);
        assertEquals("13812345678", sms.get("mobilePhone"));
        assertEquals("1", sms.get("type"));
        // After a successful request the button counts down and is unclickable; polling for "120S"
        // waits until the asynchronous reply has been handled.
        MockPlatform.waitUntil(() -> "120S".equals(codeButton.getText().toString()));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(codeButton.isClickable());

        platform.answer("sysUser/registerUser", "{\"code\":200,\"msg\":\"\",\"data\":\"注册成功\"}");
        // The responsible person is sent as zhuCeFuZeRen and the code as captcha.
        fill(register, "zhangsan", "secret1", "张三", "13812345678", "123456");
        tap(register.findViewById(R.id.activity_register_btn));
        Map<String, String> form = platform.request("sysUser/registerUser", 1);
        assertEquals("zhangsan", form.get("userName"));
        assertEquals("secret1", form.get("password"));
        assertEquals("张三", form.get("zhuCeFuZeRen"));
        assertEquals("13812345678", form.get("mobilePhone"));
        assertEquals("123456", form.get("captcha"));
        MockPlatform.waitUntil(register::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clauseOpensTheBundledTermsPage() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        tap(register.findViewById(R.id.activity_register_tvClause));
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        // The terms screen loads a page bundled in the app's assets; the asset itself is then read
        // to check it contains the privacy clause text.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        WebView page = agreement.findViewById(R.id.activity_agreement_webView);
        assertEquals("file:///android_asset/service.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(new Scanner(agreement.getAssets().open("service.html"), "UTF-8").useDelimiter("\\A").next().contains("隐私条款"));
    }

    /** Emptiness first (name, password, person, phone, its pattern, code), then the 6-character minimums. */
    @Test
    public void registerChecksEachFieldInOrderAndSendsNothingUntilValid() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Each case is the five fields then the expected toast: emptiness is checked in field
        // order with the phone pattern just before the code, and only with all filled do the
        // six-character minimums apply; e.g. "12812345678" fails the pattern because its second
        // digit is 2.
        String[][] cases = {
                {"", "", "", "", "", "请输入用户名"},
                {"zhang", "", "", "", "", "请输入密码"},
                {"zhang", "secre", "", "", "", "请输入负责人"},
                {"zhang", "secre", "张三", "", "", "请输入手机号"},
                {"zhang", "secre", "张三", "12812345678", "", "请输入正确手机号"},
                {"zhang", "secre", "张三", "13812345678", "", "请输入验证码"},
                {"zhang", "secre", "张三", "13812345678", "1", "用户名不能少于6位"},
                {"zhangs", "secre", "张三", "13812345678", "1", "密码不能少于6位"},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3], c[4]);
            tap(register.findViewById(R.id.activity_register_btn));
            assertEquals(Arrays.toString(c), c[5], ShadowToast.getTextOfLatestToast());
        }
        // Six characters each is the shortest accepted input, and a count of 1 shows no earlier
        // case posted.
        fill(register, "zhangs", "secre1", "张三", "13812345678", "1");
        tap(register.findViewById(R.id.activity_register_btn));
        assertEquals("zhangs", platform.request("sysUser/registerUser", 1).get("userName"));
        assertEquals(1, platform.count("sysUser/registerUser"));
    }

    /** A code is asked for only for 11 digits starting 13 to 19. */
    @Test
    public void codeButtonAcceptsOnlyTheMobilePattern() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView codeButton = register.findViewById(R.id.activity_register_tvCode);
        fill(register, "", "", "", "", "");
        tap(codeButton);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Three rejects: second digit 2, only ten digits, and a leading plus sign; the toast is
        // reset first so a stale one can't pass the check.
        for (String bad : new String[]{"12812345678", "1381234567", "+8613812345"}) {
            ShadowToast.reset();
            fill(register, "", "", "", bad, "");
            tap(codeButton);
            assertEquals(bad, "请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        }
        // One number for each allowed second digit, 3 to 9, kept in a TreeSet so the comparison
        // below ignores order.
        Set<String> good = new TreeSet<>(Arrays.asList("13812345678", "14712345678", "15012345678", "16812345678", "17712345678", "18912345678", "19912345678"));
        for (String phone : good) {
            fill(register, "", "", "", phone, "");
            tap(codeButton);
        }
        Set<String> sent = new TreeSet<>();
        // Indices 1 to 7 must together hold exactly the good numbers, so none of the rejected
        // numbers was posted.
        for (int i = 1; i <= good.size(); i++) {
            sent.add(platform.request("sysUser/getSMSCode", i).get("mobilePhone"));
        }
        assertEquals(good, sent);
    }

    private static void fill(Activity register, String name, String password, String person, String phone, String code) {
        ((EditText) register.findViewById(R.id.activity_register_etName)).setText(name);
        ((EditText) register.findViewById(R.id.activity_register_etPassword)).setText(password);
        ((EditText) register.findViewById(R.id.activity_register_etUser)).setText(person);
        ((EditText) register.findViewById(R.id.activity_register_etPhone)).setText(phone);
        ((EditText) register.findViewById(R.id.activity_register_etCode)).setText(code);
    }
}
