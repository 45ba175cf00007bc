package app.listener;

/**
 * 加载状态回调：onPositive 显示加载，onNegative 隐藏加载
 */
public interface ConfirmCallback {

    void onPositive();

    void onNegative();
}
