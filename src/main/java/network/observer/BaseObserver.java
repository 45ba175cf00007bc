/*
 * Observer base for API calls: subclasses implement onSuccess, and this class drives an optional
 * loading callback and turns failures into toast messages through BaseUrlConfig. onPositive runs
 * on subscribe, and onNegative runs after each item, on error and on completion. Subscriptions are
 * still filed under the owner by OwnerObserver.
 */
package network.observer;

import app.listener.ConfirmCallback;

import network.core.BaseUrlConfig;
import network.exception.ApiException;
import network.lifecycle.DisposableOwner;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import com.google.gson.JsonParseException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> extends OwnerObserver<T> {

    public BaseObserver(DisposableOwner owner) {
        super(owner);
    }

    public BaseObserver(DisposableOwner owner, ConfirmCallback loadingView) {
        this(owner);
        this.loadingView = loadingView;
    }

    public ConfirmCallback loadingView;

    public abstract void onSuccess(T data);

    @Override
    public void onNext(T data) {
        // Loading is dismissed after every item, so a stream that emits several items calls
        // onNegative each time, and again on completion.
        onSuccess(data);
        dismissLoading();
    }


    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Checks run in order and the first match wins. UnknownHostException, ConnectException and
        // SocketTimeoutException are all IOExceptions, so they must come before the generic
        // IOException branch. For example, a timeout gets its own message, not the
        // network-settings one.
        if (e instanceof ApiException) {
            showToast(e.getMessage());
        } else if (e instanceof HttpException) {
            // Appends the HTTP status to the message, e.g. 404 for a missing resource.
            showToast("网络错误: " + ((HttpException) e).code());
        } else if (e instanceof UnknownHostException || e instanceof ConnectException) {
            showToast("网络异常");
        } else if (e instanceof SocketTimeoutException) {
            showToast("网络连接超时");
        } else if (e instanceof JsonParseException) {
            showToast("数据格式错误");
        } else if (e instanceof IOException) {
            showToast("请检查你的网络设置");
        } else {
            showToast(e.toString());
        }

        dismissLoading();
    }

    @Override
    public void onComplete() {
        dismissLoading();
    }

    public void showToast(String msg) {
        // A null message, such as one from an exception built without a message, shows nothing; an
        // unset toast callback also shows nothing.
        if (msg != null) {
            Function1<String, Unit> toastCallback = BaseUrlConfig.INSTANCE.getToastCallback();
            if (toastCallback != null) {
                toastCallback.invoke(msg);
            }
        }
    }

    public void dismissLoading() {
        ConfirmCallback loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.onNegative();
        }
    }

    public void showLoading(Disposable disposable) {
        ConfirmCallback loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.onPositive();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registers the subscription with the owner before showing loading, so cancelling the
        // owner's group also covers this call.
        super.onSubscribe(disposable);
        showLoading(disposable);
    }
}
