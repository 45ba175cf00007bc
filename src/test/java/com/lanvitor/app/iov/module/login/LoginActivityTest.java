/*
 * Covers the login screen against the fleet test server: password login, a rejected password, the
 * empty-field checks in both modes, the required privacy consent, remembered credentials, the
 * links to other screens and SMS code login. Each test resets the server and clears the held user,
 * then builds a fresh LoginActivity and fills it through fill. Results are read from toasts, the
 * started intent, UserInfoHolder or the local Room database.
 */
package com.lanvitor.app.iov.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitor.android.iov.widget.EditTextEnhanceView;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.database.room.AppDatabase;
import com.lanvitor.app.iov.database.room.entity.LoginUserRecord;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.app.SimpleWebViewActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Executors;

import app.device2.UrlConfig;
import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static FleetServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        // Unlike the other test classes, setup does not log in, since each test logs in through
        // the screen itself.
        UserInfoHolder.instance.clearUserInfo();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The password field is an EditTextEnhanceView, so the text goes into its inner EditText; the
     * account field is a plain EditText.
     */
    private static void fill(LoginActivity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.et_user_name)).setText(account);
        ((EditTextEnhanceView) activity.findViewById(R.id.et_pwd)).getEditText().setText(password);
    }

    @Test
    public void passwordLoginOpensMainActivityAndSavesTheToken() {
        LoginActivity activity = open();
        fill(activity, "13800000001", "abc123");
        // With both fields filled the button shows as selected before any click.
        assertTrue(activity.findViewById(R.id.btn_login).isSelected());
        activity.findViewById(R.id.btn_login).performClick();

        // After a good login the main screen starts, the login screen finishes, and the held user
        // carries the name and department the server gives this account.
        Intent next = Screens.next(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(UserInfoHolder.instance.isLoggedIn());
        assertEquals("张明", UserInfoHolder.instance.getUserInfo().getUserName());
        assertEquals("蓝威车队", UserInfoHolder.instance.getUserInfo().getDepartmentName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity activity = open();
        fill(activity, "13800000001", "wrong");
        activity.findViewById(R.id.btn_login).performClick();

        // The server's error text comes back only after the request, so it is awaited; the screen
        // stays open and no user is held.
        TestServer.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(UserInfoHolder.instance.isLoggedIn());
    }

    @Test
    public void emptyFieldsShowTheMessageOfTheField() {
        LoginActivity activity = open();
        fill(activity, "13800000001", "");
        activity.findViewById(R.id.btn_login).performClick();
        // Each empty field gives its own toast: here the password, then the account below.
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        fill(activity, "", "abc123");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());

        // in code mode the same fields ask for the phone and the code
        activity.findViewById(R.id.btn_switch_login_mode).performClick();
        fill(activity, "13800000001", "");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyMustBeAccepted() {
        LoginActivity activity = open();
        fill(activity, "13800000001", "abc123");
        // Tapping the consent text turns the consent off, so the login is refused with the consent
        // toast and the screen stays.
        activity.findViewById(R.id.tv_privacy).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void rememberMeRefillsTheFormOnTheNextStart() {
        LoginActivity activity = open();
        fill(activity, "13900000002", "pass888");
        // Remember me is turned on before logging in, so the account and password are kept for the
        // next start.
        activity.findViewById(R.id.btn_remember_me).performClick();
        activity.findViewById(R.id.btn_login).performClick();
        Screens.next(activity);
        // the record is written on a background thread; the next start comes after it
        TestServer.waitUntil(() -> latestRecord() != null);

        LoginActivity again = open();
        // The form is refilled after the screen opens, so the account is awaited before the
        // password and the toggle are checked.
        TestServer.waitUntil(() -> "13900000002".equals(((EditText) again.findViewById(R.id.et_user_name)).getText().toString()));
        assertEquals("pass888", ((EditTextEnhanceView) again.findViewById(R.id.et_pwd)).getEditText().getText().toString());
        assertTrue(again.findViewById(R.id.btn_remember_me).isSelected());
    }

    @Test
    public void forgotPasswordAndAgreementLinksOpenTheirScreens() {
        LoginActivity activity = open();
        activity.findViewById(R.id.btn_forget_pwd).performClick();
        assertEquals(ForgotPwdActivity.class.getName(), Screens.next(activity).getComponent().getClassName());

        TextView privacy = activity.findViewById(R.id.tv_privacy);
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.getText().length(), ClickableSpan.class);
        // The consent text holds two clickable spans: the first opens the user agreement URL and
        // the second the privacy URL, both from UrlConfig.
        assertEquals(2, links.length);
        links[0].onClick(privacy);
        Intent eula = Screens.next(activity);
        assertEquals(SimpleWebViewActivity.class.getName(), eula.getComponent().getClassName());
        assertEquals(UrlConfig.protocolUrls.resolveUrl(), eula.getStringExtra("com.lanvitor.app.iov.url"));
        links[1].onClick(privacy);
        assertEquals(UrlConfig.privacyUrls.resolveUrl(), Screens.next(activity).getStringExtra("com.lanvitor.app.iov.url"));
    }

    private static LoginUserRecord latestRecord() {
        try {
            // Room rejects main-thread queries by default, so the lookup runs on a separate
            // executor thread and get() blocks for its result; any failure is rethrown unchecked.
            return Executors.newSingleThreadExecutor().submit(() ->
                    AppDatabase.getInstance(RuntimeEnvironment.getApplication()).loginUserDao().getLatestUser()).get();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void codeLoginWithTheSmsCode() {
        LoginActivity activity = open();
        activity.findViewById(R.id.btn_switch_login_mode).performClick();
        assertEquals("验证码登录", ((TextView) activity.findViewById(R.id.tv_login_title)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_user_name)).setText("1380000");
        activity.findViewById(R.id.btn_get_code).performClick();
        // 1380000 has only 7 digits, so the phone format check fails and no code is requested.
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_user_name)).setText("13800000001");
        activity.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Once a code is sent, the button turns into a 60-second countdown.
        assertEquals("60秒后重试", ((TextView) activity.findViewById(R.id.btn_get_code)).getText().toString());

        // The test server exposes the last code it issued for this phone, so the test can type it
        // in as the user would.
        String code = server.lastSmsCode("13800000001");
        assertNotNull(code);
        ((EditTextEnhanceView) activity.findViewById(R.id.et_pwd)).getEditText().setText(code);
        activity.findViewById(R.id.btn_login).performClick();
        Intent next = Screens.next(activity);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
