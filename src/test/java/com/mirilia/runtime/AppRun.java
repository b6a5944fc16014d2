package com.mirilia.runtime;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, with its log on the console: the launcher intent to the splash,
 * its looper run until it opens the game, then the game activity and its looper. Asserts nothing;
 * run it with -Dtest=AppRun (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.mirilia.game", SplashActivity.class.getName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Up to 100 steps of 100 ms, so the splash gets at most 10 s to open the next activity.
        for (int i = 0; i < 100 && next == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            next = shadowOf(splash).getNextStartedActivity();
        }
        System.out.println("AppRun: splash finishing=" + splash.isFinishing() + ", opened " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next == null) {
            return;
        }
        // The class is taken from the intent, so the run follows whatever the splash actually
        // opens.
        Class<? extends Activity> game = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(game, next).setup();
        System.out.println("AppRun: " + game.getName() + " started");
        // Ten seconds of looper time gives the game's ad loads and callbacks room to log.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }
}
