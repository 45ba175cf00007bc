/*
 * Static entry point for the upgrade library. It holds one shared DownloadController, a lazily
 * built OkHttpClient and a mutable UpgradeConfig that callers adjust before init. The init methods
 * chain, each filling in a default: first a checker factory built on the shared client, then the
 * default UI provider, before initWithUi hands everything to the controller. The other static
 * methods forward to the controller. Its guarded actions do nothing until init has run, and
 * getContext returns null before then.
 */
package app.upgrade;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import app.upgrade.check.UpgradeCheckerFactory;
import app.upgrade.net.DefaultCheckerFactory;
import app.upgrade.ui.DefaultUiProvider;
import app.upgrade.ui.UiProvider;

import com.lanvitor.android.sdk.prome.R;

import okhttp3.OkHttpClient;

import java.util.HashSet;
import java.util.Set;

public class UpgradeManager {

    /**
     * Built once by getHttpClient and shared by the checker factory and the controller.
     */
    public static OkHttpClient httpClient;


    public static UpgradeConfig config = new UpgradeConfig();

    public final static DownloadController controller = new DownloadController();

    /**
     * Not synchronized. The logging interceptor is added only if autoCheck is true at the first
     * call; later config changes do not alter the built client.
     */
    public static OkHttpClient getHttpClient() {
        if (httpClient == null) {
            if (UpgradeManager.config.isAutoCheck()) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.addInterceptor(new LoggingInterceptor());
                httpClient = builder.build();
            } else {
                httpClient = new OkHttpClient.Builder().build();
            }
        }
        return httpClient;
    }


    /**
     * The constructor turns on autoCheck and showNotification and sets three retries, a buffer
     * size of 10 * 1024 = 10240, a progress interval of 500, the bundled layouts and fixed labels.
     * All other fields stay null, false or 0 until set.
     */
    public static class UpgradeConfig {


        public String versionName;
        public boolean showNotification;
        public boolean autoCheck;
        public boolean forceUpdate;
        public int retryCount;
        public Set<Class<? extends Activity>> excludedActivities = new HashSet<>();
        public String downloadPath;
        public TextProvider titleProvider;
        //操作的view layout资源文件
        public int checkingViewLayout;
        public int dialogLayout;
        public int downloadViewLayout;
        public int wifiHintLayout;
        public long bufferSize;
        public long progressInterval;
        public String apiUrl;
        //操作的文字显示
        public String startLabel;
        public String finishedLabel;
        public String cancelledLabel;
        public String failedLabel;
        public String installLabel;
        /** No "已经是最新版" toast when a check finds nothing. */
        public boolean silent;
        /** The version server: 1 dev, 2 pre, 3 online, 4 serverHost. */
        public int serverEnv;
        public String serverHost;
        public String appCode;
        public String subType;
        public TokenProvider tokenProvider;


        public UpgradeConfig() {
            this.autoCheck = true;
            this.showNotification = true;
            this.retryCount = 3;
            this.bufferSize = 10 * 1024;
            this.progressInterval = 500;
            this.checkingViewLayout = R.layout.prome_upgrade_checking_view;
            this.dialogLayout = R.layout.prome_upgrade_dialog_v2;
            this.downloadViewLayout = R.layout.prome_download_view;
            this.wifiHintLayout = R.layout.prome_wifi_hint_view;
            this.startLabel = "下载更新";
            this.finishedLabel = "下载完成";
            this.cancelledLabel = "下载中断";
            this.failedLabel = "下载失败";
            this.installLabel = "点击安装";
        }

        /**
         * Locks the object that UpgradeManager.config refers to. The lock guards the set only
         * against writers that synchronize on the same object.
         */
        public boolean isActivityAllowed(Class<? extends Activity> activityClazz) {
            synchronized (UpgradeManager.config) {
                return !excludedActivities.contains(activityClazz);
            }
        }

        public String getVersionName() {
            return versionName;
        }

        public int getCheckingViewLayout() {
            return checkingViewLayout;
        }

        public int getDownloadViewLayout() {
            return downloadViewLayout;
        }

        public long getBufferSize() {
            return bufferSize;
        }

        public long getProgressInterval() {
            return progressInterval;
        }

        public String getFinishedLabel() {
            return finishedLabel;
        }

        public String getStartLabel() {
            return startLabel;
        }

        public String getFailedLabel() {
            return failedLabel;
        }

        public String getInstallLabel() {
            return installLabel;
        }

        public String getCancelledLabel() {
            return cancelledLabel;
        }

        public String getApiUrl() {
            return apiUrl;
        }

        public int getRetryCount() {
            return retryCount;
        }

        public String getDownloadPath() {
            return downloadPath;
        }


        public TextProvider getTitleProvider() {
            return titleProvider;
        }

        public int getDialogLayout() {
            return dialogLayout;
        }

        public int getWifiHintLayout() {
            return wifiHintLayout;
        }

        public boolean isAutoCheck() {
            return autoCheck;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        /**
         * Setters return the config, so calls can be chained.
         */
        public UpgradeConfig setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public UpgradeConfig setShowNotification(boolean showNotification) {
            this.showNotification = showNotification;
            return this;
        }

        public UpgradeConfig setAutoCheck(boolean autoCheck) {
            this.autoCheck = autoCheck;
            return this;
        }

        public UpgradeConfig setRetryCount(int retryCount) {
            this.retryCount = retryCount;
            return this;
        }

        public boolean isSilent() {
            return silent;
        }

        public int getServerEnv() {
            return serverEnv;
        }

        public String getServerHost() {
            return serverHost;
        }

        public String getAppCode() {
            return appCode;
        }

        public String getSubType() {
            return subType;
        }

        public TokenProvider getTokenProvider() {
            return tokenProvider;
        }

        public interface TokenProvider {

            String getToken();
        }

        public interface TextProvider {

            String getText();
        }
    }

    public static void dismissNotification() {
        controller.dismissNotification();
    }

    /**
     * The flag reaches the controller's showUpgradeDialog and, from there, the UI callback.
     */
    public static void showDialog(boolean isDiff) {
        controller.showUpgradeDialog(isDiff);
    }

    /**
     * Returns the Application given to init, or null before init.
     */
    public static Context getContext() {
        return controller.getContext();
    }

    /**
     * Uses the shared HTTP client, so a client built here, with or without logging, follows
     * autoCheck at the moment of this call.
     */
    public static void init(Application application) {
        initWithSource(application, new DefaultCheckerFactory(UpgradeManager.getHttpClient()));
    }

    public static void initWithSource(Application application, UpgradeCheckerFactory source) {
        initWithUi(application, source, new DefaultUiProvider());
    }

    /**
     * When showNotification is set, a check starts right after initialization, with the flag
     * false.
     */
    public static void initWithUi(Application application, UpgradeCheckerFactory source, UiProvider uiProvider) {
        controller.initialize(application, source, uiProvider, UpgradeManager.getHttpClient());
        if (UpgradeManager.config.showNotification) {
            showDialog(false);
        }
    }

    public static void checkUpgrade(String url) {
        controller.checkUpgradeFromUrl(url);
    }

    /**
     * The second argument becomes the controller's needWifi flag.
     */
    public static void downloadApk(String url, boolean download) {
        controller.downloadApk(url, download);
    }
}
