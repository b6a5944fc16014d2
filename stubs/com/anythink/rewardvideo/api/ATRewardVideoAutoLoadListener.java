package com.anythink.rewardvideo.api;

import com.anythink.core.api.AdError;

/** Stand-in for the ad mediation SDK (stubs/, see README): auto-load results of reward video placements. */
public interface ATRewardVideoAutoLoadListener {
    void onRewardVideoAutoLoaded(String placementId);

    void onRewardVideoAutoLoadFail(String placementId, AdError adError);
}
