/*
 * Checks that the auto-loading interstitial shows nothing while no ad has loaded. After its
 * auto-load callback it must show exactly once, with the placement id taken from
 * Parms.INTERSTITIAL_POS_ID.
 */
package com.mirilia.runtime;

import com.cocos.game.AppActivity;
import com.mirilia.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AutoInterstitialTest {
    private static final String TAG = "AutoInterstitialAd_xyz";

    @Test
    public void showsTheAutoLoadedPlacementAndNothingBeforeIt() {
        AppActivity game = Game.start().get();
        AutoInterstitialAd.onCreate(game);
        AutoInterstitialAd.post_show_ad(0);
        // idle(0) runs only the tasks already due, so the posted show has run before the count is
        // checked.
        Game.idle(0);
        assertEquals(0, Game.logged(TAG, "onInterstitialAdShow"));

        Game.idleUntil(TAG, "onInterstitialAutoLoaded");
        AutoInterstitialAd.post_show_ad(0);
        Game.idle(0);
        assertEquals(1, Game.logged(TAG, "onInterstitialAdShow:ATAdInfo{placementId=" + Parms.INTERSTITIAL_POS_ID));
    }
}
