/*
 * Presenters register with their view's lifecycle in the constructor, and on destroy they drop
 * their subscriptions and unregister.
 */
package com.lanvitor.android.iov.mvp;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import network.lifecycle.DisposableManager;
import network.lifecycle.DisposableOwner;

/**
 * Presenter 基类：创建时注册为 View 的生命周期观察者，View 销毁时释放订阅
 */
public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter, DisposableOwner {

    private final V view;

    public BasePresenter(V view) {
        this.view = view;
        // Registering here means the view's lifecycle must already exist when the presenter is
        // constructed.
        view.getLifecycle().addObserver(this);
    }

    public V getView() {
        return view;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Disposes the subscriptions kept for this owner before unregistering, so no callback
        // reaches a destroyed view.
        DisposableManager.INSTANCE.removeDisposables(this);
        owner.getLifecycle().removeObserver(this);
    }
}
