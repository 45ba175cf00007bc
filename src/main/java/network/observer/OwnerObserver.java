/*
 * Observer base that files each subscription under its owner in DisposableManager as soon as it
 * starts, so all of the owner's subscriptions can later be cancelled in one call.
 */
package network.observer;

import network.lifecycle.DisposableManager;
import network.lifecycle.DisposableOwner;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 根据生命周期管理 Disposable
 */
public abstract class OwnerObserver<T> implements Observer<T> {
    public final DisposableOwner owner;

    public OwnerObserver(DisposableOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableOwner owner = this.owner;
        // With a null owner, the subscription is not tracked anywhere.
        if (owner != null) {
            DisposableManager.INSTANCE.addDisposable(owner, d);
        }
    }
}
