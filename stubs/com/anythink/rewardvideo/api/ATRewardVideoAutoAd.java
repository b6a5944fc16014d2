/*
 * Show posts the same timed events as ATRewardVideoAd with nothing drawn, then reloads the
 * placement after close; setLocalExtra and the show config are ignored.
 */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdNetwork;
import com.anythink.core.api.AutoLoader;

import java.util.Map;

/** Stand-in for the ad mediation SDK (stubs/, see README): auto-loading reward videos: every placement loads at init and again after each close. */
public class ATRewardVideoAutoAd {
    private static final AutoLoader loader = new AutoLoader();

    public static void init(Context context, String[] placementIds, final ATRewardVideoAutoLoadListener listener) {
        loader.init(placementIds, id -> listener.onRewardVideoAutoLoaded(id), (id, e) -> listener.onRewardVideoAutoLoadFail(id, e));
    }

    /** The simulated network ignores local extras. */
    public static void setLocalExtra(String placementId, Map<String, Object> extra) {
    }

    public static boolean isAdReady(String placementId) {
        return loader.isReady(placementId);
    }

    public static void show(Activity activity, final String placementId, ATShowConfig config, final ATRewardVideoAutoEventListener listener) {
        if (!loader.take(placementId)) {
            return;
        }
        final ATAdInfo info = new ATAdInfo(placementId);
        AdNetwork.post(0, () -> listener.onRewardedVideoAdPlayStart(info));
        AdNetwork.post(AdNetwork.VIDEO_MS, () -> {
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
        });
        AdNetwork.post(AdNetwork.VIDEO_MS + AdNetwork.CLOSE_MS, () -> {
            listener.onRewardedVideoAdClosed(info);
            loader.load(placementId);
        });
    }
}
