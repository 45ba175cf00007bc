/*
 * Boots the app under Robolectric as a launcher would: location granted and on, then the package's
 * launch activity. It optionally logs in through the form and follows the next started screen.
 * After letting the main looper settle it renders the decor view to screen.png and writes the
 * visible texts, plus the latest toast, to screen.txt. Output goes under the start.out directory,
 * "target" by default.
 */
package com.lanvitor.app.iov;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvitor.android.iov.widget.EditTextEnhanceView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import fleet.TestServer;

/**
 * Starts the app as its host would, against the fleet server stand-in: the real App, then the
 * launcher activity. With -Dstart.login=ACCOUNT:PASSWORD it types them into the login form and
 * taps login, then follows to the screen that opens. Writes what the screen shows to
 * target/screen.png and its visible texts to target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void start() throws Exception {
        // the user allows the location prompt, and the phone's location is on
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        // GPS is enabled so location-dependent screens do not stop at a prompt.
        android.location.LocationManager locationManager = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Shadows.shadowOf(locationManager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class is loaded from the launch intent's component name, so this follows whatever
        // activity the manifest marks as launcher.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        String login = System.getProperty("start.login");
        if (login != null && !login.isEmpty()) {
            // Splits at the first colon only, e.g. "u:p:q" gives account "u" and password "p:q".
            String[] parts = login.split(":", 2);
            ((EditText) activity.findViewById(R.id.et_user_name)).setText(parts[0]);
            ((EditTextEnhanceView) activity.findViewById(R.id.et_pwd)).getEditText().setText(parts[1]);
            activity.findViewById(R.id.btn_login).performClick();
            // Lambdas need effectively final variables, and activity is reassigned below.
            final Activity from = activity;
            final Intent[] next = new Intent[1];
            try {
                TestServer.waitUntil(() -> {
                    next[0] = Shadows.shadowOf(from).getNextStartedActivity();
                    // the permission request's intent is not a screen of the app
                    while (next[0] != null && next[0].getComponent() == null) {
                        next[0] = Shadows.shadowOf(from).getNextStartedActivity();
                    }
                    return next[0] != null;
                });
                // Builds the screen the login started, with the same intent.
                activity = Robolectric.buildActivity(Class.forName(next[0].getComponent().getClassName()).asSubclass(Activity.class), next[0])
                        .setup().get();
            } catch (AssertionError stayed) {
                // the login screen stays (e.g. a wrong password): its toast is in the texts
            }
        }
        // let the screen settle (map, location, first loads)
        for (int i = 0; i < 20; i++) {
            // Twenty rounds advance the looper by 2 s in total and sleep about 1 s of real time,
            // letting background work post back.
            Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        write(activity);
    }

    private static void write(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Sized to the decor view; at 360x640 dp and xxhdpi (density 3) that is about 1080x1920
        // px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw produce real pixels.
        decor.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("start.out", "target"));
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        collect(decor, texts);
        CharSequence toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            texts.append("toast: ").append(toast).append('\n');
        }
        // Written as UTF-8 so non-ASCII texts are stored intact.
        Files.write(new File(dir, "screen.txt").toPath(), texts.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view prunes its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so blank inputs still show what they ask for.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                texts.append(shown).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(StartApp.class);
        for (org.junit.runner.notification.Failure failure : result.getFailures()) {
            // Traces go to stderr, and the exit status is 1 on any failure.
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
