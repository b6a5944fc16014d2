/*
 * Show posts play start at once, play end and reward at VIDEO_MS, close CLOSE_MS later; nothing is
 * drawn and entryAdScenario is empty.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdNetwork;

/** Stand-in for the ad mediation SDK (stubs/, see README): one reward video placement. show() plays a viewer who watches to the end, earns the
 * reward and closes. */
public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Activity activity, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetwork.request(placementId, () -> {
            ready = true;
            listener.onRewardedVideoAdLoaded();
        }, e -> listener.onRewardedVideoAdFailed(e));
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) {
            return;
        }
        ready = false;
        final ATAdInfo info = new ATAdInfo(placementId);
        AdNetwork.post(0, () -> listener.onRewardedVideoAdPlayStart(info));
        AdNetwork.post(AdNetwork.VIDEO_MS, () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        });
        AdNetwork.post(AdNetwork.VIDEO_MS + AdNetwork.CLOSE_MS, () -> listener.onRewardedVideoAdClosed(info));
    }
}
