/*
 * Starts the game activity, runs the main looper for three seconds and checks that each slot has
 * reached its first result. The banner must be attached and shown once, both interstitials ready,
 * one native load and one reward auto-load logged, has_login stored in utils_config, and one
 * device token logged.
 */
package com.mirilia.runtime;

import com.cocos.game.AppActivity;
import com.mirilia.utils.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    @Test
    public void gameActivitySetsEverySlotGoing() {
        AppActivity game = Game.start().get();
        Game.idle(3000);
        assertTrue(BannerAd.mAdContainer.isAttachedToWindow());
        assertEquals(1, Game.logged("BannerAd_JUHE", "onBannerShow"));
        assertTrue(InterstitialAd.mInterstitialAd.isAdReady());
        assertTrue(InterstitialVideoAd.mInterstitialVideoAd.isAdReady());
        assertEquals(1, Game.logged("NativeInterAdActivity_juhe", "onNativeAdLoaded"));
        assertEquals(1, Game.logged("AutoRewardVideoAd_xyz", "onRewardVideoAutoLoaded"));
        assertTrue(PreferenceUtils.getBoolean(game, "has_login", false, "utils_config"));
        assertEquals(1, Game.logged("UpushApi_xyz", "device token"));
    }
}
