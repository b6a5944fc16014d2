/*
 * Keeps one interstitial video ad loaded and shows it on request, driven by a static handler on
 * the thread that initializes the class. onCreate stores the context and listener and posts the
 * first load after 1 s. The ATInterstitial is created on the first load with a rotated ID and is
 * then reused by later loads. The listener callbacks re-post a load after a failure or a close,
 * and they keep video_end set while a video that played to its end is still open.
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

public class InterstitialVideoAd implements ATInterstitialListener {
    public static Context mContext;
    private static String TAG = "InterstitialVideoAdActivity_juhe_xyz";
    public static ATInterstitial mInterstitialVideoAd; //插屏广告视频
    public static ATInterstitialListener mListener;

    /**
     * The context must be an Activity, because show_ad casts it before showing.
     */
    public static void onCreate(Context context) {
        mContext = context;
        mListener = new InterstitialVideoAd();
        init();
    }

    private static void init() { //延迟  加载广告
        post_load_ad(1000L);
    }

    private static int id_index = 0;
    private static String[] id_list;

    /**
     * Returns the IDs of Parms.INTERSTITIAL_VIDEO_POS_ID in turn; load_ad calls it only while
     * mInterstitialVideoAd is null.
     */
    private static String get_id() {
        if (id_list == null) {
            id_list = Parms.INTERSTITIAL_VIDEO_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        String ret_id = id_list[id_index % id_list.length];
        id_index++;
        MainUtils.show_log(TAG, "get_id ===> " + ret_id);
        return ret_id;
    }


    /**
     * When the ad is not ready, or not created yet by the first load, this only schedules a load
     * 0.5 s later. Nothing is shown for this request.
     */
    public static void show_ad() { //展示广告  如果没有就开始加载
        if (mInterstitialVideoAd != null && mInterstitialVideoAd.isAdReady()) {
            mInterstitialVideoAd.show((Activity) mContext);
        } else {
            post_load_ad(500L);
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {
    }

    /**
     * Set to true by onInterstitialAdVideoEnd and cleared by onInterstitialAdClose, so it reads
     * true only between the end of a video and the close of its ad.
     */
    public static boolean video_end = false;

    public static void load_ad() { //加载广告
        // The ad object is built once; later calls reuse it and only issue load again.
        if (mInterstitialVideoAd == null) {
            mInterstitialVideoAd = new ATInterstitial(mContext, get_id());
            mInterstitialVideoAd.setAdListener(mListener);
        }
        // When the ID string is exactly "0", no request is sent and the load is re-posted every 3
        // s, so this check keeps repeating.
        if (Parms.INTERSTITIAL_VIDEO_POS_ID.equals("0")) {
            post_load_ad(3000L);
            return;
        }
        mInterstitialVideoAd.load();
    }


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
        // Even a 1 ms delay goes through the handler, so the show runs on the handler's thread
        // after the current message has finished.
        post_show_ad(1);
    }

    public static void post_show_ad(long delay_time) {
        // Removing the pending message first collapses bursts of calls into a single show with the
        // latest delay.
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
        // Retries after 7 s plus a random extra from MainUtils.get_random_int(10000).
        post_load_ad(7000 + MainUtils.get_random_int(10000));
    }

    public void onInterstitialAdClicked(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdClicked");
    }

    public void onInterstitialAdShow(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdShow");
        // Logs which network placement, network and sub-channel served the ad that is now showing.
        MainUtils.show_log(TAG, "entity.getNetworkPlacementId() : " + entity.getNetworkPlacementId());  // id
        MainUtils.show_log(TAG, "entity.getNetworkFirmId() : " + entity.getNetworkFirmId());  // 填的广告媒体平台的id
        MainUtils.show_log(TAG, "entity.getSubChannel() : " + entity.getSubChannel());
    }

    public void onInterstitialAdClose(ATAdInfo entity) {
        Log.w(TAG, "onInterstitialAdClose");
        // Prepares the next ad 2 s after this one closes, then clears the end-of-video flag for
        // the next showing.
        post_load_ad(2000L);
        video_end = false;
    }

    public void onInterstitialAdVideoStart(ATAdInfo entity) {

        Log.w(TAG, "onInterstitialAdVideoStart");
    }

    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        video_end = true;
        Log.w(TAG, "onInterstitialAdVideoEnd");
    }

    public void onInterstitialAdVideoError(AdError error) {
        Log.w(TAG, "onInterstitialAdVideoError");
    }


}
