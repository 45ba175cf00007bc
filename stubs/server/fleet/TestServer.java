/*
 * Shared test support for the fleet server stand-in: one server per JVM class loader, started on
 * first use, with the app's server setting (system property iov.server) pointed at it. Call
 * start() before the app is created (in @BeforeClass), since App reads the setting in onCreate.
 */
package fleet;

import android.os.Looper;

import org.robolectric.Shadows;

import java.io.IOException;
import java.util.function.BooleanSupplier;

public final class TestServer {

    private static FleetServer server;

    public static synchronized FleetServer start() {
        if (server == null) {
            server = new FleetServer();
            try {
                System.setProperty("iov.server", server.start());
                // the version server stand-in is served by the same server
                System.setProperty("iov.upgrade.server", server.baseUrl().replaceFirst("/$", ""));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
