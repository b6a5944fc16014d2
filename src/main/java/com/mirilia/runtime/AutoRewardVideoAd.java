/*
 * Shows rewarded videos through the AnyThink auto-load API and turns each close into a grant or a
 * failure reported to RewardUtils. onCreate registers the comma-separated placements from Parms.
 * Each successful auto-load stores its placement in cur_id and attaches user extras to it. Callers
 * choose a reward type and schedule a show with post_show_ad or post_show_ad_by_type. show_ad then
 * runs on mHandler's thread and either displays the ad or reports failure at once. The static
 * fields reward_type and can_give_reward carry state from the show request, through onReward, to
 * the close callback, and every show shares them.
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
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoAd;
import com.anythink.rewardvideo.api.ATRewardVideoAutoEventListener;
import com.anythink.rewardvideo.api.ATRewardVideoAutoLoadListener;
import com.mirilia.utils.Parms;
import com.mirilia.utils.RewardUtils;

import java.util.HashMap;
import java.util.Map;

public class AutoRewardVideoAd extends ATRewardVideoAutoEventListener implements ATRewardVideoAutoLoadListener {
    private static String TAG = "AutoRewardVideoAd_xyz";
    public static Context mContext;
    public static AutoRewardVideoAd mListener;
    private static String cur_id = "";
    /**
     * Filled lazily from Parms.REWARD_VIDEO_POS_ID the first time get_id runs.
     */
    private static String[] id_list;

    public static void onCreate(Context context) {
        mContext = context;
        mListener = new AutoRewardVideoAd();
        init();
    }

    private static void init() {
        ATRewardVideoAutoAd.init(mContext, Parms.REWARD_VIDEO_POS_ID.split(","), mListener);
    }

    private static int id_index = 0;

    /**
     * Hands out placement ids round-robin: with "a,b", successive calls return a, b, a, and the
     * modulo keeps the index inside the array.
     */
    private static String get_id() {
        String id;
        if (id_list == null) {
            id_list = Parms.REWARD_VIDEO_POS_ID.split(",");
            Log.d(TAG, "get_id ===> id_list is null");
        }
        id = id_list[id_index % id_list.length];
        id_index += 1;
        Log.d(TAG, "get_id ===> " + id);
        return id;
    }

    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;

    /**
     * Bound to the looper of the thread that first initializes this class; delayed load and show
     * requests run there.
     */
    public static Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == LOAD_AD) {
                load_ad();
            } else if (what == SHOW_AD) {
                show_ad();
            }
        }
    };

    public static void load_ad() {
    }

    public static void post_load_ad(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    public static void post_show_ad(long delay_time) {
        Log.w(TAG, "post_show_ad(long delay_time)");
        // This variant always requests reward type 1.
        reward_type = 1;
        // Only the latest request runs, and because reward_type is already overwritten above, the
        // earlier request's type is replaced rather than queued.
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_show_ad_by_type(long delay_time, int type) {
        Log.w(TAG, "post_show_ad_by_type(long delay_time)");
        reward_type = type;
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    /**
     * Stays -1 until a show is first requested, and is passed back to RewardUtils with the outcome
     * of the show.
     */
    public static int reward_type = -1;
    /**
     * Set by onReward, then read and cleared in onRewardedVideoAdClosed.
     */
    public static boolean can_give_reward;

    public static void show_ad() {
        ATRewardVideoAd.entryAdScenario(cur_id, "reward_video_ad_show_1");
        if (ATRewardVideoAutoAd.isAdReady(cur_id)) {
            ATRewardVideoAutoAd.show((Activity) mContext, cur_id, getATShowConfig(), mListener);
        } else {
            // When no ad is ready, the pending reward type is reported as failed right away, so
            // the caller is not left waiting for a close callback.
            RewardUtils.rewardFailed(reward_type);
        }
    }

    private static ATShowConfig getATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("reward_video_ad_show_1");
        builder.showCustomExt("reward_video_ad_show_custom_ext");
        return builder.build();
    }


    public static void initPlacementIdLocalExtra(String placeId) {
        String user_id = "test_userid_001";
        // Appends the placement id and the current time in milliseconds, so the custom data
        // differs for each load and each placement.
        String user_custom_data = "test_userdata_001_" + placeId + "_" + System.currentTimeMillis();
        Map<String, Object> extra = new HashMap<>();
        extra.put("user_id", user_id);
        extra.put("user_custom_data", user_custom_data);
        Log.i(TAG, "Set PlacementId:" + placeId + ": UserId:" + user_id + "| userdata:" + user_custom_data);
        ATRewardVideoAutoAd.setLocalExtra(placeId, extra);
    }


    // 激励视频自加载监听相关
    @Override
    public void onRewardVideoAutoLoaded(String placementId) {
        cur_id = placementId;
        // Extras are set again after every load, so each freshly loaded ad carries a new
        // timestamp.
        initPlacementIdLocalExtra(placementId);
        Log.i(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoaded");
    }

    @Override
    public void onRewardVideoAutoLoadFail(String placementId, AdError adError) {
        Log.w(TAG, "PlacementId:" + placementId + ": onRewardVideoAutoLoadFail:\n" + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayStart:\n" + entity.toString());
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayEnd:\n" + entity.toString());
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayFailed:\n" + entity.toString());
        // A play failure reports failure directly and does not read or reset can_give_reward.
        RewardUtils.rewardFailed(reward_type);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdClosed:\n" + entity.toString());
        // The reward is decided on close, not in onReward, which only sets the flag. Closing an ad
        // that never fired onReward counts as a failure.
        if (can_give_reward) {
            RewardUtils.giveReward(reward_type);
        } else {
            RewardUtils.rewardFailed(reward_type);
        }
        // Reset so that the next ad, if it closes without earning a reward, is not granted on this
        // ad's flag.
        can_give_reward = false;
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdPlayClicked:\n" + entity.toString());
    }

    @Override
    public void onReward(ATAdInfo entity) {
        Log.e(TAG, "onReward:\n" + entity.toString());
        // Only this callback sets the flag; onAgainReward below only logs, so a replay grants
        // nothing extra.
        can_give_reward = true;
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
        Log.i(TAG, "onDeeplinkCallback:\n" + entity.toString() + "| isSuccess:" + isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
        Log.i(TAG, "onDownloadConfirm:\n" + entity.toString());
    }

    /**
     * AgainPlay
     **/
    @Override
    public void onRewardedVideoAdAgainPlayStart(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdAgainPlayStart:\n" + entity.toString());
    }

    @Override
    public void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdAgainPlayEnd:\n" + entity.toString());
    }

    @Override
    public void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdAgainPlayFailed:\n" + entity.toString() + "｜error：" + adError.getFullErrorInfo());
    }

    @Override
    public void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity) {
        Log.i(TAG, "onRewardedVideoAdAgainPlayClicked:\n" + entity.toString());

    }

    @Override
    public void onAgainReward(ATAdInfo entity) {
        Log.i(TAG, "onAgainReward:\n" + entity.toString());
    }

}
