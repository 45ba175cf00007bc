/*
 * Polls the saved download state on the main thread and copies it into the prompt activity's
 * progress bar and percentage text. execute() starts the loop and run() re-posts itself every
 * INTERVAL. cancelTask() is the only way the loop stops.
 */
package deps.ext.android.common.upgrade.task;

import android.os.Handler;
import android.os.Looper;

import com.lanvitor.android.sdk.prome.model.FileDownloadModel;
import com.lanvitor.android.sdk.prome.model.UpgradeInfo;
import com.lanvitor.android.sdk.prome.prompt.DefaultPromptActivity;

import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;

/**
 * While the progress page shows, reads the saved download state every half second and shows it
 * (the page also gets live progress by broadcast).
 */
public class DownloadTask implements Runnable {
    /**
     * Poll period in milliseconds.
     */
    static final long INTERVAL = 500;

    public final DefaultPromptActivity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadTask(DefaultPromptActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs the first poll on the next main-loop turn, with no delay.
     */
    public void execute() {
        handler.post(this);
    }

    /**
     * Removes the pending re-post; the mayInterrupt flag has no effect here.
     */
    public void cancelTask(boolean mayInterrupt) {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // No saved upgrade info means no model, so this round shows nothing but still reschedules.
        UpgradeInfo info = DownloadFileUtil.readUpgradeInfo(DownloadPaths.getUpgradeInfoPath());
        FileDownloadModel model = info == null ? null
                : DownloadFileUtil.readDownloadModel(DownloadFileUtil.createDownloadModel(info).getInfoFilePath());
        // A positive total guards the percentage division below and skips rounds before the size
        // is known.
        if (model != null && model.getTotal() > 0 && activity.progressBar != null) {
            activity.progressBar.setMax((int) model.getTotal());
            activity.progressBar.setProgress((int) model.getSoFar());
            // Integer percent, e.g. soFar 250 of total 1000 gives 25.0, shown as "25%".
            activity.progressText.setText((int) (model.getSoFar() * 100f / model.getTotal()) + "%");
        }
        // Reschedules on every round, whether or not anything was shown.
        handler.postDelayed(this, INTERVAL);
    }
}
