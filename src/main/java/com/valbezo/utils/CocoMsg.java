/*
 * Registers one script callback with JsbBridge that routes requests by name. "reward" goes to
 * TopOnApi.post_show_reward(0) and "inter" goes to TopOnApi.post_show_inter(0); any other name is
 * only logged. onCreate must run before script requests can reach the ads.
 */
package com.valbezo.utils;

import android.content.Context;

import com.cocos.lib.JsbBridge;
import com.mirilia.utils.TopOnApi;

/**
 * Takes the game script's requests; the answers go back through RewardUtils.
 */
public class CocoMsg {
    private static final String TAG = "CocoMsg_xyz";
    public static Context mContext;

    public static void onCreate(Context context) {
        mContext = context;
        JsbBridge.setCallback(new JsbBridge.ICallback() {
            @Override
            public void onScript(String arg0, String arg1) {
                MainUtils.show_log(TAG, "onScript : " + arg0 + ", " + arg1);
                if ("reward".equals(arg0)) {
                    TopOnApi.post_show_reward(0);
                } else if ("inter".equals(arg0)) {
                    TopOnApi.post_show_inter(0);
                }
            }
        });
    }

    public static void onResume() {
    }

    public static void onPause() {
    }
}
