/*
 * Loads one rewarded video ad and shows it on request, reporting the outcome to RewardUtils for
 * the pending reward type. Callers post a show with post_show_ad or post_show_ad_by_type, which
 * record reward_type; the static handler then runs show_ad on its thread. onCreate posts a first
 * load after 1 s, and the ATRewardVideoAd built on that load is reused by later loads. The
 * listener callbacks re-post loads after failures and closes; onReward calls giveReward, and
 * playback failure calls rewardFailed.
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
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.mirilia.utils.MainUtils;
import com.mirilia.utils.Parms;
import com.mirilia.utils.RewardUtils;
import com.mirilia.utils.ViewUtils;

@Deprecated
public class RewardVideoAd implements ATRewardVideoListener {
    public static Context mContext;
    private static String TAG = "VideoAdActivity_juhe_xyz";
    public static ATRewardVideoAd mRewardVideoAd;
    public static ATRewardVideoListener mListener;

    /**
     * The context must be an Activity, because both load_ad and show_ad cast it.
     */
    public static void onCreate(Context context) {
        mContext = context;
        mListener = new RewardVideoAd();
        init();
    }

    private static void init() { //延迟  加载广告
        post_load_ad(1000L);
    }

    /**
     * When the ad is not ready (or not created yet by the first load) and a reward was requested,
     * it shows the "暂无广告" toast and reports failure for that reward_type, then schedules a load.
     */
    public static void show_ad() { //展示广告  如果没有就开始加载
        if(mRewardVideoAd != null && mRewardVideoAd.isAdReady()) {
            mRewardVideoAd.show((Activity) mContext);
        }else{
            if(reward_type >= 0){
                ViewUtils.post_show_toast("暂无广告");
                RewardUtils.rewardFailed(reward_type);
            }
            post_load_ad(500L);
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
     * Returns the IDs of Parms.REWARD_VIDEO_POS_ID in turn; load_ad calls it only while
     * mRewardVideoAd is null.
     */
    private static String get_id() {
        if (id_list == null) {
            id_list = Parms.REWARD_VIDEO_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        String ret_id = id_list[id_index % id_list.length];
        id_index++;
        MainUtils.show_log(TAG, "get_id ===> " + ret_id);
        return ret_id;
    }


    public static void load_ad() { //加载广告
        // The ad object is built once; later calls reuse it and only issue load again.
        if (mRewardVideoAd == null) {
            mRewardVideoAd = new ATRewardVideoAd((Activity)mContext, get_id());
            mRewardVideoAd.setAdListener(mListener);
        }
        // When the ID string is exactly "0", no request is sent and the load is re-posted every 3
        // s.
        if (Parms.REWARD_VIDEO_POS_ID.equals("0")) {
            post_load_ad(3000L);
            return;
        }
        mRewardVideoAd.load();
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

    /**
     * -1 means no reward was requested; a value of 0 or more routes show failures and rewards to
     * RewardUtils. The shown code never sets it back, so a later callback uses the type from the
     * last post.
     */
    public static int reward_type = -1;
    public static void post_show_ad(long delay_time) {
        Log.w(TAG, "post_show_ad(long delay_time)");
        // post_show_ad always requests reward type 1.
        reward_type = 1;
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_show_ad_by_type(long delay_time,int type) {
        // The type is stored before the show is posted, so show_ad and the later callbacks see it.
        reward_type = type;
        Log.w(TAG, "post_show_ad(long delay_time)");
        // Removing the pending show keeps only the latest request, but reward_type has already
        // been overwritten by this call.
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_load_ad(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.w(TAG, "onRewardedVideoAdLoaded");
    }

    @Override
    public void onRewardedVideoAdFailed(AdError error) {

        Log.w(TAG, "onRewardedVideoAdFailed error:" + error.printStackTrace());
        // Retries after 8 s plus a random extra from MainUtils.get_random_int(10000).
        post_load_ad(8000 + MainUtils.get_random_int(10000));
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        Log.w(TAG, "onRewardedVideoAdPlayStart");
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.w(TAG, "onRewardedVideoAdPlayEnd");
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo entity) {
        Log.w(TAG, "onRewardedVideoAdPlayFailed error:" + error.printStackTrace());
        // Playback failed after the show: a new ad is loaded in 10 s and the pending reward is
        // reported as failed.
        post_load_ad(10000);
        if(reward_type >= 0) {
            RewardUtils.rewardFailed(reward_type);
        }
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.w(TAG, "onRewardedVideoAdClosed ");
        // Prepares the next ad 2 s after this one closes.
        post_load_ad(2000);
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.w(TAG, "onRewardedVideoAdPlayClicked");
    }

    @Override
    public void onReward(ATAdInfo entity) {
        Log.w(TAG, "onReward");
        // The viewer earned the reward: give it for the pending reward type, if any.
        if(reward_type >= 0) {
            RewardUtils.giveReward(reward_type);
        }
    }
}
