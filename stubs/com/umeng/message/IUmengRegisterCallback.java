package com.umeng.message;

/** Stand-in for the push SDK (stubs/, see README; the served one cannot run on this host): the registration answer. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
