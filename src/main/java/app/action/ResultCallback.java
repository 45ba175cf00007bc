/*
 * Carries a handler's answer back to the caller as a key-value map.
 */
package app.action;

import java.util.Map;

public interface ResultCallback {
    void onResult(Map<String, Object> result);
}
