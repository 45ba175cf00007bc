package app.action;

import android.content.Context;

import java.util.Collections;

/**
 * A message no handler takes: there is nothing to wait for, so the caller handles it itself.
 */
public final class ImmediateAction implements PendingAction {
    public final ShareMessage message;

    public ImmediateAction(ShareMessage message) {
        this.message = message;
    }

    @Override
    public void execute(Context context, ResultCallback callback) {
        // The result is always an empty, unmodifiable map, and the callback runs at once on the
        // caller's thread.
        callback.onResult(Collections.emptyMap());
    }
}
