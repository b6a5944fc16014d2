/*
 * Covers the banner window: its gravity and width follow Parms, and a shown banner stays visible
 * until its child is clicked. A hide requested before the show still wins, and destroying the game
 * detaches the window.
 */
package com.mirilia.runtime;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.cocos.game.AppActivity;
import com.mirilia.utils.Parms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {
    @Test
    public void windowPlacementFollowsParms() {
        AppActivity game = Game.start().get();
        Game.idle(1000);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) BannerAd.mAdContainer.getLayoutParams();
        // The defaults, BANNER_IN_TOP false and BANNER_HORIZONTAL_POSITION 1, give bottom and
        // centred; the width is 360 dp in pixels.
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
        assertEquals(BannerAd.dip2px(360), params.width);

        Parms.BANNER_IN_TOP = true;
        // Position 2 means right. onCreate is called again so that the changed values are read.
        Parms.BANNER_HORIZONTAL_POSITION = 2;
        BannerAd.onCreate(game);
        Game.idle(1000);
        params = (WindowManager.LayoutParams) BannerAd.mAdContainer.getLayoutParams();
        assertEquals(Gravity.TOP | Gravity.RIGHT, params.gravity);
    }

    @Test
    public void shownBannerStaysVisibleClickHidesItAndAnEarlyHideIsHonoured() {
        AppActivity game = Game.start().get();
        Game.idleUntil("BannerAd_JUHE", "onBannerShow");
        assertEquals(View.VISIBLE, BannerAd.mAdContainer.getVisibility());
        // Clicking the first child of the banner view hides the whole container.
        BannerAd.mBannerView.getChildAt(0).performClick();
        assertEquals(View.GONE, BannerAd.mAdContainer.getVisibility());

        BannerAd.onCreate(game);
        BannerAd.post_set_banner_visible(false, 0);
        Game.idle(2500);
        // Two shows are logged, one for each onCreate, yet the container stays GONE because the
        // earlier hide request holds.
        assertEquals(2, Game.logged("BannerAd_JUHE", "onBannerShow"));
        assertEquals(View.GONE, BannerAd.mAdContainer.getVisibility());
    }

    @Test
    public void destroyingTheGameRemovesTheBannerWindow() {
        ActivityController<AppActivity> game = Game.start();
        Game.idleUntil("BannerAd_JUHE", "onBannerShow");
        View window = BannerAd.mAdContainer;
        // Runs the full teardown; once the posted work has run, the banner window must no longer
        // be attached.
        game.pause().stop().destroy();
        Game.idle(0);
        assertFalse(window.isAttachedToWindow());
    }
}
