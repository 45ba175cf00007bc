/*
 * Keeps one process-wide list of activity event listeners and builds a dispatcher that forwards
 * each activity callback to every listener in the list, in insertion order. For plain callbacks
 * every listener is called, and an exception from one listener is printed without stopping the
 * rest. The two filter callbacks form a chain instead: each listener receives the event returned
 * by the one before it, and a null result ends the chain and is returned to the caller.
 */
package app.sdk.config;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

import java.util.LinkedList;

/**
 * <p>Hub of {@link Activity} related events listeners.</p>
 *
 */
public final class ActivityListenerHub {

    /**
     * <p>Listener of {@link Activity} related events</p>
     *
     */
    public interface ActivityListener {

        void onNewIntent(Activity activity, Intent intent);

        KeyEvent filterKeyEvent(Activity activity, KeyEvent keyEvent);

        MotionEvent filterTouchEvent(Activity activity, MotionEvent motionEvent);

        void onPause(Activity activity);

        void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

        void onSaveInstanceState(Activity activity, Bundle outState);
    }

    /**
     * Shared by every dispatcher, and listeners are registered by adding to this list directly.
     * Dispatch walks it with an iterator, so it must not be changed while a dispatch is running.
     */
    public static final LinkedList<ActivityListener> listeners = new LinkedList<ActivityListener>();

    public static LinkedList<ActivityListener> getListeners() {
        return listeners;
    }

    @NonNull
    public static ActivityListener createDispatcher() {
        // The dispatcher reads getListeners() on each call rather than copying the list, so
        // listeners added after createDispatcher still receive events.
        return new ActivityListener() {
            @Override
            public void onNewIntent(Activity activity, Intent intent) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        listener.onNewIntent(activity, intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public KeyEvent filterKeyEvent(Activity activity, KeyEvent keyEvent) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        // Feeds the previous listener's result to the next. Example with listeners
                        // A, B, C: A returns a changed event and B returns null, so C is skipped
                        // and null is returned. If a listener throws, keyEvent keeps its previous
                        // value and the loop moves on. With no listeners the input event comes
                        // back unchanged.
                        keyEvent = listener.filterKeyEvent(activity, keyEvent);
                        if (keyEvent == null) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return keyEvent;
            }

            @Override
            public MotionEvent filterTouchEvent(Activity activity, MotionEvent motionEvent) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        // Chains the same way as filterKeyEvent: a null result stops the loop and
                        // is returned, and a listener that throws leaves the event as it was.
                        motionEvent = listener.filterTouchEvent(activity, motionEvent);
                        if (motionEvent == null) {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return motionEvent;
            }

            @Override
            public void onPause(Activity activity) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        listener.onPause(activity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onSaveInstanceState(Activity activity, Bundle outState) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        listener.onSaveInstanceState(activity, outState);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                for (ActivityListener listener : getListeners()) {
                    try {
                        listener.onActivityResult(activity, requestCode, resultCode, data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
}
