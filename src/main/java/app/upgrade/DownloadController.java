/*
 * Coordinates upgrade checks and APK downloads once initialize has stored the application context,
 * checker factory, UI provider and HTTP client. Every public action except getContext and
 * registerLifecycleCallbacks does nothing until then. A check cancels the previous check task, if
 * it is still reachable, before starting a new one. A download first looks for a finished file
 * recorded on disk and installs it when its MD5 matches the saved upgrade info. Otherwise it runs
 * a DownloadTask on the background executor, tracked per URL in runningDownloads so the same URL
 * is not started twice, and the task's listener drives the notifier, the UI provider and local
 * broadcasts.
 */
package app.upgrade;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.upgrade.check.UpgradeCheckTask;
import app.upgrade.check.UpgradeCheckerFactory;
import app.upgrade.download.BackgroundExecutor;
import app.upgrade.download.DownloadListener;
import app.upgrade.download.DownloadTask;
import app.upgrade.net.JsonUpgradeChecker;
import app.upgrade.notification.UpgradeNotifier;
import app.upgrade.ui.UiProvider;
import app.upgrade.ui.UpgradeUiCallback;
import app.upgrade2.ApkInstaller;
import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;
import app.upgrade2.FileVerifier;
import app.upgrade2.UpgradeLog;

import com.lanvitor.android.sdk.prome.model.FileDownloadModel;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

