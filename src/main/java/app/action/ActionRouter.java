package app.action;

import android.content.Context;

/**
 * Routes a message to the handler it names. This app registers no handler (the share-result guide
 * is not part of it), so every message comes back as an ImmediateAction.
 */
public final class ActionRouter {

    private ActionRouter() {
    }

    /**
     * The handler name is never read, so any message, even one naming an unknown handler, becomes
     * an ImmediateAction.
     */
    public static PendingAction route(ShareMessage message) {
        return new ImmediateAction(message);
    }

    public static void dispatch(Context context, ShareMessage message) {
        route(message).execute(context, result -> {
        });
    }
}
