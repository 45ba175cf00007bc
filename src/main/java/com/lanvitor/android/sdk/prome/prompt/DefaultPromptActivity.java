/*
 * Shows the upgrade flow as a series of pages inside one full-screen container, picking the page
 * from the integer "ext_type" extra of each intent that launches or reaches the activity.
 * dispatchIntentAction maps that code to a page swap, a toast, finishing, or verifying and
 * installing the downloaded package. Each show method inflates its page on first use, clears the
 * container and adds the page, so only one page is attached at a time. Upgrade info is read again
 * from its file at each decision instead of being kept in a field. Local broadcasts drive the
 * progress bar between onStart and onStop, and a DownloadTask polls between onResume and onPause.
 */
package com.lanvitor.android.sdk.prome.prompt;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lanvitor.android.sdk.prome.R;
import com.lanvitor.android.sdk.prome.model.FileDownloadModel;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;

import app.upgrade.UpgradeManager;
import deps.ext.android.common.upgrade.task.DownloadTask;
import app.upgrade.holder.ListenerHolder;
import app.upgrade2.ApkInstaller;
import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;
import app.upgrade2.FileVerifier;

import java.io.File;

/**
 * Handles upgrade prompts for the built-in upgrade UI.
 *
 * <p>This activity hosts the default dialogs, progress view, permission guidance, and the
 * download polling lifecycle.</p>
 */
public class DefaultPromptActivity extends Activity {

    /**
     * Root layout for every page; each show method removes all of its children before adding its
     * own page.
     */
    public RelativeLayout contentContainer;
    /**
     * Page views stay null until first shown and are then reused, so their click listeners are
     * bound only once.
     */
    public View upgradeView;
    public View defaultView;
    public View noSpaceView;
    public View writePermissionView;
    public View progressView;
    public View wifiHintView;

    /**
     * These stay null if inflateUpgradeView threw partway, which is why every use of them is
     * null-checked.
     */
    public TextView titleText, versionText, contentText, forceUpgradeText;
    public TextView upgradeNowButton, upgradeCancelButton;
    public TextView progressText;
    public ProgressBar progressBar;

    public View wifiResumeButton, wifiCancelButton;
    public View noSpaceManagerButton, noSpaceRetryButton;
    public View permissionSettingButton, permissionCancelButton;

    public View progressBackground, notificationHintView;

