package app.share.error;

/**
 *
 * 数据缓存错误监听
 */
public interface ShareErrorListener {

    /**
     * 错误监听处理
     *
     * @param exception 异常
     * @param info      数据信息
     */
    void onError(Exception exception, String info);
}
