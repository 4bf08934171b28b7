/*
 * Follows the launch path: the package's launcher intent must name Splash, Splash must wait two
 * seconds of main-looper time before starting the next screen and finishing, and the Intent it
 * starts must build a Home listing both uploads. Time moves only through idleFor, so nothing waits
 * in real time.
 */
package com.tv.sada.punjab.apnapunjab.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Starts the app from its launcher, as a user would, and follows it into Home. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest
{
    @Test
    public void launcherOpensHomeAfterTwoSeconds()
    {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Asking the package manager checks the manifest's launcher entry, not just that Splash
        // exists.
        assertEquals(Splash.class.getName(), launch.getComponent().getClassName());
        Splash splash = Robolectric.buildActivity(Splash.class, launch).setup().get();
        // Right after setup nothing is started yet: the delay has not elapsed.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Exactly 2000 ms of looper time suffices, so the delay is at most two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(splash.isFinishing());
        Home home = Robolectric.buildActivity(Home.class, next).setup().get();
        assertEquals(2, home.list.getCount());
    }
}
