/*
 * Shows a native ad as a centred overlay on the activity's window and keeps a fresh one loading on
 * a timer. init builds the ATNative with a rotated placement ID and posts the first load. Each
 * load_ad hides the shared ATNativeAdView, requests an ad sized to the screen and re-posts itself
 * after Parms.banner_auto_refresh_time, so loads keep repeating for as long as messages are
 * processed. show_ad takes the loaded NativeAd, attaches the view to the decor view, renders the
 * ad into it and adds a close button 3 s later. All of this work runs through one handler, whose
 * four message codes are each collapsed by remove-then-send.
 */
package com.mirilia.runtime;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.mirilia.utils.MainUtils;
import com.mirilia.utils.Parms;
import com.mirilia.utils.ViewUtils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class NativeInterAd {
    public static Context mContext;
    private static String TAG = "NativeInterAdActivity_juhe";

    /**
     * The context must be an Activity, because get_ad_container casts it to reach the window.
     */
    public static void onCreate(Context context) {
        mContext = context;
        init();
    }

    public static ATNative atNatives;

    private static String[] id_list;
    private static int id_index = 0;

    /**
     * Returns the IDs of Parms.NATIVE_INTER_POS_ID in turn; init calls it once each time it builds
     * an ATNative.
     */
    private static String get_id() {
        if (id_list == null) {
            id_list = Parms.NATIVE_INTER_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        String ret_id = id_list[id_index % id_list.length];
        id_index++;
        MainUtils.show_log(TAG, "get_id ===> " + ret_id);
        return ret_id;
    }

    private static void init() {
        // With "0", no ATNative is created and atNatives stays null, so each show_ad calls init
        // again and returns.
        if (Parms.NATIVE_INTER_POS_ID.equals("0")) {
            return;
        }
        atNatives = new ATNative(mContext,get_id(), new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                Log.i(TAG, "onNativeAdLoaded");
            }
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                Log.i(TAG, "onNativeAdLoadFail:" + adError.printStackTrace());
                // Retries after 10 s plus a random extra from MainUtils.get_random_int(10000).
                post_load_ad(10000 + MainUtils.get_random_int(10000));
            }
        });
        // The first request goes out 1.5 s after init; load_ad then keeps rescheduling itself.
        post_load_ad(1500);
    }

    private static ViewGroup get_ad_container() {
        // The decor view covers the whole window, so the ad added here overlays all activity
        // content.
        return (ViewGroup)((Activity)mContext).getWindow().getDecorView();
    }


    /**
     * Holds the ad currently shown, so it can be destroyed when show_ad replaces it.
     */
    private static NativeAd mNativeAd;

    public static void show_ad() {

        // Without an ATNative, this call only retries init and shows nothing.
        if(atNatives == null){
            Log.e(TAG, "atNatives is null");
            init();
            return;
        }
        NativeAd nativeAd = atNatives.getNativeAd();
        // No ad has loaded yet: return, since the load loop started by init keeps requesting.
        if(nativeAd == null){
            Log.e(TAG, "nativeAd is null");
            return;
        }
        // Destroys the previous ad before the new one takes over the shared view.
        if(mNativeAd != null){
            mNativeAd.destory();
        }
        mNativeAd = nativeAd;

        nativeAd.setNativeEventListener(new ATNativeEventListener() {
            @Override
            public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
                Log.i(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onAdVideoStart(ATNativeAdView atNativeAdView) {
                Log.i(TAG, "native ad onAdVideoStart");
            }

            @Override
            public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
                Log.i(TAG, "native ad onAdVideoEnd");
            }

            @Override
            public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
                Log.i(TAG, "native ad onAdVideoProgress:" + progress);
            }
        });
        nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
            @Override
            public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo entity) {
                Log.i(TAG, "native ad onAdCloseButtonClick");
                // The dislike close removes the view from whatever parent holds it and requests a
                // new ad 0.5 s later.
                if(atNativeAdView.getParent() != null){
                    ((ViewGroup)atNativeAdView.getParent()).removeView(atNativeAdView);
                }
                post_load_ad(500);
            }
        });
        // Example at density 3: offset 30 px, height 1020 − 60 = 960 px; width stays the full
        // screen width in portrait and loses 60 px only when height <= width.
        int banner_hor_offset = ViewUtils.dip2px(mContext, 10);
        int banner_height = ViewUtils.dip2px(mContext, 340);
        banner_height -= 2 * banner_hor_offset;
        int ori_width = mContext.getResources().getDisplayMetrics().widthPixels;

        if(mContext.getResources().getDisplayMetrics().heightPixels <= ori_width ) {
            ori_width -= 2 * banner_hor_offset;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ori_width,banner_height);
        params.gravity = Gravity.CENTER;
        // Adding a view that already has a parent throws, so the view is attached only once and
        // reused by later shows.
        if(anyThinkNativeAdView != null && anyThinkNativeAdView.getParent() == null) {
            get_ad_container().addView(anyThinkNativeAdView, params);
        }
        try{
            // The close button comes from the banner_close.png asset; if opening it fails, the
            // exception is caught and the ad still renders, just without this button.
            InputStream asset_ins = mContext.getAssets().open("banner_close.png");
            close_btn = ViewUtils.getImageView(mContext,asset_ins,20,20, Gravity.RIGHT | Gravity.TOP,new int[]{0,5,5,0},null);
            close_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i(TAG, "native ad onAdCloseButtonClick");
                    // Removes the whole ad view from the window and requests a new ad 3 s later.
                    get_ad_container().removeView(anyThinkNativeAdView);
                    post_load_ad(3000);
                }
            });
            // The button appears 3 s after the show; a load_ad within that time cancels it.
            post_add_close_btn(3000);
        }catch (Exception e){
            e.printStackTrace();
        }
        // load_ad left the view GONE; it is made visible only after the new ad is rendered into
        // it.
        nativeAd.renderAdContainer(anyThinkNativeAdView,null);
        anyThinkNativeAdView.setVisibility(View.VISIBLE);
        nativeAd.prepare(anyThinkNativeAdView,null);
    }

    public static void load_ad(){

        // Cancels a pending close-button add from the last show, because a new ad is coming.
        mHandler.removeMessages(ADD_CLOSE_BTN);
        // Re-posting at the start keeps the loop going even when the ID is "0" or atNatives is
        // null.
        post_load_ad(Parms.banner_auto_refresh_time);
        if (Parms.NATIVE_INTER_POS_ID.equals("0")) {
            return;
        }
        if(anyThinkNativeAdView == null) {
            anyThinkNativeAdView = new ATNativeAdView(mContext);
        }
        // Hidden while the next ad loads; show_ad makes it visible again.
        anyThinkNativeAdView.setVisibility(View.GONE);
        if(atNatives != null) {
            // The requested width always loses 2 × 10 dp, e.g. 1080 − 60 = 1020 px at density 3,
            // while the height is 340 dp − 20 dp as in show_ad.
            int banner_hor_offset = ViewUtils.dip2px(mContext,10);
            int ori_width = mContext.getResources().getDisplayMetrics().widthPixels;
            ori_width -= 2*banner_hor_offset;
            int banner_height = ViewUtils.dip2px(mContext,340);
            banner_height -= 2*banner_hor_offset;
            Map<String, Object> localMap = new HashMap<>();
            localMap.put("key_width", ori_width);
            localMap.put("key_height", banner_height);
            atNatives.setLocalExtra(localMap);
            atNatives.makeAdRequest();
        }else{
            Log.e(TAG, "atNatives is null");
            // Without an ATNative, init is tried again in 10 s instead of making a request.
            post_init(10000);
        }
    }

    private static ImageView close_btn;
    private static ATNativeAdView anyThinkNativeAdView;
    private static void post_init(long delay_time) {
        mHandler.removeMessages(INIT_AD);
        mHandler.sendEmptyMessageDelayed(INIT_AD,delay_time);
    }
    public static void post_add_close_btn(long delay_time) {
        mHandler.removeMessages(ADD_CLOSE_BTN);
        mHandler.sendEmptyMessageDelayed(ADD_CLOSE_BTN,delay_time);
    }
    /**
     * Runs from ADD_CLOSE_BTN, which is posted only after show_ad has set close_btn and attached
     * the view.
     */
    private static void add_close_btn(){
        anyThinkNativeAdView.addView(close_btn);
    }

    public static void onResume() {

    }

    public static void onPause() {

    }

    public static void onDestroy() {

    }

    /**
     * One handler serves init, show, load and the delayed close button, so all of them run on the
     * thread that initializes this class.
     */
    public static Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_AD:
                    init();
                    break;
                case SHOW_AD:
                    show_ad();
                    break;
                case ADD_CLOSE_BTN:
                    add_close_btn();
                    break;
                case LOAD_AD:
                    load_ad();
                    break;
            }
        }
    };
    private static final int INIT_AD = 3;
    private static final int SHOW_AD = 1;
    private static final int LOAD_AD = 0;
    private static final int ADD_CLOSE_BTN = 2;
    public static void post_show_ad() {
        post_show_ad(500);
    }

    public static void post_show_ad(long delay_time) {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD,delay_time);
    }

    public static void post_load_ad(long delay_time){
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD,delay_time);
    }

}
