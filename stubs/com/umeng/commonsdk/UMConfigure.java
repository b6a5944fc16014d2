package com.umeng.commonsdk;

import android.content.Context;

/** Stand-in for the push SDK (stubs/, see README; the served one cannot run on this host): keeps the app key given at init. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }
}
