/*
 * Groups RxJava subscriptions by owner so they can be cancelled together: OwnerObserver adds each
 * subscription, and removeDisposables cancels an owner's whole group.
 */
package network.lifecycle;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public final class DisposableManager {
    public static final DisposableManager INSTANCE = new DisposableManager();
    public static final HashMap<DisposableOwner, CompositeDisposable> disposablesByOwner = new HashMap<>();

    public final synchronized void addDisposable(DisposableOwner owner, Disposable disposable) {
        // Owners are matched by equals and hashCode, and an owner stays in the map until
        // removeDisposables is called for it.
        if (!disposablesByOwner.containsKey(owner)) {
            disposablesByOwner.put(owner, new CompositeDisposable());
        }
        CompositeDisposable composite = disposablesByOwner.get(owner);
        if (composite != null) {
            composite.add(disposable);
        }
    }

    public final synchronized void removeDisposables(DisposableOwner owner) {
        CompositeDisposable composite = disposablesByOwner.get(owner);
        if (composite != null) {
            // clear() disposes every held subscription; removing the entry means a later add for
            // the same owner starts a new group.
            composite.clear();
            disposablesByOwner.remove(owner);
        }
    }
}
