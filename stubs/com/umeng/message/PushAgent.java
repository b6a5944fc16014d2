package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;

import java.util.UUID;

/** Stand-in for the push SDK (stubs/, see README; the served one cannot run on this host): register answers a device token made here after init
 * with a non-empty key, else onFailure, posted to the main looper. */
public class PushAgent {
    private static final String TAG = "PushAgent";
    private static PushAgent instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        main.post(() -> {
            if (UMConfigure.appKey == null || UMConfigure.appKey.isEmpty()) {
                callback.onFailure("-1", "not initialised with an app key");
            } else {
                // Token is made locally; the real SDK gets one from its server.
                callback.onSuccess(UUID.randomUUID().toString().replace("-", ""));
            }
        });
    }

    public void onAppStart() {
        Log.i(TAG, "onAppStart");
    }
}
