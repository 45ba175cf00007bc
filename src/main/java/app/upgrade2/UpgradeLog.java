/*
 * Writes upgrade messages to the debug log under the tag "Upgrade".
 */
package app.upgrade2;

import android.util.Log;

public class UpgradeLog {

    public static void log(String message) {
        Log.d("Upgrade", message);
    }
}
