package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdNetwork;

/** Stand-in for the ad mediation SDK (stubs/, see README): the splash ad. show() puts a plain creative into the container and dismisses a few
 * seconds later. */
public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void loadAd() {
        AdNetwork.request(placementId, () -> listener.onAdLoaded(false), e -> listener.onNoAdError(e));
    }

    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = new ATAdInfo(placementId);
        container.addView(AdNetwork.creative(context, placementId),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdNetwork.post(0, () -> listener.onAdShow(info));
        AdNetwork.post(AdNetwork.SPLASH_MS, () -> listener.onAdDismiss(info, new ATSplashAdExtraInfo()));
    }
}
