/*
 * Exercises TopOnApi.post_show_inter. With a ready interstitial it shows, and two seconds after
 * close a new interstitial object replaces the old one. With none ready, the native card is shown
 * on top of the decor view instead.
 */
package com.mirilia.runtime;

import android.view.View;
import android.view.ViewGroup;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNativeAdView;
import com.cocos.game.AppActivity;
import com.mirilia.utils.TopOnApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String TAG = "InterstitialAdActivity_juhe";

    @Test
    public void readyAdShowsAndNextLoadsTwoSecondsAfterClose() {
        Game.start();
        Game.idle(3000);
        ATInterstitial shown = InterstitialAd.mInterstitialAd;
        TopOnApi.post_show_inter(0);
        Game.idleUntil(TAG, "onInterstitialAdClose");
        assertEquals(1, Game.logged(TAG, "onInterstitialAdShow"));
        // 1985 + 15 ms brackets the 2000 ms delay after close: the same object is still held at
        // 1985 ms and has been replaced at 2000 ms.
        Game.idle(1985);
        assertSame(shown, InterstitialAd.mInterstitialAd);
        Game.idle(15);
        assertNotSame(shown, InterstitialAd.mInterstitialAd);
    }

    @Test
    public void withNoReadyAdTheNativeCardShows() {
        AppActivity game = Game.start().get();
        Game.idle(3000);
        TopOnApi.post_show_inter(0);
        Game.idle(0);
        // The first show used up the ready ad, so the second call finds none ready and falls back
        // to the card.
        assertFalse(InterstitialAd.mInterstitialAd.isAdReady());
        TopOnApi.post_show_inter(0);
        Game.idle(500);
        assertEquals(1, Game.logged(TAG, "onInterstitialAdShow"));
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        View card = decor.getChildAt(decor.getChildCount() - 1);
        assertTrue(card instanceof ATNativeAdView);
        assertEquals(View.VISIBLE, card.getVisibility());
    }
}
