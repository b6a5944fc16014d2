/*
 * Starts the ad SDK and the app's ad and push modules, then forwards activity lifecycle calls to
 * them. onCreate must run before any other method, since it stores the Context that init hands to
 * each module. The SDK listener only logs, and init runs straight after ATSDK.start without
 * waiting for it.
 */
package com.mirilia.utils;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.mirilia.runtime.AutoRewardVideoAd;
import com.mirilia.runtime.BannerAd;
import com.mirilia.runtime.InterstitialAd;
import com.mirilia.runtime.InterstitialVideoAd;
import com.mirilia.runtime.NativeInterAd;
import com.valbezo.utils.umeng.UpushApi;

public class TopOnApi
{

    private static final String TAG = "VivoAdApi";

    public static Context mContext;

    public static boolean si_sdk_init = false;
    

    public static void onCreate(final Context context)
    {
        mContext = context;

        MainApi.onCreate(context);

        ATSDK.setNetworkLogDebug(false);
        // The SDK receives the application context rather than the caller's. The app ID and key
        // come from Parms.
        ATSDK.init(mContext.getApplicationContext(), Parms.APP_ID, Parms.APP_KEY, null, new ATSDKInitListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "初始化成功");
            }

            @Override
            public void onFail(String error) {
                Log.e(TAG, "初始化onFail" + error);

            }
        });
        ATSDK.start();
        init();
    }

    private static void init()
    {
        UpushApi.onAppCreate(mContext);
        UpushApi.onCreate(mContext);

        BannerAd.onCreate(mContext);
        InterstitialAd.onCreate(mContext);
        InterstitialVideoAd.onCreate(mContext);
        NativeInterAd.onCreate(mContext);
        AutoRewardVideoAd.onCreate(mContext);


    }

    /**
     * AutoRewardVideoAd is created in init but receives none of the resume, pause or destroy calls
     * below.
     */
    public static void onResume()
    {
        MainApi.onResume();
        BannerAd.onResume();
        InterstitialAd.onResume();
        InterstitialVideoAd.onResume();
        NativeInterAd.onResume();
    }

    public static void onPause()
    {
        MainApi.onPause();
        BannerAd.onPause();
        InterstitialAd.onPause();
        InterstitialVideoAd.onPause();
        NativeInterAd.onPause();
    }

    public static void onDestroy()
    {
        MainApi.onDestroy();
        BannerAd.onDestroy();
        InterstitialAd.onDestroy();
        InterstitialVideoAd.onDestroy();
        NativeInterAd.onDestroy();
    }


    public static void post_show_reward(long time){
    	// time is passed on unchanged, and its meaning is decided by the ad class.
    	AutoRewardVideoAd.post_show_ad(time);
    }

    public static void post_show_inter(long time){
        InterstitialAd.post_show_ad(time);
    }

}
