/*
 * Each show posts show and video start at once, video end at VIDEO_MS, close CLOSE_MS later;
 * nothing is drawn and entryAdScenario is empty.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdNetwork;

/** Stand-in for the ad mediation SDK (stubs/, see README): one interstitial placement. show() plays a viewer who watches the video to the end and
 * closes. */
public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        AdNetwork.request(placementId, () -> {
            ready = true;
            listener.onInterstitialAdLoaded();
        }, e -> listener.onInterstitialAdLoadFail(e));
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
        AdNetwork.post(0, () -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        });
        AdNetwork.post(AdNetwork.VIDEO_MS, () -> listener.onInterstitialAdVideoEnd(info));
        AdNetwork.post(AdNetwork.VIDEO_MS + AdNetwork.CLOSE_MS, () -> listener.onInterstitialAdClose(info));
    }
}
