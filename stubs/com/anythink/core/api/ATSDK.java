package com.anythink.core.api;

import android.content.Context;

/** Stand-in for the ad mediation SDK (stubs/, see README): init answers onSuccess for a non-empty app id and key, else onFail. */
public class ATSDK {
    /**
     * Does nothing here; the SDK turns on its debug log with true.
     */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void init(Context context, final String appId, final String appKey, Object networkConfig, final ATSDKInitListener listener) {
        AdNetwork.post(0, () -> {
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) {
                listener.onFail("app id or app key is empty");
            } else {
                listener.onSuccess();
            }
        });
    }

    public static void start() {
    }
}
