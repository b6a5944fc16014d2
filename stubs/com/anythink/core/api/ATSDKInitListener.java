package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): the init answer. */
public interface ATSDKInitListener {
    void onSuccess();

    void onFail(String error);
}
