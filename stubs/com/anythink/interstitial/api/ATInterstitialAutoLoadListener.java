package com.anythink.interstitial.api;

import com.anythink.core.api.AdError;

/** Stand-in for the ad mediation SDK (stubs/, see README): auto-load results of interstitial placements. */
public interface ATInterstitialAutoLoadListener {
    void onInterstitialAutoLoaded(String placementId);

    void onInterstitialAutoLoadFail(String placementId, AdError adError);
}
