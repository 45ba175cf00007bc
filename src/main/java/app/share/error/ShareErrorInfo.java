/*
 * Abstract holder for one failure's exception, image paths, cache and memory details; subclasses
 * supply toString.
 */
package app.share.error;

/**
 * 数据缓存错误信息
 */
public abstract class ShareErrorInfo {

    public Exception exception;
    public String originImagePath;
    public String imageUrl;
    public String cacheInfo;
    public String memoryInfo;

    @Override
    public abstract String toString();

}
