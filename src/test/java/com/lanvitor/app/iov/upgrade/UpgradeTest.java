/*
 * Drives the app's upgrade flow under Robolectric against one shared TestServer. Each test makes
 * UpgradeManager check for a version, then finds the DefaultPromptActivity intents that the check
 * starts and opens them. It clicks the pages' buttons and checks the download, the MD5 check and
 * the install intent. The server is reset before and after each test, so a property set through
 * server.upgrade() lasts for one test only. setUp clears static caches, gives the download folder
 * free space and selects a Wi-Fi network; tests change these to reach the mobile, offline and
 * no-space cases. tearDown destroys every prompt that was opened.
 */
package com.lanvitor.app.iov.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.lanvitor.android.sdk.prome.prompt.DefaultPromptActivity;
import com.lanvitor.app.iov.R;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.upgrade.UpgradeManager;
import com.lanvitor.android.sdk.prome.model.FileDownloadModel;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;
import app.upgrade2.FileVerifier;
import fleet.FleetServer;
import fleet.TestServer;

/** The version check against the version server stand-in, the prompt's pages, the download and the install. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Started once for the class and shared by every test; the tests depend on reset() to drop
     * what an earlier test set.
     */
    private static FleetServer server;
    private Application app;

    @BeforeClass
    public static void startServer() {
        server = TestServer.start();
    }

    @Before
    public void setUp() throws Exception {
        server.reset();
        // LocalBroadcastManager and FileProvider keep the first app they saw in static fields: in
        // this JVM that is an earlier test's app, whose files folder was another one
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static to null makes the next getInstance build a new manager bound to this
        // test's app.
        instance.set(null, null);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        // the phone has room for the download (1 GB free)
        ShadowStatFs.registerStats(DownloadPaths.getDownloadDir(), 1 << 18, 1 << 18, 1 << 18);
        // With Wi-Fi the upgrade button starts the download at once; on mobile it shows the Wi-Fi
        // hint instead.
        network(ConnectivityManager.TYPE_WIFI);
    }

    /** Closes the prompts (their download receivers go), and the next app's start keeps the data file's answer. */
    @After
    public void tearDown() {
        opened.forEach(prompt -> prompt.pause().stop().destroy());
        server.reset();
    }

    private void network(int type) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A negative type means no network: the active network info becomes null, which is how
        // network(-1) makes the app offline.
        shadowOf(manager).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The next started intent that satisfies the test (others, such as the checking page, are passed over). */
    private Intent started(java.util.function.Predicate<Intent> wanted) {
        Intent[] found = new Intent[1];
        // Each poll drains the queue of started activities, so intents that are skipped here are
        // gone for later calls.
        TestServer.waitUntil(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (wanted.test(next)) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private Intent prompt(int type) {
        // An intent without ext_type reads as 0, so it never matches the positive types the tests
        // ask for.
        return started(intent -> intent.getComponent() != null
                && intent.getComponent().getClassName().equals(DefaultPromptActivity.class.getName())
                && intent.getIntExtra("ext_type", 0) == type);
    }

    /**
     * Controllers from open(), kept so that tearDown can destroy them in the order they were
     * opened.
     */
    private final java.util.List<org.robolectric.android.controller.ActivityController<DefaultPromptActivity>> opened = new java.util.ArrayList<>();

    private DefaultPromptActivity open(Intent intent) {
        // setup() runs the activity through create, start and resume, so its views are laid out
        // before the test reads them.
        opened.add(Robolectric.buildActivity(DefaultPromptActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /**
     * Shared first step: the server offers a newer release, and the page that announces it is
     * opened and checked.
     */
    private DefaultPromptActivity checkFindsAnUpdate() {
        // the release 2.1.0 is newer than the app (1.0.0)
        server.upgrade().addProperty("newVersionName", "2.1.0");
        // An unasked check (false); the up-to-date test passes true, where the answer comes back
        // as a toast.
        UpgradeManager.showDialog(false);
        DefaultPromptActivity prompt = open(prompt(2));
        assertEquals("最新版本(2.1.0)", prompt.versionText.getText().toString());
        return prompt;
    }

    @Test
    public void anUpdateIsDownloadedVerifiedAndHandedToTheInstaller() {
        // the app set the upgrade up when it started, against the version server stand-in
        assertSame(app, UpgradeManager.getContext());
        // The server host is stored without the trailing slash that baseUrl() has.
        assertEquals(server.baseUrl(), UpgradeManager.config.getServerHost() + "/");
        DefaultPromptActivity prompt = checkFindsAnUpdate();
        assertEquals(View.VISIBLE, prompt.upgradeCancelButton.getVisibility());
        prompt.upgradeNowButton.performClick();
        // The progress view shows as soon as the button is clicked, before any bytes arrive.
        assertTrue(prompt.progressView.isShown());

        Intent install = started(intent -> Intent.ACTION_VIEW.equals(intent.getAction()));
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/upgrade/iov-2.1.0.apk"));
        File apk = new File(app.getFilesDir(), "upgrade/iov-2.1.0.apk");
        // The expected hash is read from the upgrade info that the check saved.
        String md5 = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath()).getFileMd5();
        assertTrue(FileVerifier.verifyMd5(md5, apk));
        // Handing the file to the installer also finishes the prompt.
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void anInterruptedDownloadResumesFromTheBytesItHas() throws Exception {
        checkFindsAnUpdate();
        // Seeds a partial download: the first 1000 bytes go into the temp file, and a saved model
        // records 1000 bytes so far out of the full size.
        UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
        FileDownloadModel model = DownloadFileUtil.createDownloadModel(info);
        byte[] head = new byte[1000];
        try (java.io.InputStream in = new java.net.URL(info.getDownloadUrl()).openStream()) {
            new java.io.DataInputStream(in).readFully(head);
        }
        java.nio.file.Files.write(new File(model.getTempFilePath()).toPath(), head);
        model.setSoFar(head.length);
        model.setTotal(info.getFileSize());
        model.setStatus(1);
        DownloadFileUtil.saveDownloadModel(model);

        // The server must then see exactly one request, starting at byte 1000, rather than a new
        // download from 0.
        UpgradeManager.downloadApk(info.getDownloadUrl(), true);
        File apk = new File(model.getTargetFilePath());
        TestServer.waitUntil(apk::exists);
        assertEquals(java.util.Collections.singletonList(1000L), server.downloadRanges());
        // The hash covers the whole joined file, so it only matches if the rest was appended after
        // the seeded head.
        assertTrue(FileVerifier.verifyMd5(info.getFileMd5(), apk));
    }

    @Test
    public void aCorruptedDownloadIsRefusedWithItsMessageAndDeleted() {
        // With this flag, the served file no longer matches the hash that the check announced.
        server.upgrade().addProperty("corrupt", true);
        DefaultPromptActivity prompt = checkFindsAnUpdate();
        prompt.upgradeNowButton.performClick();
        // The failure arrives as a prompt that carries its text in ext_msg; the bad file is
        // deleted before the prompt is opened.
        Intent message = prompt(11);
        assertEquals("文件校验不匹配，请尝试重新下载", message.getStringExtra("ext_msg"));
        assertFalse(new File(app.getFilesDir(), "upgrade/iov-2.1.0.apk").exists());
        open(message);
        assertEquals("文件校验不匹配，请尝试重新下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutWifiTheHintAsksAndWithoutNetworkTheDownloadDoesNotStart() {
        DefaultPromptActivity prompt = checkFindsAnUpdate();
        network(ConnectivityManager.TYPE_MOBILE);
        prompt.upgradeNowButton.performClick();
        assertTrue(prompt.wifiHintView.isShown());
        // Going offline from the hint: showUpgradeDialog returns to the page with the upgrade
        // button so that it can be clicked again.
        network(-1);
        prompt.showUpgradeDialog();
        prompt.upgradeNowButton.performClick();
        assertEquals("无法连接网络", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tooLittleStorageShowsTheNoSpacePage() {
        checkFindsAnUpdate();
        // 100 blocks with 0 free and 0 available, so the folder has 0 bytes of room.
        ShadowStatFs.registerStats(DownloadPaths.getDownloadDir(), 100, 0, 0);
        // Calls the download directly; the space check happens before any bytes are fetched.
        UpgradeManager.downloadApk(DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath()).getDownloadUrl(), true);
        DefaultPromptActivity page = open(prompt(8));
        assertTrue(page.noSpaceView.isShown());
    }

    @Test
    public void anAskedCheckSaysUpToDateWhenTheServersVersionNameIsNotNewer() {
        // the release is the app's own version (1.0.0)
        UpgradeManager.showDialog(true);
        open(prompt(3));
        assertEquals("已经是最新版", ShadowToast.getTextOfLatestToast());
        // the check's request and answer are logged
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("=FengChe=").stream().anyMatch(log -> log.msg.contains("needUpgrade")));

        // With this flag the check itself fails, and the app shows the failure page and its toast.
        server.upgrade().addProperty("fail", true);
        UpgradeManager.showDialog(true);
        open(prompt(4));
        assertEquals("更新失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpgradePushRunsTheCheckFromItsMessageAndAForcedUpdateCannotBeDismissed() {
        // A JPush custom message: msgType 99 in the extra, and the message JSON holds the upgrade
        // answer, which the server was never given here.
        Intent push = new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED")
                .setPackage(app.getPackageName())
                .putExtra("cn.jpush.android.EXTRA", "{\"msgType\":\"99\"}")
                .putExtra("cn.jpush.android.MESSAGE", "{\"needUpgrade\":true,\"upgradeStrategy\":\"FORCE\",\"newVersionName\":\"3.0.0\","
                        + "\"newVersionCode\":\"300\",\"downloadUrl\":\"" + server.baseUrl() + "app/download/iov-3.0.0.apk\",\"upgradeCopy\":\"安全更新\"}");
        app.sendBroadcast(push);
        DefaultPromptActivity prompt = open(prompt(2));
        assertEquals("最新版本(3.0.0)", prompt.versionText.getText().toString());
        // The FORCE strategy hides the cancel button and shows the forced-update text.
        assertEquals(View.GONE, prompt.upgradeCancelButton.getVisibility());
        assertEquals(View.VISIBLE, prompt.forceUpgradeText.getVisibility());
        // A tap on the page content leaves a forced update open.
        prompt.contentContainer.performClick();
        assertFalse(prompt.isFinishing());
    }
}
