/*
 * Posts the download's notifications under one id, so each new state replaces the previous one.
 * Every post goes through notify, which drops it when the shared config has showNotification off.
 * Titles and texts come from that config's labels. On API 26 and later, the constructor creates a
 * low-importance channel that builder then uses.
 */
package app.upgrade.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.lanvitor.android.sdk.prome.prompt.DefaultPromptActivity;

import app.upgrade.UpgradeManager;

/**
 * The download's notification: progress, paused, failed, and complete (a tap installs). Shown
 * only when the config's showNotification is on; its texts are the config's labels.
 */
public class UpgradeNotifier {
    static final String CHANNEL = "upgrade";

    public final int id;
    public final Context context;
    public final NotificationManager manager;

    public UpgradeNotifier(int id, Context context, NotificationManager manager) {
        this.id = id;
        this.context = context;
        this.manager = manager;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, UpgradeManager.config.getStartLabel(), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void dismiss() {
        // Removes whichever state was posted last.
        manager.cancel(id);
    }

    public void updateProgress(long done, long total) {
        // Whole percent of total, and 0 when total is zero or negative; for example, 512 of 2048
        // gives 25.
        int percent = total > 0 ? (int) (done * 100 / total) : 0;
        // Marked ongoing, so the user cannot swipe the progress away.
        notify(builder(UpgradeManager.config.getStartLabel(), percent + "%").setProgress(100, percent, false).setOngoing(true));
    }

    public void showPaused() {
        notify(builder(UpgradeManager.config.getCancelledLabel(), null));
    }

    public void showFailed() {
        notify(builder(UpgradeManager.config.getFailedLabel(), null));
    }

    public void showComplete(String filePath) {
        Intent install = new Intent(context, DefaultPromptActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("ext_type", 12);
        // The notification id serves as the request code, and FLAG_UPDATE_CURRENT replaces the
        // extras of an earlier PendingIntent with the same id.
        PendingIntent tap = PendingIntent.getActivity(context, id, install, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notify(builder(UpgradeManager.config.getFinishedLabel(), UpgradeManager.config.getInstallLabel()).setContentIntent(tap).setAutoCancel(true));
    }

    Notification.Builder builder(String title, String text) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(context, CHANNEL) : new Notification.Builder(context);
        // With a title provider set, the provider's text becomes the title and the given title
        // moves into the body, which drops the given text.
        if (UpgradeManager.config.getTitleProvider() != null) {
            text = title;
            title = UpgradeManager.config.getTitleProvider().getText();
        }
        return builder.setSmallIcon(android.R.drawable.stat_sys_download).setContentTitle(title).setContentText(text);
    }

    void notify(Notification.Builder builder) {
        if (UpgradeManager.config.showNotification) {
            manager.notify(id, builder.build());
        }
    }
}
