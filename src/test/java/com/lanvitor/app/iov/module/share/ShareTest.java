/*
 * Tests sharing a device's location, and text or link shares driven by the router, to WeChat and
 * QQ. Neither app is present: setUp replaces the WeChat API held by ShareSdk with a proxy that
 * records each request and turns a delivered intent into a response, and QQ's result is fed back
 * to its share activity. A package is installed in Robolectric's package manager only when a test
 * wants the app to seem present; leaving it out is how the missing-app path is reached. Before
 * each test, after the server, stored user and queued share callbacks are cleared, the test logs
 * in. It then checks the request that was built and the toast or callback result that the answer
 * produces.
 */
package com.lanvitor.app.iov.module.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.lanvitor.android.sdk.shareaction.activity.QQShareActivity;
import com.lanvitor.app.iov.R;
import com.lanvitor.app.iov.Screens;
import com.lanvitor.app.iov.model.vo.DeviceVO;
import com.lanvitor.app.iov.module.MainActivity;
import com.lanvitor.app.iov.module.device.ViewDeviceActivity;
import com.lanvitor.app.iov.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import app.device2.UserInfoHolder;
import app.share.ShareSdk;
import app.share2.ApiUrls;
import app.lib.common.router.core.Router;
import app.share.callback2.ShareHandlerRegistry;
import core.action.ActionRouter;
import fleet.FleetServer;
import fleet.TestServer;

