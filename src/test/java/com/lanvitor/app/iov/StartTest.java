/*
 * Checks that the app's launcher entry point opens the login screen with its title set and its
 * login button visible, and that the Application Robolectric created is App.
 */
package com.lanvitor.app.iov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanvitor.app.iov.module.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsTheLoginForm() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The launch intent is resolved through the package manager, not by naming a class, so the
        // test fails if the manifest's launcher entry stops pointing at LoginActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        assertTrue(activity instanceof LoginActivity);
        assertEquals("账号密码登录", ((TextView) activity.findViewById(R.id.tv_login_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_login).getVisibility());
    }
}
