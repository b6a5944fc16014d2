package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.AdNetwork;

import java.util.Map;

/** Stand-in for the ad mediation SDK (stubs/, see README): native ad requests. makeAdRequest() caches a NativeAd that getNativeAd() hands out
 * once. */
public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    /** The simulated network ignores local extras. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    public void makeAdRequest() {
        AdNetwork.request(placementId, () -> {
            cached = new NativeAd(context, placementId);
            listener.onNativeAdLoaded();
        }, e -> listener.onNativeAdLoadFail(e));
    }

    public NativeAd getNativeAd() {
        NativeAd ad = cached;
        cached = null;
        return ad;
    }
}
