package app.action;

import android.content.Context;

/**
 * What a routed message will do once it is executed; the handler answers through the callback.
 */
public interface PendingAction {
    /**
     * The callback may run before execute returns, as ImmediateAction's does.
     */
    void execute(Context context, ResultCallback callback);
}
