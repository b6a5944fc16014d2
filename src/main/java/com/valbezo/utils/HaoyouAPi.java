/*
 * Fans the host's lifecycle out to helper classes: onCreate stores the context and passes it to
 * Config, CocoMsg and LoginSdkAbout in that order, onResume and onPause forward to LoginSdkAbout
 * then CocoMsg, and onDestroy forwards to TopOnApi then LoginSdkAbout.
 */
package com.valbezo.utils;

import android.content.Context;

import com.mirilia.utils.TopOnApi;

/**
 * 广告 接口 实现
 */
public class HaoyouAPi {
    public static Context mContext;

    public static void onCreate(Context context) {
        mContext = context;
        Config.onCreate(mContext);
        CocoMsg.onCreate(mContext);
        LoginSdkAbout.onCreate(mContext);
    }

    public static void onResume() {//界面回调处理
        LoginSdkAbout.onResume();
        CocoMsg.onResume();
    }

    public  static void onPause(){
        LoginSdkAbout.onPause();
        CocoMsg.onPause();
    }

    public static void post_show_inter(long delay_time){
    }

    public static void post_show_reward(long delay_time){
    }

    public static void onDestroy() {
        TopOnApi.onDestroy();
        LoginSdkAbout.onDestroy();
    }
}
