/*
 * Runs a repeating timer that hands a tick count to a callback on the Android main thread once per
 * period. start replaces any running subscription, and dispose stops it. When registered as a
 * lifecycle observer, it also stops on destroy.
 */
package com.lanvitor.android.iov.widget.button;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RxTimer implements DefaultLifecycleObserver {

    /**
     * This holds the current subscription and is null until the first start.
     */
    public Disposable disposable;

    // 周期
    public long period;

    // 单位
    public TimeUnit unit;

    public final Function1<Long, Unit> callback;

    @SuppressWarnings("unchecked")
    public RxTimer(long period, TimeUnit unit, Function1<? super Long, Unit> callback) {
        this.period = period;
        this.unit = unit;
        this.callback = (Function1<Long, Unit>) callback;
    }

    public final void start() {
        // 先清除
        dispose();

        // interval emits 0, 1, 2… with the first value after one full period, not at once; it
        // counts on the computation scheduler and delivers on the main thread, so the callback may
        // touch views.
        disposable = Observable.interval(period, unit)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(time -> {
                if (callback != null) {
                    callback.invoke(time);
                }
            });
    }

    public final void dispose() {
        Disposable current = disposable;
        // Calling this repeatedly, or before any start, does nothing extra.
        if (current != null && !current.isDisposed()) {
            current.dispose();
        }
    }

    /**
     * This only takes effect once the timer has been added as an observer to a Lifecycle.
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        dispose();
    }

}
