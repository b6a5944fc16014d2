/*
 * Checks the native card that NativeInterAd.post_show_ad adds on top of the game's decor view. In
 * portrait it spans the full width, with a height of 340 dp less two 10 dp margins; in landscape
 * it leaves 10 dp on each side. Its 20 dp close image appears only after three seconds and
 * detaches the card when clicked. The network's own close control also detaches it and triggers a
 * reload.
 */
package com.mirilia.runtime;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.nativead.api.ATNativeAdView;
import com.cocos.game.AppActivity;
import com.mirilia.utils.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NativeCardTest {
    private static final String TAG = "NativeInterAdActivity_juhe";

    /**
     * Waits 3 s for the card to load, shows it, and returns the last child of the decor view,
     * which is where the card is added.
     */
    private static ATNativeAdView showCard(AppActivity game) {
        Game.idle(3000);
        NativeInterAd.post_show_ad(0);
        Game.idle(0);
        ViewGroup decor = (ViewGroup) game.getWindow().getDecorView();
        return (ATNativeAdView) decor.getChildAt(decor.getChildCount() - 1);
    }

    /**
     * Returns the card's first ImageView child, or null while the close image has not yet been
     * added.
     */
    private static ImageView closeButton(ATNativeAdView card) {
        for (int i = 0; i < card.getChildCount(); i++) {
            if (card.getChildAt(i) instanceof ImageView) {
                return (ImageView) card.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void portraitCardIsFullWidthAndCloseButtonComesAfterThreeSeconds() {
        AppActivity game = Game.start().get();
        ATNativeAdView card = showCard(game);
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) card.getLayoutParams();
        assertTrue(metrics.heightPixels > metrics.widthPixels);
        assertEquals(metrics.widthPixels, params.width);
        // For example, at density 2 this is 680 - 2 * 20 = 640 px; each dip2px call rounds on its
        // own.
        assertEquals(ViewUtils.dip2px(game, 340) - 2 * ViewUtils.dip2px(game, 10), params.height);
        assertEquals(View.VISIBLE, card.getVisibility());

        Game.idle(2999);
        assertNull(closeButton(card));
        Game.idle(1);
        ImageView close = closeButton(card);
        assertEquals(ViewUtils.dip2px(game, 20), close.getLayoutParams().width);
        close.performClick();
        assertNull(card.getParent());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCardLeavesSideMargins() {
        AppActivity game = Game.start().get();
        ATNativeAdView card = showCard(game);
        DisplayMetrics metrics = game.getResources().getDisplayMetrics();
        assertTrue(metrics.heightPixels <= metrics.widthPixels);
        assertEquals(metrics.widthPixels - 2 * ViewUtils.dip2px(game, 10), card.getLayoutParams().width);
    }

    @Test
    public void networkCloseButtonDetachesCardAndReloads() {
        AppActivity game = Game.start().get();
        ATNativeAdView card = showCard(game);
        int loads = Game.logged(TAG, "onNativeAdLoaded");
        // Child 1 is the network's close control. Clicking it must detach the card and start a
        // reload that is logged within 800 ms.
        card.getChildAt(1).performClick();
        assertNull(card.getParent());
        Game.idle(800);
        assertEquals(loads + 1, Game.logged(TAG, "onNativeAdLoaded"));
    }
}
