/*
 * Launches the splash activity as the launcher does and checks its paths. A splash ad shows over a
 * background image and the game opens on dismiss. A second launch right after the first finishes
 * at once, and launchPause makes it finish without opening the game. Id "0" skips the ad and opens
 * the game after 2 s, and a comma-separated id list is tried in turn across launches.
 */
package com.mirilia.runtime;

import android.content.Intent;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.core.api.AdNetwork;
import com.cocos.game.AppActivity;
import com.mirilia.utils.Parms;
import com.mirilia.utils.ReflectUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static final String SPLASH_ID = Parms.SPLASH_POS_ID;

    /**
     * has_showed, id_list and id_index are static fields that launches change, so each test clears
     * them by reflection, along with the Parms values tests modify.
     */
    @Before
    public void reset() {
        ReflectUtils.set_static_field_val(SplashActivity.class.getName(), "has_showed", false);
        ReflectUtils.set_static_field_val(SplashActivity.class.getName(), "id_list", null);
        ReflectUtils.set_static_field_val(SplashActivity.class.getName(), "id_index", 0);
        Parms.SPLASH_POS_ID = SPLASH_ID;
        Parms.launchPause = false;
    }

    private SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void showsSplashAdThenOpensGame() {
        SplashActivity splash = launch();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ImageView);
        Game.idleUntil("SplashAdActivity_juhe", "onAdShow");
        // The ad container is the view with id 0xf7770000 on the decor view. It holds one ad view
        // once the ad shows, and no game has been opened before dismiss.
        ViewGroup container = splash.getWindow().getDecorView().findViewById(0xf7770000);
        assertEquals(1, container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());

        Game.idleUntil("SplashAdActivity_juhe", "onAdDismiss");
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void secondLaunchWithin10sFinishesAtOnce() {
        assertFalse(launch().isFinishing());
        SplashActivity second = launch();
        assertTrue(second.isFinishing());
        assertNull(second.getWindow().getDecorView().findViewById(0xf7770000));
    }

    @Test
    public void launchPauseFinishesWithoutStartingGame() {
        Parms.launchPause = true;
        SplashActivity splash = launch();
        Game.idleUntil("SplashAdActivity_juhe", "onAdDismiss");
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void idZeroOpensGameAfterTwoSeconds() {
        Parms.SPLASH_POS_ID = "0";
        long created = SystemClock.uptimeMillis();
        SplashActivity splash = launch();
        // Idles to exactly 1999 ms after the uptime taken before setup, so the 2000 ms delay has
        // not yet fired.
        Game.idle(created + 1999 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertNull(splash.getWindow().getDecorView().findViewById(0xf7770000));
        Game.idle(1);
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void twoIdsLoadTheFirstThenTheSecond() {
        Parms.SPLASH_POS_ID = "aaa,bbb";
        assertEquals("AD aaa", launchAndReadAd());
        // The 10000 ms wait lets the second launch run fully instead of finishing at once, and
        // that launch loads the next id, bbb.
        Game.idle(10000);
        assertEquals("AD bbb", launchAndReadAd());
    }

    private String launchAndReadAd() {
        SplashActivity splash = launch();
        // After AdNetwork.LOAD_MS the container's first child is a TextView reading "AD " followed
        // by the id that was loaded.
        Game.idle(AdNetwork.LOAD_MS);
        ViewGroup container = splash.getWindow().getDecorView().findViewById(0xf7770000);
        return ((TextView) container.getChildAt(0)).getText().toString();
    }
}
