/*
 * A singleton that sends events to a DismissListener held weakly in a static field, so the holder
 * does not keep that listener alive. Callers set listenerRef themselves. finishAndRelease notifies
 * the listener one last time and then drops the reference.
 */
package app.upgrade.holder;

import java.lang.ref.WeakReference;

public class ListenerHolder {
    public static final ListenerHolder instance = new ListenerHolder();
    public static WeakReference<DismissListener> listenerRef;

    private ListenerHolder() {
    }

    public void notifyListener() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onForwarded();
        }
    }

    public void finishAndRelease() {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onFinished();
            listenerRef.clear();
            listenerRef = null;
        }
    }

}
