package app.upgrade.download;

public interface DownloadListener {
    /**
     * 1 bad response, 2 mobile data forbidden, 3 network unavailable,
     * 4 insufficient storage, 5 unknown error, 6 retry later
     */
    void onError(int errorCode);

    void onComplete(String filePath);

    /**
     * totalBytes is -1 when the server sends no content length.
     */
    void onProgress(long currentBytes, long totalBytes);
}
