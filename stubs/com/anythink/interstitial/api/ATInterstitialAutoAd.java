/*
 * Show posts the same timed events as ATInterstitial with nothing drawn, and after close reloads
 * the placement; the config argument is ignored.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdNetwork;
import com.anythink.core.api.AutoLoader;

/** Stand-in for the ad mediation SDK (stubs/, see README): auto-loading interstitials: every placement loads at init and again after each close. */
public class ATInterstitialAutoAd {
    private static final AutoLoader loader = new AutoLoader();

    public static void init(Context context, String[] placementIds, final ATInterstitialAutoLoadListener listener) {
        loader.init(placementIds, id -> listener.onInterstitialAutoLoaded(id), (id, e) -> listener.onInterstitialAutoLoadFail(id, e));
    }

    public static boolean isAdReady(String placementId) {
        return loader.isReady(placementId);
    }

    public static void show(Activity activity, final String placementId, ATShowConfig config, final ATInterstitialAutoEventListener listener) {
        if (!loader.take(placementId)) {
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId);
        AdNetwork.post(0, () -> {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdVideoStart(info);
        });
        AdNetwork.post(AdNetwork.VIDEO_MS, () -> listener.onInterstitialAdVideoEnd(info));
        AdNetwork.post(AdNetwork.VIDEO_MS + AdNetwork.CLOSE_MS, () -> {
            listener.onInterstitialAdClose(info);
            loader.load(placementId);
        });
    }
}
