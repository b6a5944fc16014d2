package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

/** Stand-in for the ad mediation SDK (stubs/, see README): native ad request results. */
public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}
