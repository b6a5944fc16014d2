package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos engine's script bridge (stubs/, see README): there is no script engine
 * here, so sendToScript logs what the script would receive, and sendToNative is the script's side,
 * handing its message to the callback.
 */
public class JsbBridge {
    private static final String TAG = "JsbBridge";
    private static ICallback callback;

    public interface ICallback {
        void onScript(String arg0, String arg1);
    }

    public static void setCallback(ICallback cb) {
        callback = cb;
    }

    public static void sendToScript(String arg0, String arg1) {
        Log.i(TAG, "to script: " + arg0 + ", " + arg1);
    }

    public static void sendToNative(String arg0, String arg1) {
        if (callback != null) {
            callback.onScript(arg0, arg1);
        }
    }
}
