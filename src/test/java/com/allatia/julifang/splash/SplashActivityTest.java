/*
 * Launches the app's launcher activity twice and checks where each launch leads. The first launch
 * must come before the second, since the second expects the home screen after the guide was shown
 * once.
 */
package com.allatia.julifang.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.allatia.julifang.ServerTestBase;
import com.allatia.julifang.home.activity.HomeActivity;
import com.allatia.julifang.splash.activity.BootPageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class SplashActivityTest extends ServerTestBase {

    /** Starts the activity the manifest declares as the launcher and lets its 2 s wait run out. */
    private static Intent launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is resolved from the manifest, so the test follows whatever
        // activity is declared there.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, info.activityInfo.name);
        Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup();
        // Idling 2100 ms of fake time lets the 2 s wait end and the next screen be started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return nextStarted();
    }

    @Test
    public void firstRunOfAVersionShowsTheGuideThenLaterRunsGoHome() throws Exception {
        // The phone-state and storage permissions are granted before either launch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        assertEquals(BootPageActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(HomeActivity.class.getName(), launch().getComponent().getClassName());
    }
}
