/*
 * Downloads the file described by a download model into a temp file, then renames it to the target
 * path. When the saved partial file looks consistent, it resumes with an HTTP Range request. run()
 * works on the calling thread and sends progress, completion and numeric error codes to the
 * listener. Between buffers it stops on cancel and throws on lost network, or on lost Wi-Fi when
 * wifiOnly is set. The model's progress, total and status change as it goes and are saved whenever
 * run() ends.
 */
package app.upgrade.download;

import android.os.SystemClock;
import android.text.TextUtils;

import app.upgrade.UpgradeManager;
import app.upgrade2.ApkInstaller;
import app.upgrade2.DownloadFileUtil;
import app.upgrade2.DownloadPaths;

import com.lanvitor.android.sdk.prome.model.FileDownloadModel;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.SocketException;

import javax.net.ssl.SSLException;

public class DownloadTask implements Runnable {
    private OkHttpClient client;
    private FileDownloadModel model;
    private DownloadListener listener;

    private boolean wifiOnly;
    private volatile boolean cancelled = false;
    /**
     * Byte count and elapsed-realtime time of the last progress report, used to throttle
     * onProgress.
     */
    private long lastReportedBytes = 0;
    private long lastReportTime = 0;

    public DownloadTask(OkHttpClient client, FileDownloadModel model, DownloadListener listener, boolean wifiOnly) {
        this.client = client;
        this.model = model;
        this.listener = listener;
        this.wifiOnly = wifiOnly;
    }

    //region private methods

    private boolean isPartialFileValid() {
        File tempFile = new File(model.getTempFilePath());
        long sofar = model.getSoFar();
        long tempLength = tempFile.length();
        long total = model.getTotal();

        // Reusable only if bytes were recorded, the file holds at least that many, and with a
        // known total the file is no longer than the total and not yet complete. For example,
        // soFar 4000, file 4096 and total 10000 pass, while soFar 5000 with a 3000-byte file
        // fails.
        boolean validLength = sofar != 0 && tempLength >= sofar && (total == -1 || (tempLength <= total && sofar < total));

        return validLength;
    }

    /**
     * Returns true to stop quietly on cancel, but throws on lost network or lost Wi-Fi, which
     * handleError turns into code 3 or 2.
     */
    private boolean checkInterrupted() {
        if (cancelled) {
            return true;
        }

        if (!ApkInstaller.isNetworkAvailable()) {
            throw new NetworkUnavailableException();
        }

        if (wifiOnly && !ApkInstaller.isWifiConnected()) {
            throw new MobileDataForbiddenException();
        }

        return false;
    }

    private void deleteExistingFiles() {
        DownloadPaths.deleteFile(model.getTempFilePath());
        DownloadPaths.deleteFile(model.getTargetFilePath());
    }

    private RandomAccessFile openTempFile(boolean partial, long total) throws IOException {
        String tempFilePath = model.getTempFilePath();
        if (TextUtils.isEmpty(tempFilePath)) {
            throw new RuntimeException("found invalid internal destination path, empty");
        }
        File tempFile = new File(tempFilePath);
        if (!tempFile.exists()) {
            if (!tempFile.createNewFile()) {
                throw new IOException(DownloadPaths.format("create new file error  %s", tempFile.getAbsolutePath()));
            }
        }

        RandomAccessFile randomAccessFile = new RandomAccessFile(tempFile, "rw");

        // Free space must cover the growth still needed to reach the total. A 10 MB total with a 4
        // MB file needs 6 MB free, or the file is closed and error 4 follows. A total of 0 or -1
        // skips the check.
        if (total > 0) {
            long extendLength = total - randomAccessFile.length();
            long available = DownloadPaths.getAvailableSpace(tempFilePath);
            if (available < extendLength) {
                randomAccessFile.close();
                throw new InsufficientStorageException();
            }
        }

        if (partial) {
            // Writing resumes at the recorded count, so bytes past it from an earlier run are
            // overwritten.
            randomAccessFile.seek(model.getSoFar());
        }

        return randomAccessFile;
    }

    /**
     * Socket and TLS failures go through scheduleRetry, which still ends by reporting an error
     * code after a pause.
     */
    private void handleError(Exception e) {
        if (e instanceof InvalidResponseException) {
            listener.onError(1);
        } else if (e instanceof NetworkUnavailableException) {
            listener.onError(3);
        } else if (e instanceof MobileDataForbiddenException) {
            listener.onError(2);
        } else if (e instanceof InsufficientStorageException) {
            listener.onError(4);
        } else if (e instanceof SocketException || e instanceof SSLException) {
            scheduleRetry();
        } else {
            listener.onError(5);
        }
    }

