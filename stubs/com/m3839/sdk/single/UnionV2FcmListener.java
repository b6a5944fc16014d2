package com.m3839.sdk.single;

/** Stand-in for the anti-addiction login SDK (stubs/, see README): the init answer. */
public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int code, String message);
}
