package com.lanvitor.app.iov;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanvitor.android.iov.map.model.LatLng;
import com.lanvitor.android.iov.widget.EditTextEnhanceView;
import com.lanvitor.app.iov.module.login.LoginActivity;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.map.util.CoordinateUtils;

import fleet.TestServer;

/** Drives the app's screens the way a user moves between them. */
public final class Screens {

    /** The next screen of the app that an activity started (the permission request is skipped). */
    public static Intent next(Activity activity) {
        // A one-slot array lets the lambda hand the intent out. getNextStartedActivity removes
        // what it returns, so each started intent reaches one caller only.
        final Intent[] next = new Intent[1];
        // If no screen starts, waitUntil ends in an AssertionError.
        TestServer.waitUntil(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            // Intents without a component, such as the permission request, are dropped here
            // because they are not screens of the app.
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    /** Opens the screen an intent names. */
    public static <T extends Activity> T open(Intent intent, Class<T> type) {
        // Fails at once when the intent names a different screen than the caller expects.
        Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in on the login screen and returns the screen that opens (MainActivity). */
    public static Intent login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_user_name)).setText(account);
        ((EditTextEnhanceView) login.findViewById(R.id.et_pwd)).getEditText().setText(password);
        login.findViewById(R.id.btn_login).performClick();
        // Returns the intent only. Callers that need the screen pass it to open.
        return next(login);
    }

    /** Location is allowed and on, and the map stand-ins' locators put me beside 浙A12345. */
    public static void standBesideTheFirstCar() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LatLng here = CoordinateUtils.wgsToGcj02(new LatLng(30.2741, 120.1551));
        // The map's locators read this property as "lat,lng", taken after wgsToGcj02.
        System.setProperty("map.location", here.getLat() + "," + here.getLng());
    }

    /** The fragment of a type that a screen shows. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        // Only fragments added directly to this manager are searched, and the first one of the
        // type wins.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }
}
