/*
 * Shows interstitial ads through the AnyThink auto-load API. One static instance of this class is
 * both the load listener and the event listener. onCreate keeps the context and registers every
 * comma-separated placement id from Parms, and the SDK then loads ads on its own.
 * onInterstitialAutoLoaded records the most recently loaded placement in cur_id. A show request
 * goes through post_show_ad onto mHandler, and show_ad displays the ad only if that placement
 * reports ready.
 */
package com.mirilia.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.mirilia.utils.Parms;

public class AutoInterstitialAd extends ATInterstitialAutoEventListener implements ATInterstitialAutoLoadListener {
    private static String TAG = "AutoInterstitialAd_xyz";
    /**
     * Must be an Activity, because show_ad casts it to one to display the ad.
     */
    public static Context mContext;
    public static AutoInterstitialAd mListener;
    private static String cur_id = "";

    public static void onCreate(Context context) {
        mContext = context;
        mListener = new AutoInterstitialAd();
        init();
    }

    private static void init() {
        ATInterstitialAutoAd.init(mContext, Parms.INTERSTITIAL_POS_ID.split(","), mListener);
    }

    private static final int SHOW_AD = 1;

    /**
     * Bound to the looper of the thread that first initializes this class, so that first use has
     * to happen on a looper thread such as the main thread.
     */
    public static Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == SHOW_AD) {
                show_ad();
            }
        }
    };

    public static void post_show_ad(long delay_time) {
        // Removing the pending SHOW_AD first makes repeated requests collapse into one: a call
        // with 500 followed by a call with 2000 shows once, 2000 ms after the second call.
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void show_ad() {
        Log.e(TAG, "show_ad");
        // Entering the scenario comes before the readiness check, so the visit is recorded even
        // when no ad is shown.
        ATInterstitial.entryAdScenario(cur_id, "interstitial_ad_show_1");
        if (ATInterstitialAutoAd.isAdReady(cur_id)) {
            ATInterstitialAutoAd.show((Activity) mContext, cur_id, getATShowConfig(), mListener);
        }
    }

    private static ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        // Uses the same scenario id as the entryAdScenario call in show_ad, so the show is
        // attributed to the scenario just entered.
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    // 插屏广告自加载监听相关
    @Override
    public void onInterstitialAutoLoaded(String placementId) {
        // Only successful loads update cur_id. With several placements, the one that loaded most
        // recently is the one shown, and a failed load leaves the previous id in place.
        cur_id = placementId;
        Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
    }

    @Override
    public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
        Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        Log.i(TAG, "onInterstitialAdShow:" + entity.toString());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        Log.i(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
        Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
    }

}
