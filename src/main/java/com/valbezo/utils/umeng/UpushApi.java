/*
 * Sets up push messaging in two steps. onAppCreate initialises the SDK with the fixed key, channel
 * and secret and registers the device, logging either the device token or the two failure strings.
 * onCreate then reports app start to the same push agent. The token is only logged; nothing here
 * keeps it.
 */
package com.valbezo.utils.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * Push registration; the app key, channel and message secret are placeholders.
 */
public class UpushApi {
    private static final String TAG = "UpushApi_xyz";
    private static final String APP_KEY = "0027c6da8e261e5702c69b2a";
    private static final String CHANNEL = "default";
    private static final String MESSAGE_SECRET = "93bb813aaf9dcfaa4cfbfc3b3f631b8d";

    public static void onAppCreate(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i(TAG, "register success, device token : " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e(TAG, "register failed : " + s + " " + s1);
            }
        });
    }

    public static void onCreate(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }
}
