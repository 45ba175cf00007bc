package app.share.callback;

/**
 * 分享状态结果通知
 *
 */
public interface ShareCallback {
    /**
     * 分享成功
     */
    void onSuccess();

    /**
     * 分享失败
     *
     * @param errMsg 失败原因
     */
    void onFailure(String errMsg);

    /**
     * 分享取消
     */
    void onCancel();
}
