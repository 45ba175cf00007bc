/*
 * Static error channel shared by all callers. Callers fill fields of the shared info object
 * through the setters, and report then hands the exception and info.toString() to the listener.
 * The setters do nothing while info is null, and report does nothing unless both listener and info
 * are set.
 */
package app.share.error;

/**
 *
 * 数据缓存错误处理中心
 */
public class ShareErrorReporter {

    public static ShareErrorListener listener;

    public static ShareErrorInfo info;

    public static void setMemoryInfo(String memoryInfo) {
        if (info != null) {
            info.memoryInfo = memoryInfo;
        }
    }


    public static void setCacheInfo(String cacheInfo) {
        if (info != null) {
            info.cacheInfo = cacheInfo;
        }
    }

    public static void setException(Exception exception) {
        if (info != null) {
            info.exception = exception;
        }
    }

    public static void setOriginImagePath(String originImagePath) {
        if (info != null) {
            info.originImagePath = originImagePath;
        }
    }

    public static void setImageUrl(String imageUrl) {
        if (info != null) {
            info.imageUrl = imageUrl;
        }
    }

    public static void report() {
        if (listener != null && info != null) {
            listener.onError(info.exception, info.toString());
        }
    }

}
