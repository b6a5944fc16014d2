/*
 * Tracks the video_end flag across one interstitial video show: false at video start, true from
 * video end, and false again after close. A show requested before any ad object exists only starts
 * a load, so within a second one load and no show are logged.
 */
package com.mirilia.runtime;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InterstitialVideoTest {
    private static final String TAG = "InterstitialVideoAdActivity_juhe_xyz";

    @Test
    public void videoEndHoldsFromVideoEndUntilClose() {
        Game.start();
        Game.idle(3000);
        InterstitialVideoAd.post_show_ad();
        Game.idleUntil(TAG, "onInterstitialAdVideoStart");
        assertFalse(InterstitialVideoAd.video_end);
        Game.idleUntil(TAG, "onInterstitialAdVideoEnd");
        assertTrue(InterstitialVideoAd.video_end);
        Game.idleUntil(TAG, "onInterstitialAdClose");
        assertFalse(InterstitialVideoAd.video_end);
    }

    @Test
    public void showBeforeTheFirstLoadOnlyLoadsSooner() {
        Game.start();
        // Nulling the ad object puts the slot back to its state before any load.
        InterstitialVideoAd.mInterstitialVideoAd = null;
        InterstitialVideoAd.post_show_ad();
        Game.idle(1000);
        assertEquals(1, Game.logged(TAG, "onInterstitialAdLoaded"));
        assertEquals(0, Game.logged(TAG, "onInterstitialAdShow"));
    }
}
