/*
 * Checks how PermissionChangeReceiver reacts to the app's granted permissions, using Robolectric
 * and a fresh activity. Each case grants a set of permissions and delivers an empty intent, then
 * reads whether the activity is finishing and which activity it starts next.
 */
package com.lordalia.chatproject.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionChangeReceiverTest {

    /**
     * Builds and resumes a plain activity, grants only the named permissions to its application,
     * and delivers an empty intent with that activity as the context; any permission not named
     * stays denied.
     */
    private Activity receive(String... granted) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(granted);
        new PermissionChangeReceiver().onReceive(activity, new Intent());
        return activity;
    }

    @Test
    public void aMissingPermissionRestartsTheAppFromItsLauncher() {
        Activity activity = receive(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Location is the one permission left out here, and that single gap is enough for the
        // activity to finish and start SplashActivity.
        assertEquals("com.lordalia.chatproject.activity.SplashActivity", next.getComponent().getClassName());
    }

    @Test
    public void allThreePermissionsLeaveTheScreenAlone() {
        Activity activity = receive(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
