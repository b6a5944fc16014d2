/*
 * Sends an "inter" message through JsbBridge after the interstitial has had three seconds to load,
 * and expects exactly one interstitial show to be logged.
 */
package com.mirilia.runtime;

import com.cocos.lib.JsbBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ScriptBridgeTest {
    @Test
    public void scriptInterRequestShowsInterstitial() {
        Game.start();
        Game.idle(3000);
        JsbBridge.sendToNative("inter", "");
        Game.idle(0);
        assertEquals(1, Game.logged("InterstitialAdActivity_juhe", "onInterstitialAdShow"));
    }
}
