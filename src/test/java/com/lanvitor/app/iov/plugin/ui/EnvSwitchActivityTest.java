/*
 * Checks the environment switch screen and its effect on the app's configuration. The config
 * starts as DEV and the first of four radio buttons is checked. After the third button is clicked
 * and the application's onCreate runs again, the SDK config reports PRE and the privacy URL
 * resolves to the pre-release host.
 */
package com.lanvitor.app.iov.plugin.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lanvitor.app.iov.plugin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device2.UrlConfig;
import app.sdk.config.BuildType;
import app.sdk.config.SdkManager;

@RunWith(RobolectricTestRunner.class)
public class EnvSwitchActivityTest {

    @Test
    public void theChosenEnvironmentIsUsedAfterRestart() {
        assertEquals(BuildType.DEV, SdkManager.getConfig().getBuildType());
        EnvSwitchActivity activity = Robolectric.buildActivity(EnvSwitchActivity.class).setup().get();
        RadioGroup group = activity.findViewById(R.id.rg_env);
        assertEquals(4, group.getChildCount());
        assertTrue(((RadioButton) group.getChildAt(0)).isChecked());
        // Index 2, the third button, is the choice that later yields BuildType.PRE.
        group.getChildAt(2).performClick();

        // the app reads the saved environment when it starts
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(BuildType.PRE, SdkManager.getConfig().getBuildType());
        assertEquals("http://pre.vehicle-app.example/app-privacy", UrlConfig.getPrivacyUrls().resolveUrl());
    }
}
