/*
 * Drives the change-password and forgot-password screens under Robolectric against a test fleet
 * server, and checks the toast each wrong input gives and the password the server holds
 * afterwards. One server is started for the whole class and reset before each test, and the stored
 * user info is cleared too, so no password change or login carries over from one test to the next.
 * Fields are filled through type and buttons pressed with performClick. Before a further press on
 * the same screen the main looper is idled, so work posted by the earlier press has run. Server
 * round trips are awaited with TestServer.waitUntil on a visible outcome, not a fixed delay.
 */
package com.lanvitor.app.iov.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.lanvitor.android.iov.widget.EditTextEnhanceView;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {

    /**
     * Static because startServer creates it once and every test of the class shares it; the state
     * of each test is cleared by reset in setUp.
     */
    private static FleetServer server;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        // Clearing the held user info makes each test start logged out, and the logout checks
        // below rely on that.
        UserInfoHolder.instance.clearUserInfo();
    }

    /**
     * The input fields are EditTextEnhanceView wrappers, so the text has to go into their inner
     * EditText; the cast throws ClassCastException if the id names some other kind of view.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditTextEnhanceView) activity.findViewById(id)).getEditText().setText(text);
    }

    private static void idle() {
        // Runs the tasks now due on the main looper, so what an earlier click posted has happened
        // before the next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changePasswordChecksThenTakesEffectForTheNextLogin() {
        Screens.login("13900000002", "pass888");
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // The account line shows the number that was used to log in.
        assertEquals("13900000002", ((TextView) modify.findViewById(R.id.tv_account_value)).getText().toString());

        type(modify, R.id.et_old_pwd, "pass888");
        type(modify, R.id.et_pwd, "newpass1");
        type(modify, R.id.et_confirm_pwd, "newpass2");
        modify.findViewById(R.id.tv_right).performClick();
        // The screen catches the mismatch before any request, so its toast can be read right after
        // the click without waiting.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());

        idle();
        type(modify, R.id.et_confirm_pwd, "newpass1");
        modify.findViewById(R.id.tv_right).performClick();
        // The screen finishing marks a successful change, and the toast and the logout are checked
        // only after that.
        TestServer.waitUntil(modify::isFinishing);
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserInfoHolder.instance.isLoggedIn());
        // The password stored on the server for the account shows that the change reached it, so
        // the next login needs newpass1.
        assertEquals("newpass1", server.account("13900000002").get("password").getAsString());
    }

    @Test
    public void forgotPasswordInTwoSteps() {
        ForgotPwdActivity forgot = Robolectric.buildActivity(ForgotPwdActivity.class).setup().get();
        assertEquals("忘记密码", ((TextView) forgot.findViewById(R.id.tv_page_title)).getText().toString());
        forgot.findViewById(R.id.btn_get_code).performClick();
        // Asking for a code with an empty phone field gives the "enter your phone number" prompt.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        idle();
        type(forgot, R.id.et_user_name, "13800000001");
        forgot.findViewById(R.id.btn_get_code).performClick();
        // The code counts as sent once the server has recorded one for this number.
        TestServer.waitUntil(() -> server.lastSmsCode("13800000001") != null);
        idle();
        forgot.findViewById(R.id.btn_confirm).performClick();
        // Confirming with no code typed gives the "enter the code" prompt and stays on step one.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        idle();
        // Types a code that is sure to differ from the real one: if the server sent 000000 it
        // types 111111, otherwise 000000, so the server's wrong-code toast must follow. In step
        // one et_pwd holds the verification code.
        type(forgot, R.id.et_pwd, "000000".equals(server.lastSmsCode("13800000001")) ? "111111" : "000000");
        forgot.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        idle();
        type(forgot, R.id.et_pwd, server.lastSmsCode("13800000001"));
        forgot.findViewById(R.id.btn_confirm).performClick();
        // The title changing to "set new password" marks step two, where the same two fields are
        // reused: et_user_name takes the new password and et_pwd its confirmation.
        TestServer.waitUntil(() -> "设置新密码".equals(((TextView) forgot.findViewById(R.id.tv_page_title)).getText().toString()));

        idle();
        type(forgot, R.id.et_user_name, "reset666");
        type(forgot, R.id.et_pwd, "reset667");
        forgot.findViewById(R.id.btn_confirm).performClick();
        // Both entries have a valid length, so the only error reported is that they differ.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        idle();
        type(forgot, R.id.et_user_name, "ab");
        type(forgot, R.id.et_pwd, "ab");
        forgot.findViewById(R.id.btn_confirm).performClick();
        // Two characters break the 6 to 16 length rule even though both fields match.
        assertEquals("密码须为 6-16 位字母或数字", ShadowToast.getTextOfLatestToast());

        idle();
        type(forgot, R.id.et_user_name, "reset666");
        type(forgot, R.id.et_pwd, "reset666");
        forgot.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(forgot::isFinishing);
        // The reset works with nobody logged in, and the server stores it under the phone number.
        assertEquals("reset666", server.account("13800000001").get("password").getAsString());
    }

    @Test
    public void forgotFromChangePasswordWhileLoggedInLogsOut() {
        Screens.login("13800000001", "abc123");
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class).setup().get();
        // The forgot link on the change screen starts another screen; the intent taken from
        // Screens.next is opened as the forgot-password screen.
        modify.findViewById(R.id.tv_forgot_wd).performClick();
        Intent intent = Screens.next(modify);
        ForgotPwdActivity forgot = Screens.open(intent, ForgotPwdActivity.class);
        type(forgot, R.id.et_user_name, "13800000001");
        forgot.findViewById(R.id.btn_get_code).performClick();
        TestServer.waitUntil(() -> server.lastSmsCode("13800000001") != null);
        idle();
        type(forgot, R.id.et_pwd, server.lastSmsCode("13800000001"));
        forgot.findViewById(R.id.btn_confirm).performClick();
        TestServer.waitUntil(() -> "设置新密码".equals(((TextView) forgot.findViewById(R.id.tv_page_title)).getText().toString()));
        idle();
        type(forgot, R.id.et_user_name, "again777");
        type(forgot, R.id.et_pwd, "again777");
        forgot.findViewById(R.id.btn_confirm).performClick();

        // A reset done while logged in ends the session, so the test waits for the logout before
        // it checks the screens.
        TestServer.waitUntil(() -> !UserInfoHolder.instance.isLoggedIn());
        assertTrue(modify.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // After the logout, the next activity started on the application is the login screen, and
        // the change screen is already finishing.
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