    /**
     * True when the upgrade strategy is 1, set by showUpgradeDialog and showProgressPage; while
     * true the back key and taps on the background cannot close the activity.
     */
    public boolean forceUpgrade;
    /**
     * The same instance is registered in onStart and unregistered in onStop, so it must not be
     * replaced between the two.
     */
    public DownloadProgressReceiver progressReceiver = new DownloadProgressReceiver();
    /**
     * Non-null only between startDownloadPolling and releaseDownloadTask.
     */
    public DownloadTask downloadTask;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.prome_act_default_upgrade);

        // The window fills the screen so that taps around the page land on the root view and can
        // close the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        contentContainer = findViewById(R.id.prome_upgrade_root_view);

        contentContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before any upgrade info is read, forceUpgrade is false, so a tap on the
                // background closes the activity.
                if (!forceUpgrade) {
                    finish();
                }
            }
        });

        // The launching intent is handled here; later intents reach the activity through
        // onNewIntent.
        dispatchIntentAction();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including after finish, whatever page was showing.
        ListenerHolder.instance.finishAndRelease();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // dispatchIntentAction reads getIntent, so without this it would act on the old intent's
        // extras again.
        setIntent(intent);
        dispatchIntentAction();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with startDownloadPolling in onResume, so a polling task runs only while the
        // activity is in the foreground.
        releaseDownloadTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        startDownloadPolling();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only local broadcasts with this exact action reach progressReceiver.
        IntentFilter intentFilter = new IntentFilter("prome.download.action");
        LocalBroadcastManager.getInstance(this).registerReceiver(progressReceiver, intentFilter);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(progressReceiver);
    }

    @Override
    public void finish() {
        super.finish();
        // Plays no enter animation for the next screen and fades this one out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While forced, back events are not passed to super, so the activity never sees them and
        // cannot be closed with the back key.
        if (forceUpgrade && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    public final void dispatchIntentAction() {
        Intent intent = getIntent();
        // A missing extra gives 0, which falls to the default branch and leaves the current page
        // unchanged.
        int type = intent.getIntExtra("ext_type", 0);
        switch (type) {
            case 1:
                showDefaultView();
                break;
            case 2:
                showUpgradeDialog();
                break;
            case 3:
                finishWithLatestToast();
                break;
            case 4:
                showUpdateFailed();
                break;
            case 5:
                showProgressPage();
                break;
            case 6:
                dismiss();
                break;
            case 7:
                showWritePermissionPage();
                break;
            case 8:
                showNoSpacePage();
                break;
            case 9:
                showWifiHint();
                break;
            case 10:
                showToast(intent.getStringExtra("ext_msg"));
                break;
            case 11:
                showToast(intent.getStringExtra("ext_msg"));
                dismiss();
                break;
            case 12:
                // Verify the downloaded package and install it
                UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                if (info != null) {
                    // The model built from info is used only to find its info file path; the saved
                    // model is then read from that path.
                    FileDownloadModel downloadModel = DownloadFileUtil.readDownloadModel(
                            DownloadFileUtil.createDownloadModel(info).getInfoFilePath());
                    if (downloadModel != null) {
                        String filePath = downloadModel.getTargetFilePath();
                        File file = new File(filePath);
                        if (file.exists()) {
                            // On a checksum mismatch the downloaded files are deleted so the next
                            // download starts from scratch; on a match the file goes to the
                            // installer with the UpgradeManager context.
                            if (!FileVerifier.verifyMd5(info.getFileMd5(), file)) {
                                showToast("文件校验不匹配，请尝试重新下载");
                                DownloadFileUtil.deleteDownloadFiles(downloadModel);
                            } else {
                                ApkInstaller.install(UpgradeManager.getContext(), file);
                            }
                        }
                    }
                }
                // Reached in every branch of this case, so the activity closes whether or not an
                // install was started.
                dismiss();
                break;
            default:
                break;
        }
    }

    public final void dismiss() {
        finish();
    }

    public final void inflateDefaultView() {
        try {
            // The layout id comes from the config; any exception is ignored and leaves defaultView
            // null.
            defaultView = LayoutInflater.from(this).inflate(UpgradeManager.config.getCheckingViewLayout(), contentContainer, false);
        } catch (Exception e) {
        }
    }

    public final void inflateProgressView() {
        try {
            // attachToRoot is false because the show method adds the page itself after clearing
            // the container.
            progressView = LayoutInflater.from(this).inflate(UpgradeManager.config.getDownloadViewLayout(), contentContainer, false);
            progressText = progressView.findViewById(R.id.prome_download_progress_text);
            progressBar = (ProgressBar) progressView.findViewById(R.id.prome_download_progress);
            progressBackground = progressView.findViewById(R.id.prome_download_background);
            notificationHintView = progressView.findViewById(R.id.prome_download_notification_hint);
            applyFocusBackground(progressBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // bindClick skips a null view, so a failed inflation leaves the page without this listener
        // instead of throwing.
        bindClick(progressBackground, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With notifications enabled the page closes; otherwise the hint view is shown and
                // the page stays open.
                if (ApkInstaller.isNotificationEnabled(DefaultPromptActivity.this)) {
                    finish();
                } else {
                    setViewVisibility(notificationHintView, View.VISIBLE);
                }
            }
        });
    }

    public final void inflateWifiHintView() {
        try {
            wifiHintView = LayoutInflater.from(this).inflate(UpgradeManager.config.getWifiHintLayout(), contentContainer, false);
            wifiCancelButton = wifiHintView.findViewById(R.id.prome_wifi_hint_cancel_download);
            wifiResumeButton = wifiHintView.findViewById(R.id.prome_wifi_hint_resume_download);
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindClick(wifiCancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                // Under strategy 1, cancelling goes back to the upgrade dialog, so a forced
                // upgrade cannot be left from here; otherwise the activity closes and the
                // notification is dismissed.
                if (info != null && info.getUpgradeStrategy() == 1) {
                    showUpgradeDialog();
                } else {
                    finish();
                    UpgradeManager.dismissNotification();
                }
            }
        });

        bindClick(wifiResumeButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                if (info != null) {
                    // The second argument is false here, while the Wi-Fi path of the upgrade
                    // dialog passes true.
                    UpgradeManager.downloadApk(info.getDownloadUrl(), false);
                    showProgressPage();
                } else {
                    showToast("配置文件出现错误，请重新启动或手动检查升级");
                    finish();
                }
            }
        });
    }

    public final void inflateNoSpaceView() {
        // Uses a fixed layout rather than one from the config and has no try block, so an
        // inflation failure propagates.
        noSpaceView = LayoutInflater.from(this).inflate(R.layout.prome_no_space_dialog, contentContainer, false);
        noSpaceManagerButton = noSpaceView.findViewById(R.id.prome_no_space_manager_btn);
        noSpaceRetryButton = noSpaceView.findViewById(R.id.prome_no_space_retry_btn);

        noSpaceManagerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes false, so no package Uri is set; if no settings screen resolves, a toast
                // is shown instead. The upgrade dialog then replaces this page.
                openAppSettings(false);
                showUpgradeDialog();
            }
        });

        noSpaceRetryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Built like the no-space page: fixed layout, no exception handling, and listeners set
     * directly.
     */
    public final void inflateWritePermissionView() {
        writePermissionView = LayoutInflater.from(this).inflate(R.layout.prome_write_permission_dialog, contentContainer, false);

        permissionCancelButton = writePermissionView.findViewById(R.id.prome_write_permission_cancel);
        permissionSettingButton = writePermissionView.findViewById(R.id.prome_write_permission_setting);

        permissionCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        permissionSettingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true so the settings screen opens on this app's own details page.
                openAppSettings(true);
                showUpgradeDialog();
            }
        });
    }

    public final void inflateUpgradeView() {
        try {
            upgradeView = LayoutInflater.from(this).inflate(UpgradeManager.config.getDialogLayout(), contentContainer, false);
            titleText = upgradeView.findViewById(R.id.prome_upgrade_title);
            versionText = upgradeView.findViewById(R.id.prome_tv_upgrade_version_info);
            contentText = upgradeView.findViewById(R.id.prome_upgrade_content);
            forceUpgradeText = upgradeView.findViewById(R.id.prome_upgrade_force_content);
            upgradeNowButton = upgradeView.findViewById(R.id.prome_upgrade_now);
            upgradeCancelButton = upgradeView.findViewById(R.id.prome_upgrade_cancel);
            applyFocusBackground(upgradeNowButton);
            applyFocusBackground(upgradeCancelButton);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs network, then Wi-Fi, then readable upgrade info before downloading; without Wi-Fi
        // the Wi-Fi hint is shown, and without network only a toast appears and the dialog stays.
        bindClick(upgradeNowButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final boolean netEnabled = ApkInstaller.isNetworkAvailable();
                if (netEnabled) {
                    final boolean wifi = ApkInstaller.isWifiConnected();
                    if (wifi) {
                        UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                        if (info != null) {
                            UpgradeManager.downloadApk(info.getDownloadUrl(), true);
                            showProgressPage();
                        } else {
                            showToast("配置文件出现错误，请重新启动或手动检查升级");
                            finish();
                        }
                    } else {
                        showWifiHint();
                    }
                } else {
                    Toast.makeText(
                            UpgradeManager.getContext(),
                            "无法连接网络", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bindClick(upgradeCancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public final void showUpgradeDialog() {
        if (upgradeView == null) {
            inflateUpgradeView();
        }

        // Clearing first detaches upgradeView if it is already shown; adding a view that still has
        // a parent throws IllegalStateException.
        contentContainer.removeAllViews();
        contentContainer.addView(upgradeView);

        UpgradeInfo upgradeInfo = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
        if (upgradeInfo != null) {
            // Recomputed on each show, so the forced state follows the current upgrade info file.
            forceUpgrade = upgradeInfo.getUpgradeStrategy() == 1;

            if (titleText != null) {
                titleText.setText("新版本升级");
            }

            if (versionText != null) {
                versionText.setText(String.format("最新版本(%s)", upgradeInfo.getUpgradeVersion()));
            }

            if (contentText != null) {
                contentText.setText(upgradeInfo.getUpgradeDesc());
            }

            // A forced upgrade hides the cancel button and shows the forced-upgrade text;
            // otherwise the reverse.
            if (forceUpgrade) {
                setViewVisibility(upgradeCancelButton, View.GONE);
                setViewVisibility(forceUpgradeText, View.VISIBLE);
            } else {
                setViewVisibility(upgradeCancelButton, View.VISIBLE);
                setViewVisibility(forceUpgradeText, View.GONE);
            }

        } else {
            // Unreadable upgrade info closes the activity with a toast instead of showing an empty
            // dialog.
            finish();
            Toast.makeText(this, "升级文件解析出错", Toast.LENGTH_SHORT).show();
        }
    }

    public final void startDownloadPolling() {
        // showProgressPage does not call this method, so polling for a newly shown progress page
        // begins on the next onResume.
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            // A new task on each resume; the previous one was cancelled and cleared in onPause.
            downloadTask = new DownloadTask(this);
            downloadTask.execute();
        }
    }

    public final void releaseDownloadTask() {
        if (downloadTask != null) {
            // Clearing the field after cancelling makes repeated calls do nothing.
            downloadTask.cancelTask(true);
            downloadTask = null;
        }
    }

    public final void showWifiHint() {
        if (wifiHintView == null) {
            inflateWifiHintView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(wifiHintView);
    }

    public final void showProgressPage() {
        UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
        // Missing upgrade info closes the activity, since there is no download to show.
        if (info == null) {
            // no upgrade info to show the download of
            finish();
            return;
        }
        FileDownloadModel downloadModel = DownloadFileUtil.readDownloadModel(
                DownloadFileUtil.createDownloadModel(info).getInfoFilePath());
        // When the saved model's status is 2, the method returns without changing the page or
        // forceUpgrade.
        if (downloadModel != null && downloadModel.getStatus() == 2) {
            return;
        }
        forceUpgrade = info.getUpgradeStrategy() == 1;

        if (progressView == null) {
            inflateProgressView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(progressView);

        // A forced upgrade hides progressBackground, whose click is the only way this page closes
        // the activity.
        if (forceUpgrade) {
            progressBackground.setVisibility(View.GONE);
        } else {
            progressBackground.setVisibility(View.VISIBLE);
        }
    }

    public final void showDefaultView() {
        if (defaultView == null) {
            inflateDefaultView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(defaultView);
    }

    /**
     * Closes the activity and shows a failure toast.
     */
    public final void showUpdateFailed() {
        finish();
        Toast.makeText(this, "更新失败", Toast.LENGTH_SHORT).show();
    }

    public final void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public final void showWritePermissionPage() {
        if (writePermissionView == null) {
            inflateWritePermissionView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(writePermissionView);
    }

    public final void showNoSpacePage() {
        if (noSpaceView == null) {
            inflateNoSpaceView();
        }
        contentContainer.removeAllViews();
        contentContainer.addView(noSpaceView);
    }

    public final void finishWithLatestToast() {
        finish();
        // In silent mode the activity still closes, but no toast is shown.
        final boolean show = !UpgradeManager.config.isSilent();
        if (show) {
            Toast.makeText(this, "已经是最新版", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null-safe so a view missing after a failed inflation is skipped.
     */
    public final void bindClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * Makes the view focusable for key navigation and swaps between the focused and normal button
     * drawables as focus changes.
     */
    public final void applyFocusBackground(final View view) {
        if (view == null) {
            return;
        }
        view.setFocusable(true);
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    view.setBackgroundResource(R.drawable.prome_btn_selector_focus);
                } else {
                    view.setBackgroundResource(R.drawable.prome_btn_selector);
                }
            }
        });
    }

    /**
     * Null-safe because page fields can stay null after a failed inflation.
     */
    public final void setViewVisibility(View menuItem, int state) {
        if (menuItem != null) {
            menuItem.setVisibility(state);
        }
    }

    public final void openAppSettings(boolean trySwitchToPackage) {
        Intent intent = new Intent();
        // NEW_TASK is added to the settings intent before it is started from this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        if (trySwitchToPackage) {
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
        }
        // Checks that some activity can handle the intent, because startActivity would throw
        // ActivityNotFoundException otherwise.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "无法自动跳转，请手动设置", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Inner class so it can update this activity's views; it runs only while registered between
     * onStart and onStop.
     */
    public class DownloadProgressReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Action 1 updates progress, 2 shows the Wi-Fi hint, 3 handles a finished download,
            // and any other value is ignored.
            int action = intent.getIntExtra("ext_download_action_type", 0);

            if (action == 1) {
                int progress = intent.getIntExtra("ext_download_progress", 0);
                int total = intent.getIntExtra("ext_download_total", 0);

                if (progressBar != null) {
                    // The maximum is set to the raw total, so the bar uses the broadcast's own
                    // units without scaling.
                    progressBar.setMax(total);
                    progressBar.setProgress(progress);
                }

                if (progressText != null) {
                    // Multiplying by 100f keeps the math in float, so large counts cannot overflow
                    // an int; for example progress 512 of total 2048 gives 51200 / 2048 = 25.0,
                    // shown as "25%".
                    progressText.setText((int) ((progress * 100f) / (float) total) + "%");
                }
            } else if (action == 2) {
                showWifiHint();
            } else if (action == 3) {
                String filePath = intent.getStringExtra("ext_download_file");
                File file = new File(filePath);
                // The checksum is compared against freshly read upgrade info; if that info is
                // missing, no install happens and the activity just closes.
                UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
                if (info != null) {
                    if (FileVerifier.verifyMd5(info.getFileMd5(), file)) {
                        ApkInstaller.install(context, file);
                    } else {
                        showToast("文件校验不匹配，请尝试重新下载");
                        // Deletes using a model built from info rather than one read from disk,
                        // then shows the upgrade dialog again.
                        DownloadFileUtil.deleteDownloadFiles(DownloadFileUtil.createDownloadModel(info));
                        showUpgradeDialog();
                        // stays open so the upgrade dialog can start the download again
                        return;
                    }
                }
                // Reached after an install is started or when upgrade info is missing.
                finish();
            }
        }
    }

}
