/*
 * Drives one interstitial ad slot through a static message loop. onCreate stores the context and
 * listener and posts a first load after 1 s; the handler then runs load_ad or show_ad as messages
 * arrive. Each load builds a new ATInterstitial with the next placement ID in rotation. When no
 * ready ad exists, show_ad falls back to NativeInterAd.post_show_ad. The listener callbacks
 * re-post a load after a failure or a close, so loading continues without outside calls.
 */
package com.mirilia.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.mirilia.utils.MainUtils;
import com.mirilia.utils.Parms;

public class InterstitialAd implements ATInterstitialListener {
    public static Context mContext;
    private static String TAG = "InterstitialAdActivity_juhe";
    public static ATInterstitial mInterstitialAd;
    public static ATInterstitialListener mListener;

    /**
     * Must run before any post, load or show: load_ad reads mContext, and show_ad casts it to
     * Activity, so the context passed here has to be an Activity.
     */
    public static void onCreate(Context context) {
        mContext = context;
        mListener = new InterstitialAd();
        init();
    }

    private static void init() { //延迟  加载广告
        post_load_ad(1000L);
    }


    public static void show_ad() { //展示广告
        Log.e(TAG, "show_ad");
        // mInterstitialAd stays null until the first LOAD_AD message runs, so a show in the first
        // second after onCreate goes straight to the native fallback.
        if (mInterstitialAd == null) {
            NativeInterAd.post_show_ad(); //展示flow广告
            return;
        }
        if (mInterstitialAd.isAdReady()) {
            Log.e(TAG, "mInterstitialAd.isAdReady");
            mInterstitialAd.show((Activity) mContext);
        } else {
            // The ad is not ready, so a new request replaces the current ATInterstitial and the
            // native ad is shown instead.
            load_ad();
            NativeInterAd.post_show_ad(); //展示flow广告
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }

    private static int id_index = 0;

    private static String[] id_list;

    /**
     * Rotates through the comma-separated IDs in Parms.INTERSTITIAL_POS_ID, splitting once and
     * caching the array; with "a,b" successive calls return a, b, a, b.
     */
    private static String get_id() {
        if (id_list == null) {
            id_list = Parms.INTERSTITIAL_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        String ret_id = id_list[id_index % id_list.length];
        id_index++;
        MainUtils.show_log(TAG, "get_id ===> " + ret_id);
        return ret_id;
    }

    public static void load_ad() { //加载广告
        mInterstitialAd = new ATInterstitial(mContext, get_id());
        mInterstitialAd.setAdListener(mListener);

        // When the ID string is exactly "0", no request is sent and the load is re-posted every 3
        // s, so this check repeats until the value changes.
        if (Parms.INTERSTITIAL_POS_ID.equals("0")) {
            post_load_ad(3000L);
            return;
        }
        mInterstitialAd.load();
    }


    /**
     * The handler is bound to the looper of the thread that initializes this class, so every
     * posted load and show runs on that thread.
     */
    public static Handler mHandler = new Handler(Looper.myLooper()) {  //广告 消息机制 加载 展示
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SHOW_AD:
                    show_ad(); //展示 并触发 加载
                    break;
                case LOAD_AD:
                    load_ad(); //加载广告
                    break;
            }
        }
    };

    private static final int SHOW_AD = 1;
    private static final int LOAD_AD = 0;

    public static void post_show_ad() {
        post_show_ad(500);
    }

    public static void post_show_ad(long delay_time) {
        // Removing the pending message first collapses repeated calls: only the latest delay
        // survives, so two posts 100 ms apart give one show.
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_load_ad(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    public void onInterstitialAdLoaded() {
        Log.w(TAG, "onInterstitialAdLoaded");
    }


    public void onInterstitialAdLoadFail(AdError error) {
        Log.w(TAG, "onInterstitialAdLoadFail : " + error.printStackTrace());
        // Retries after 10 s plus a random extra from MainUtils.get_random_int(10000), which
        // spreads out repeated retries.
        post_load_ad(10000 + MainUtils.get_random_int(10000));
    }

    public void onInterstitialAdClicked(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdClicked");
    }

    public void onInterstitialAdShow(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdShow");
    }

    public void onInterstitialAdClose(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdClose");
        post_load_ad(2000L);
    }

    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdVideoStart");
    }

    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdVideoEnd");
    }

    public void onInterstitialAdVideoError(AdError error) {
        Log.w(TAG, "onInterstitialAdVideoError");
    }


}
