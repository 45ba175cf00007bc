/*
 * Receives the forward and finish events that ListenerHolder delivers.
 */
package app.upgrade.holder;

public interface DismissListener {
    void onForwarded();

    void onFinished();
}