/**
 * WeChat and QQ are not here: a share is read back where it is handed to their SDKs, and their
 * answers are delivered to the entry activities as the apps would send them.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * Started once in startServer, shared by all tests, and reset in setUp.
     */
    private static FleetServer server;

    /** WeChat requests as the real SDK was handed them; handleIntent reads an answer as WeChat sends it. */
    private final List<SendMessageToWX.Req> sent = new ArrayList<>();

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() {
        server.reset();
        UserInfoHolder.instance.clearUserInfo();
        // a share whose answer never came stays queued: each test starts with none
        ShareHandlerRegistry.INSTANCE.clear();
        Screens.login("13800000001", "abc123");
        // The real API is kept so that each method other than sendReq and handleIntent is passed
        // on to it unchanged.
        IWXAPI real = ShareSdk.getWxApi();
        // Setting the proxy into ShareSdk.wxApi makes the share code hand its requests here. sent
        // is an instance field, and JUnit 4 makes a new test instance for each method, so the list
        // starts empty in each test.
        ShareSdk.wxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "sendReq":
                    // The request is kept for the test to read, and is reported as accepted by
                    // returning true.
                    sent.add((SendMessageToWX.Req) args[0]);
                    return true;
                // handleIntent gets the intent and a handler; a Resp is built from the intent's
                // extras and passed to the handler's onResp.
                case "handleIntent":
                    ((IWXAPIEventHandler) args[1]).onResp(new SendMessageToWX.Resp(((Intent) args[0]).getExtras()));
                    return true;
                default:
                    // Any other method runs on the real API with the same arguments.
                    return method.invoke(real, args);
            }
        });
    }

    private static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // Registers a package under the given name so the app counts as installed; only the name
        // is set.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** The device details' "share real location", then a channel of the share dialog. */
    private static void shareTo(int channel) {
        // The device carries only its IMEI and plate, and the share title uses the plate.
        DeviceVO car = new DeviceVO("860000000000001");
        car.setPlateNumber("浙A12345");
        ViewDeviceActivity details = Screens.open(new Intent(RuntimeEnvironment.getApplication(), ViewDeviceActivity.class)
                .putExtra(ViewDeviceActivity.EXTRA_DEVICE, car), ViewDeviceActivity.class);
        // tv_right on the details screen opens the share dialog.
        details.findViewById(R.id.tv_right).performClick();
        // The dialog may not be up yet right after the click, so the test waits until the latest
        // dialog has the channel's button.
        TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(channel) != null);
        ShadowDialog.getLatestDialog().findViewById(channel).performClick();
    }

    /** The QQ share activity that the channel started (from the app's context). */
    private static QQShareActivity openQqShare() {
        Intent[] started = new Intent[1];
        // A one-element array holds the intent because a lambda may only capture effectively final
        // locals. Each check pops the next started activity, so intents for other screens are used
        // up until the QQ one comes.
        TestServer.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent() != null && QQShareActivity.class.getName().equals(started[0].getComponent().getClassName()));
        // The activity is built from the very intent that was started, and only created, not
        // resumed.
        return Robolectric.buildActivity(QQShareActivity.class, started[0]).create().get();
    }

    private static String latestToastText() {
        // Reads the text of a toast that has a custom view, from its tv_toast_message field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void aLocationSharedToAWeChatFriendIsAPageWithItsThumbnailAndItsResultIsToasted() {
        // With WeChat marked as installed, the share goes on to sendReq.
        install("com.tencent.mm");
        shareTo(R.id.btn_wechat);
        TestServer.waitUntil(() -> !sent.isEmpty());
        SendMessageToWX.Req req = sent.get(0);
        // The friend channel sends to the session scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        // The link is plain http to share/location, with a token of word characters that ends in a
        // literal ".24h".
        assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.matches("http://.*/share/location\\?token=\\w+\\.24h"));
        // the page's parameters are URL encoded
        assertTrue(ApiUrls.buildUrl("share/location", java.util.Collections.singletonMap("token", "a b&c=中")).endsWith("share/location?token=a%20b%26c%3D%E4%B8%AD"));
        // The title joins the "share real location" text and the plate.
        assertEquals("分享实时位置 浙A12345", req.message.title);
        // The thumbnail must be present and at most 32768 bytes.
        assertTrue(req.message.thumbData.length > 0 && req.message.thumbData.length <= 32768);

        // WeChat answers through the entry activity
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        // ERR_OK is the success code, which the app toasts as a successful share.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        // toBundle writes the response into the extras that the entry activity is given, and the
        // proxy's handleIntent turns them back into a Resp.
        resp.toBundle(answer);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).create();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // Once the answer has been handled, no callback is left in the registry.
        assertTrue(ShareHandlerRegistry.INSTANCE.callbacks.isEmpty());
    }

    @Test
    public void withoutWeChatTheShareStopsWithItsMessageAndLeavesNoCallbackQueued() {
        // No package is installed, so the moments channel must stop before any request.
        shareTo(R.id.btn_wechat_circle);
        // The toast is awaited until it has a view, because its text is read from that view.
        TestServer.waitUntil(() -> ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() != null);
        assertEquals("您未安装微信，请安装后重新尝试", latestToastText());
        // The callback queue must end empty even though no answer ever came.
        TestServer.waitUntil(() -> ShareHandlerRegistry.INSTANCE.callbacks.isEmpty());
        // Nothing reached sendReq.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void aLocationSharedToQqGoesThroughTheQqActivityAndACancelIsToasted() {
        install("com.tencent.mobileqq");
        shareTo(R.id.btn_qzone);
        QQShareActivity qq = openQqShare();
        // Tencent.lastTarget and lastRequest hold what the QQ channel handed over; the zone
        // channel names its target "qzone".
        assertEquals("qzone", Tencent.lastTarget);
        assertTrue(Tencent.lastRequest.getString("targetUrl").contains("/share/location?token="));
        // The request that QQShareActivity started for a result is answered with RESULT_CANCELED
        // and no data, as a share cancelled in QQ would be.
        shadowOf(qq).receiveResult(shadowOf(qq).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("取消分享", ShadowToast.getTextOfLatestToast());
        // The QQ activity finishes once it has the result.
        assertTrue(qq.isFinishing());
    }

    @Test
    public void aPageSharesTextThroughTheRouterAndGetsTheResultByItsRouterId() throws Exception {
        install("com.tencent.mm");
        // Logging in again gives the intent that is opened as MainActivity, which serves as the
        // calling page.
        Activity page = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        List<Map<String, Object>> results = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        // The value from ActionRouter.listen is passed under Router.ROUTER_ID, and each result
        // delivered to the listener is added to results.
        params.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> results.add(result)));
        params.put("text", "今日行程已结束");
        // The router is called with a target name, a method name and the parameter map.
        Router.call(page, "WechatSharer", "shareTextToSession", params);
        TestServer.waitUntil(() -> !sent.isEmpty());
        // A text share sends a WXTextObject that carries the text.
        assertEquals("今日行程已结束", ((WXTextObject) sent.get(0).message.mediaObject).text);

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(answer)).create();
        TestServer.waitUntil(() -> !results.isEmpty());
        // A successful answer comes back to the page as shareResult 1.
        assertEquals(1, results.get(0).get("shareResult"));
        assertEquals("分享成功", latestToastText());
    }

    @Test
    public void aLinkWithoutAThumbnailGoesToMomentsWithoutOne() throws Exception {
        install("com.tencent.mm");
        Activity page = Screens.open(Screens.login("13800000001", "abc123"), MainActivity.class);
        Map<String, Object> params = new HashMap<>();
        // A listener that ignores results still gives the call a router id.
        params.put(Router.ROUTER_ID, ActionRouter.listen((id, result) -> { }));
        params.put("title", "浙A12345 的行程");
        params.put("shareURLString", "https://example.com/trip/1");
        Router.call(page, "WechatSharer", "shareToTimeline", params);
        TestServer.waitUntil(() -> !sent.isEmpty());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        assertEquals("https://example.com/trip/1", ((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl);
        // With no thumbURLString, the message has no thumbnail at all.
        assertEquals(null, sent.get(0).message.thumbData);

        // a thumbnail that is not found is not taken for an image: the link goes without one
        params.put("thumbURLString", server.baseUrl() + "app/thumb/missing.png");
        // params is reused, so the title and link stay the same; only the thumbnail URL is added,
        // pointing at a file that the test server does not serve.
        Router.call(page, "WechatSharer", "shareToTimeline", params);
        TestServer.waitUntil(() -> sent.size() == 2);
        // Either no thumbnail or an empty one passes.
        assertTrue(sent.get(1).message.thumbData == null || sent.get(1).message.thumbData.length == 0);
    }

    @Test
    public void aLocationSharedToMomentsAndToAQqFriendBuildsTheirRequests() {
        install("com.tencent.mm");
        install("com.tencent.mobileqq");
        shareTo(R.id.btn_wechat_circle);
        TestServer.waitUntil(() -> !sent.isEmpty());
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, sent.get(0).scene);
        // Moments uses the timeline scene and links to the location page.
        assertTrue(((WXWebpageObject) sent.get(0).message.mediaObject).webpageUrl.contains("/share/location?token="));

        // The same test then shares to a QQ friend, with both apps installed.
        shareTo(R.id.btn_qq);
        openQqShare();
        // The friend channel's target is "qq".
        assertEquals("qq", Tencent.lastTarget);
        assertEquals("分享实时位置 浙A12345", Tencent.lastRequest.getString("title"));
        // The imageUrl handed to QQ is the path of a file that exists on disk.
        assertTrue(new File(Tencent.lastRequest.getString("imageUrl")).isFile());
    }
}
