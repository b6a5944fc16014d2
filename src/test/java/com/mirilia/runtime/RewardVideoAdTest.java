/*
 * Checks RewardVideoAd.post_show_ad_by_type with arguments 0 and 3. Before a load, and also when
 * the ad object is null, it shows the toast and answers failed to the script. After
 * onRewardedVideoAdLoaded it starts playing and answers ok on close.
 */
package com.mirilia.runtime;

import com.cocos.game.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoAdTest {
    private static final String TAG = "VideoAdActivity_juhe_xyz";

    @Test
    public void notReadyToastsAndFailsThenReadyAdShowsAndRewards() {
        AppActivity game = Game.start().get();
        RewardVideoAd.onCreate(game);
        Game.idle(1000);
        // In this test one second is not enough for the load, so this first call finds no ready
        // ad.
        RewardVideoAd.post_show_ad_by_type(0, 3);
        Game.idle(0);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Game.logged("JsbBridge", "reward, failed"));

        Game.idleUntil(TAG, "onRewardedVideoAdLoaded");
        RewardVideoAd.post_show_ad_by_type(0, 3);
        Game.idle(0);
        assertEquals(1, Game.logged(TAG, "onRewardedVideoAdPlayStart"));
        Game.idleUntil(TAG, "onRewardedVideoAdClosed");
        assertEquals(1, Game.logged("JsbBridge", "reward, ok"));
    }

    @Test
    public void showBeforeTheFirstLoadToastsAndFails() {
        AppActivity game = Game.start().get();
        RewardVideoAd.onCreate(game);
        RewardVideoAd.mRewardVideoAd = null;
        RewardVideoAd.post_show_ad_by_type(0, 3);
        Game.idle(0);
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Game.logged("JsbBridge", "reward, failed"));
    }
}
