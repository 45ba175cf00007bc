/*
 * Drives the me tab of the main screen and the screens behind it against the fleet test server:
 * the user refreshed from the server, each row's target screen, the confirmed logout, the user
 * info list, feedback checks and storage, and the about, settings and web view screens. Each test
 * starts from a reset server, a cleared user and a fresh login. Most screens are built directly
 * with Robolectric rather than reached by tapping.
 */
package com.lanvitor.app.iov.module.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.login.LoginActivity;
import com.lanvitor.app.iov.module.login.ModifyPwdActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.device2.UrlConfig;
import app.device2.UserInfoHolder;
import fleet.FleetServer;
import fleet.TestServer;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    private static FleetServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void logIn() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // The MainActivity left by the login is what the tab helpers and the logout test act on.
        main = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
    }

    private Fragment meTab() {
        return meTab(main);
    }

    private static Fragment meTab(MainActivity main) {
        return Screens.fragment(main.getSupportFragmentManager(), MeTabFragment.class);
    }

    @Test
    public void meTabShowsTheUserRefreshedFromTheServer() {
        // The name changes on the server only after logIn, so it can show only if the tab fetches
        // the user again.
        server.account("13800000001").addProperty("displayName", "张明明");
        // A second MainActivity is built so its tab is created after the server change.
        Fragment tab = meTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView name = tab.getView().findViewById(R.id.tv_username);
        TestServer.waitUntil(() -> "张明明".equals(name.getText().toString()));
        assertEquals("蓝威车队", ((TextView) tab.getView().findViewById(R.id.tv_department_name)).getText().toString());
        // The refreshed name is also written back into UserInfoHolder, not only shown on screen.
        assertEquals("张明明", UserInfoHolder.instance.getUserInfo().getUserName());
    }

    @Test
    public void rowsOpenTheirScreens() {
        // The two arrays pair by index: each row id with the activity class its click must start.
        int[] rows = {R.id.layout_userinfo, R.id.layout_feedback, R.id.layout_about_app, R.id.layout_settings};
        Class<?>[] screens = {UserInfoActivity.class, FeedbackActivity.class, AboutAppActivity.class, SettingsActivity.class};
        for (int i = 0; i < rows.length; i++) {
            meTab().getView().findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), Screens.next(main).getComponent().getClassName());
            // Runs main-looper work due within the next second before the following row is tapped.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
    }

    @Test
    public void logoutAsksFirstThenEndsTheSessionOnTheServer() {
        meTab().getView().findViewById(R.id.btn_logout).performClick();
        // Idling lets the confirmation dialog show before its text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content);
        assertEquals("确定退出登录吗？", content.getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();

        // The main screen finishes only after the confirmed logout completes, so that is awaited
        // before the session and navigation checks.
        TestServer.waitUntil(() -> main.isFinishing());
        assertFalse(UserInfoHolder.instance.isLoggedIn());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void userInfoRowsAndThePasswordRow() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        RecyclerView list = info.findViewById(R.id.rv_item);
        // Measuring with spec 0 and laying out at phone size gives the list real child views to
        // read and click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Four rows: row 1 carries the account, and row 3 leads to the password change screen.
        assertEquals(4, list.getAdapter().getItemCount());
        TextView account = list.getChildAt(1).findViewById(R.id.value_tv);
        assertEquals("13800000001", account.getText().toString());
        list.getChildAt(3).performClick();
        assertEquals(ModifyPwdActivity.class.getName(), Screens.next(info).getComponent().getClassName());
    }

    @Test
    public void feedbackNeedsBothFieldsAndIsStoredByTheServer() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText desc = feedback.findViewById(R.id.et_desc);
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请描述您遇到的问题或建议", ShadowToast.getTextOfLatestToast());

        // new char[205] with every zero char replaced gives 205 copies of one character; the field
        // keeps only 200, and the counter reads 200/200.
        desc.setText(new String(new char[205]).replace('\0', '字'));
        assertEquals(200, desc.getText().length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.tv_text_count)).getText().toString());
        desc.setText("地图上车辆位置不刷新");
        feedback.findViewById(R.id.btn_submit).performClick();
        // Each missing field gives its own toast, the description checked before the phone.
        assertEquals("请留下您的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_phone)).setText("13800000001");
        feedback.findViewById(R.id.btn_submit).performClick();
        TestServer.waitUntil(feedback::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.feedbacks.get(0);
        assertEquals("地图上车辆位置不刷新", stored.get("content").getAsString());
        // The server stores the logged-in user's id, u1001, alongside the content.
        assertEquals("u1001", stored.get("userId").getAsString());
    }

    @Test
    public void aboutSettingsAndTheWebView() {
        AboutAppActivity about = Robolectric.buildActivity(AboutAppActivity.class).setup().get();
        assertEquals("版本 1（lanvitoriov）", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.fl_map).performClick();
        assertEquals("百度地图 SDK", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.fl_privacy).performClick();
        Intent page = Screens.next(settings);
        // The privacy row opens the web screen with the URL resolved from UrlConfig, passed under
        // the extra key the web screen reads.
        assertEquals(UrlConfig.getPrivacyUrls().resolveUrl(), page.getStringExtra("com.lanvitor.app.iov.url"));

        // Building the web screen with a URL on the test server keeps the page load local.
        Intent local = new Intent(RuntimeEnvironment.getApplication(), SimpleWebViewActivity.class)
                .putExtra("com.lanvitor.app.iov.url", server.baseUrl() + "app-privacy");
        SimpleWebViewActivity web = Robolectric.buildActivity(SimpleWebViewActivity.class, local).setup().get();
        ShadowWebView webView = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_view));
        assertEquals(server.baseUrl() + "app-privacy", webView.getLastLoadedUrl());
        assertTrue(((android.webkit.WebView) web.findViewById(R.id.web_view)).getSettings().getJavaScriptEnabled());
        assertNotNull(webView.getWebViewClient());
        // a link in the page opens in the same view
        android.webkit.WebView view = web.findViewById(R.id.web_view);
        // Returning false from shouldOverrideUrlLoading leaves the navigation to the WebView
        // itself, so a link loads in place.
        assertFalse(webView.getWebViewClient().shouldOverrideUrlLoading(view, (android.webkit.WebResourceRequest) null));
    }
}
