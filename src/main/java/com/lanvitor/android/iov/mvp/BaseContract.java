/*
 * A View is a LifecycleOwner, so presenters can observe it and tie their work to it.
 */
package com.lanvitor.android.iov.mvp;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.listener.ConfirmCallback;

/**
 * MVP 基础契约：View 提供生命周期和加载状态，Presenter 跟随 View 的生命周期
 */
public interface BaseContract {

    /**
     * It also extends ConfirmCallback. The loading hooks default to doing nothing.
     */
    interface View extends LifecycleOwner, ConfirmCallback {

        /**
         * 页面自己的加载状态（如下拉刷新），默认没有
         */
        default void showLoading() {
        }

        default void dismissLoading() {
        }
    }

    interface Presenter extends DefaultLifecycleObserver {
    }
}
