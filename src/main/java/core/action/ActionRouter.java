package core.action;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Results back to the caller of a route, by router id: the caller listens under a new id and passes
 * it as "__RouterId__"; whatever the route sends under that id reaches the listener on the main
 * thread.
 */
public final class ActionRouter {

    public interface ResultListener {
        void onResult(int routerId, Map<String, Object> result);
    }

    /**
     * Concurrent map because callbackObservable may run on any thread.
     */
    static final Map<Integer, ResultListener> listeners = new ConcurrentHashMap<>();
    static final AtomicInteger lastId = new AtomicInteger();
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ActionRouter() {
    }

    /**
     * @return the router id that results for this listener are sent under
     */
    public static int listen(ResultListener listener) {
        // Ids start at 1 and are never reused in this process.
        int routerId = lastId.incrementAndGet();
        listeners.put(routerId, listener);
        return routerId;
    }

    /**
     * An unknown id is dropped silently. The listener stays registered, so every later result
     * under the same id reaches it too.
     */
    public static void callbackObservable(int routerId, Map<String, Object> result) {
        ResultListener listener = listeners.get(routerId);
        if (listener != null) {
            // The result map is handed over as the same object, not copied.
            mainHandler.post(() -> listener.onResult(routerId, result));
        }
    }
}
