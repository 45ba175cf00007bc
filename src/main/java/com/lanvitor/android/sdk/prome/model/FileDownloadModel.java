/*
 * Holds the mutable state of one download: its URL, destination directory and file name, byte
 * counters and status. The target path is rebuilt by DownloadPaths on every call from path and
 * fileName. The info and temp paths are in turn derived from that target path, so changing path or
 * fileName moves all three.
 */
package com.lanvitor.android.sdk.prome.model;

import app.upgrade2.DownloadPaths;

public class FileDownloadModel {
    public static final int ST_INIT = 0;
    public static final int ST_DOWNLOADING = 1;
    public static final int ST_FINISH = 2;

    /**
     * Takes ST_INIT, ST_DOWNLOADING or ST_FINISH, but setStatus accepts any int.
     */
    public int status = ST_INIT;

    public long total;

    /**
     * soFar and total are set independently; nothing here keeps soFar at or below total.
     */
    public long soFar;

    public String path;

    public String fileName;

    public String url;

    public String getFileName() {
        return fileName;
    }

    public String getInfoFilePath() {
        // When no target path can be built, this returns null instead of passing null to
        // DownloadPaths; the target path is computed twice.
        if (getTargetFilePath() == null) {
            return null;
        }
        return DownloadPaths.getInfoFilePath(getTargetFilePath());
    }

    public String getPath() {
        return path;
    }

    public long getSoFar() {
        return soFar;
    }

    public int getStatus() {
        return status;
    }

    public String getTargetFilePath() {
        return DownloadPaths.getTargetFilePath(getPath(), getFileName());
    }

    public String getTempFilePath() {
        if (getTargetFilePath() == null) {
            return null;
        }
        return DownloadPaths.getTempFilePath(getTargetFilePath());
    }

    public long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSoFar(long soFar) {
        this.soFar = soFar;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
