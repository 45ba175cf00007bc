package app.action;

import java.util.Map;

/**
 * A message for a named handler: the action it should take and its arguments.
 */
public final class ShareMessage {
    public final String handler;
    public final String action;
    public final Map<String, Object> args;

    /**
     * Fields are stored as given, with no null check, and args keeps the caller's map rather than
     * a copy.
     */
    public ShareMessage(String handler, String action, Map<String, Object> args) {
        this.handler = handler;
        this.action = action;
        this.args = args;
    }

    public static ShareMessage create(String handler, String action, Map<String, Object> args) {
        return new ShareMessage(handler, action, args);
    }
}