    /**
     * After one second the code comes from the current network state. It is 2 if Wi-Fi is required
     * but only another network is up, and 6 if any network is up and Wi-Fi is not required.
     * Anything else, including wifiOnly with Wi-Fi connected, gives 3.
     */
    private void scheduleRetry() {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (wifiOnly && ApkInstaller.isNetworkAvailable() && !ApkInstaller.isWifiConnected()) {
            listener.onError(2);
        } else if (!wifiOnly && ApkInstaller.isNetworkAvailable()) {
            listener.onError(6);
        } else {
            listener.onError(3);
        }
    }

    private void notifyComplete() {
        listener.onComplete(model.getTargetFilePath());
    }

    /**
     * soFar is stored on every buffer, but onProgress fires only when both more than the
     * configured buffer size in bytes and more than the progress interval have passed since the
     * last report.
     */
    private void updateProgress(long currentBytes, long totalBytes) {
        model.setSoFar(currentBytes);
        long now = SystemClock.elapsedRealtime();
        long bytesDiff = currentBytes - lastReportedBytes;
        long timeDiff = now - lastReportTime;

        //avoid reporting progress too fast
        if (bytesDiff > UpgradeManager.config.getBufferSize() && timeDiff > UpgradeManager.config.getProgressInterval()) {
            listener.onProgress(currentBytes, totalBytes);
            lastReportedBytes = currentBytes;
            lastReportTime = now;
        }

    }

    private void renameTempToTarget() {
        String tempFilePath = model.getTempFilePath();
        String targetFilePath = model.getTargetFilePath();
        File tempFile = new File(tempFilePath);
        File targetFile = new File(targetFilePath);
        // An old target is removed first so it does not stand in the way of the rename.
        if (targetFile.exists()) {
            targetFile.delete();
        }
        tempFile.renameTo(targetFile);
        tempFile.delete();
    }

    //endregion

    @Override
    public void run() {
        // Lowers this thread's priority so the download competes less with the UI thread.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

        boolean partialValid = isPartialFileValid();
        if (!partialValid) {
            // Without a usable partial file, both files are removed so the download starts from
            // byte zero.
            deleteExistingFiles();
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(model.getUrl())
                .cacheControl(CacheControl.FORCE_NETWORK);
        if (partialValid) {
            requestBuilder.addHeader("Range", DownloadPaths.format("bytes=%d-", model.getSoFar()));
        }

        RandomAccessFile output = null;
        Response response = null;
        try {
            Call call = client.newCall(requestBuilder.build());
            response = call.execute();
            boolean okResponse = response.code() == 200;
            // A 206 counts only when a Range was sent. A 200 carries the whole file, so writing
            // restarts from zero even after a Range request.
            boolean partialResponse = response.code() == 206 && partialValid;

            if (!(okResponse || partialResponse)) {
                throw new InvalidResponseException();
            }

            long total = model.getTotal();
            // For a 206 the saved total is kept, since the body length covers only the remaining
            // bytes. contentLength is -1 when the server gives none.
            if (okResponse || total <= 0) {
                total = response.body().contentLength();
                model.setTotal(total);
            }

            // openTempFile seeks only for a partial response, matching this starting count.
            long localSoFar = partialResponse ? model.getSoFar() : 0;
            // 1: downloading
            model.setStatus(1);
            output = openTempFile(partialResponse, total);
            InputStream inputStream = response.body().byteStream();
            byte[] buff = new byte[8192];
            int len;

            while ((len = inputStream.read(buff)) != -1) {
                output.write(buff, 0, len);
                localSoFar += len;
                updateProgress(localSoFar, total);
                if (checkInterrupted()) {
                    break;
                }

            }

            // Without a content length (-1) the whole body has come when the stream ends uncancelled.
            if (localSoFar == total || (total < 0 && !cancelled)) {
                // With total 10000, reaching 10000 completes. A stream that stops at 9000 leaves
                // the temp file and soFar 9000 for a later resume.
                renameTempToTarget();
                // 2: complete
                model.setStatus(2);
                notifyComplete();
            }
        } catch (Exception e) {
            // This also catches the runtime exceptions from checkInterrupted and openTempFile, so
            // each failure reaches the listener as a code.
            handleError(e);
        } finally {
            try {
                if (output != null) {
                    output.close();
                }
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
            }
            // Saved on success, failure and cancel alike, so the next run can resume from the
            // recorded soFar and total.
            DownloadFileUtil.saveDownloadModel(model);
        }
    }
}
