/*
 * Checks what the game script hears back for a reward request, read from the JsbBridge log. It
 * gets ok after a watched ad closes, failed when the ad closes before the reward, and failed with
 * a toast when no ad is ready. While the game is paused there is no answer until it resumes.
 */
package com.mirilia.runtime;

import com.cocos.game.AppActivity;
import com.cocos.lib.JsbBridge;
import com.anythink.core.api.ATAdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RewardTest {
    @Test
    public void scriptRewardRequestAnswersOk() {
        Game.start();
        Game.idle(1000);
        JsbBridge.sendToNative("reward", "");
        Game.idleUntil("AutoRewardVideoAd_xyz", "onRewardedVideoAdClosed");
        assertEquals(1, Game.logged("JsbBridge", "reward, ok"));
        assertEquals(0, Game.logged("JsbBridge", "reward, failed"));
    }

    @Test
    public void closeWithoutRewardAnswersFailed() {
        Game.start();
        // Sets the state of a reward_type 1 request whose ad closed before the reward, then calls
        // the close listener directly.
        AutoRewardVideoAd.reward_type = 1;
        AutoRewardVideoAd.can_give_reward = false;
        AutoRewardVideoAd.mListener.onRewardedVideoAdClosed(new ATAdInfo("closed-early"));
        assertEquals(1, Game.logged("JsbBridge", "reward, failed"));
    }

    @Test
    public void noReadyAdAnswersFailedWithToast() {
        Game.start();
        JsbBridge.sendToNative("reward", "");
        Game.idle(0);
        assertEquals(1, Game.logged("JsbBridge", "reward, failed"));
        assertEquals("暂无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerWaitsWhileGameIsPaused() {
        ActivityController<AppActivity> game = Game.start();
        Game.idle(1000);
        game.pause();
        JsbBridge.sendToNative("reward", "");
        Game.idleUntil("AutoRewardVideoAd_xyz", "onRewardedVideoAdClosed");
        // The two extra seconds show that the answer is held while the game is paused, not merely
        // late.
        Game.idle(2000);
        assertEquals(0, Game.logged("JsbBridge", "reward"));
        game.resume();
        Game.idle(500);
        assertEquals(1, Game.logged("JsbBridge", "reward, ok"));
    }
}