import okhttp3.OkHttpClient;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public class DownloadController {

    /**
     * Set last in initialize, so the guarded methods never see half-assigned fields.
     */
    public boolean initialized = false;
    public Context context;
    /**
     * Held weakly: a task no longer referenced elsewhere may be collected, and then the next check
     * does not cancel it.
     */
    public WeakReference<UpgradeCheckTask> currentTask;
    public UpgradeNotifier notifier;
    public UiProvider uiProvider;
    public BackgroundExecutor taskQueue;
    public UpgradeCheckerFactory source;
    /**
     * An entry makes downloadApk return at once for that URL; entries are removed when the
     * download completes or reports an error. Keys are held weakly, as WeakHashMap does.
     */
    public WeakHashMap<String, DownloadTask> runningDownloads = new WeakHashMap<>();
    public OkHttpClient httpClient;

    /**
     * Registers only when the provider supplies callbacks; without them nothing is registered.
     */
    public final void registerLifecycleCallbacks(Application application) {
        if (uiProvider != null && uiProvider.getLifecycleCallbacks() != null) {
            application.registerActivityLifecycleCallbacks(uiProvider.getLifecycleCallbacks());
        }
    }

    public void dismissNotification() {
        if (initialized) notifier.dismiss();
    }

    /**
     * The flag is passed unchanged to the UI callback. Without a checker factory nothing happens.
     */
    public void showUpgradeDialog(boolean isShowSuccessful) {
        if (initialized && source != null) {
            if (currentTask != null && currentTask.get() != null) {
                currentTask.get().cancel();
            }

            // A fresh checker is taken from the factory for each check.
            UpgradeCheckTask task = new UpgradeCheckTask(source.create(), new UpgradeUiCallback(isShowSuccessful, uiProvider));
            task.start();
            currentTask = new WeakReference<>(task);
        }
    }

    public Context getContext() {
        return context;
    }

    /**
     * Calling this again replaces every collaborator and builds a new executor and notifier.
     */
    public void initialize(Application application, UpgradeCheckerFactory source, UiProvider provider, OkHttpClient httpClient) {
        this.httpClient = httpClient;
        context = application;
        this.source = source;
        uiProvider = provider;
        taskQueue = new BackgroundExecutor();
        NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notifier = new UpgradeNotifier(0, context, systemService);
        registerLifecycleCallbacks(application);
        initialized = true;
    }

    /**
     * Uses the same cancel-then-start sequence as showUpgradeDialog, but with a JSON checker for
     * the given URL and a callback created with false.
     */
    public void checkUpgradeFromUrl(String url) {
        if (initialized) {
            if (currentTask != null && currentTask.get() != null) {
                currentTask.get().cancel();
            }

            final UpgradeCheckTask task = new UpgradeCheckTask(new JsonUpgradeChecker(url), new UpgradeUiCallback(false, uiProvider));
            task.start();
            currentTask = new WeakReference<>(task);
        }
    }

    /**
     * Returns early before initialize, or while a task for the same URL is still in
     * runningDownloads.
     */
    public void downloadApk(final String url, final boolean needWifi) {
        if (!initialized) return;
        DownloadTask downloadTask = runningDownloads.get(url);
        if (downloadTask != null) {
            return;//正在下载
        }
        // The info file path comes from the URL-derived file name and the download dir, so the
        // same URL finds the same saved state.
        FileDownloadModel downloadModel = new FileDownloadModel();
        downloadModel.setUrl(url);
        downloadModel.setFileName(DownloadPaths.getFileName(url));
        downloadModel.setPath(DownloadPaths.getDownloadDir());

        FileDownloadModel existsModel = DownloadFileUtil.readDownloadModel(downloadModel.getInfoFilePath());
        // With a saved status of 2, the target file is installed only when it exists, the saved
        // upgrade info can be read and its MD5 matches. Every other outcome at this status deletes
        // the files and restarts from the fresh model.
        if (existsModel != null && existsModel.getStatus() == 2) {
            String filePath = existsModel.getTargetFilePath();//下载完成路径
            File file = new File(filePath);
            UpgradeInfo upgradeInfo = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
            if (!file.exists() || null == upgradeInfo) {
                DownloadFileUtil.deleteDownloadFiles(downloadModel);
                existsModel = null;
            } else {
                if (FileVerifier.verifyMd5(upgradeInfo.getFileMd5(), file)) {
                    ApkInstaller.install(UpgradeManager.getContext(), file);
                    return;
                } else {
                    // Clears any shown notification before the mismatched file is discarded.
                    notifier.dismiss();
                    DownloadFileUtil.deleteDownloadFiles(downloadModel);
                    existsModel = null;
                }
            }
        }

        // A saved model with any other status is reused, so its stored state carries into the new
        // task.
        FileDownloadModel model = existsModel == null ? downloadModel : existsModel;

        DownloadTask task = new DownloadTask(httpClient, model, new DownloadListener() {
            @Override
            public void onComplete(String filePath) {
                // Removed first, so a later downloadApk for this URL can start again whatever the
                // checks below decide.
                runningDownloads.remove(url);
                UpgradeLog.log("Download finish->" + filePath);
                File apkFile = new File(filePath);
                //校验升级文件
                UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                // Without saved upgrade info the file is neither verified nor announced.
                if (null == info) return;
                if (!FileVerifier.verifyMd5(info.getFileMd5(), apkFile)) {//文件校验失败～
                    notifier.dismiss();
                    // The model to delete is rebuilt from the upgrade info, not taken from the
                    // task.
                    FileDownloadModel model = DownloadFileUtil.createDownloadModel(info);
                    DownloadFileUtil.deleteDownloadFiles(model);
                    // Strategy 1 also asks the UI to download again; other strategies only show
                    // the message, with the flag set to true.
                    if (info.getUpgradeStrategy() == 1) {
                        uiProvider.showMessage("文件校验不匹配，请重新下载", false);
                        uiProvider.onRedownload(info);
                    } else {
                        uiProvider.showMessage("文件校验不匹配，请尝试重新下载", true);
                    }
                } else {
                    // The path is stored in the persisted upgrade info before the completion
                    // notice and broadcast.
                    saveFinishedPath(info, filePath);
                    notifier.showComplete(filePath);
                    broadcastFileReady(filePath);
                }
            }

            // Sends action type 3 with the file path, delivered only inside this process through
            // LocalBroadcastManager.
            public final void broadcastFileReady(String filePath) {
                Intent intent = new Intent("prome.download.action");
                intent.putExtra("ext_download_action_type", 3);
                intent.putExtra("ext_download_file", filePath);
                LocalBroadcastManager.getInstance(UpgradeManager.getContext()).sendBroadcast(intent);
            }

            @Override
            public void onProgress(long finished, long total) {
                // Each progress callback updates the notification and sends action type 1 with
                // both counts cast to int.
                notifier.updateProgress(finished, total);
                Intent intent = new Intent("prome.download.action");
                intent.putExtra("ext_download_action_type", 1);
                intent.putExtra("ext_download_progress", (int) finished);
                intent.putExtra("ext_download_total", (int) total);
                LocalBroadcastManager.getInstance(UpgradeManager.getContext()).sendBroadcast(intent);
            }

            @Override
            public void onError(int errorCode) {
                UpgradeLog.log("Downloading pause->" + errorCode);
                // Codes 2 and 6 show the paused notification; code 4 and every other code show the
                // failed one, each followed by its own UI reaction.
                if (errorCode == 2) {
                    // mobile data while the download waits for Wi-Fi: the Wi-Fi hint asks to go on
                    notifier.showPaused();
                    uiProvider.showWifiHint();
                } else if (errorCode == 6) {
                    notifier.showPaused();
                    uiProvider.onStopped();
                } else if (errorCode == 4) {
                    notifier.showFailed();
                    uiProvider.showNoSpace();
                } else {
                    notifier.showFailed();
                    if (errorCode == 3) {
                        uiProvider.showMessage("网络异常，请检查网络继续下载", false);
                    } else {
                        uiProvider.showMessage("下载中断", false);
                    }
                }
                // Removed after the UI reaction, so this URL can be started again.
                runningDownloads.remove(url);
            }


            public final void saveFinishedPath(UpgradeInfo info, String filePath) {
                info.setLocalFinishFilePath(filePath);
                DownloadFileUtil.saveUpgradeInfo(info, DownloadPaths.getUpgradeInfoPath());
            }

        }, needWifi);
        // Registered before execution, so a second call that arrives while the task is still
        // queued is ignored.
        runningDownloads.put(url, task);
        taskQueue.execute(task);
    }
}
