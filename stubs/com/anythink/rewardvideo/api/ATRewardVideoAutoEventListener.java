/*
 * ATRewardVideoAutoAd here calls only play start, play end, reward and closed; failure, click,
 * deeplink, download and again-play callbacks never come.
 */
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the ad mediation SDK (stubs/, see README): show events of auto-loaded reward videos. */
public abstract class ATRewardVideoAutoEventListener {
    public abstract void onRewardedVideoAdPlayStart(ATAdInfo entity);

    public abstract void onRewardedVideoAdPlayEnd(ATAdInfo entity);

    public abstract void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity);

    public abstract void onRewardedVideoAdClosed(ATAdInfo entity);

    public abstract void onRewardedVideoAdPlayClicked(ATAdInfo entity);

    public abstract void onReward(ATAdInfo entity);

    public abstract void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess);

    public abstract void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo);

    public abstract void onRewardedVideoAdAgainPlayStart(ATAdInfo entity);

    public abstract void onRewardedVideoAdAgainPlayEnd(ATAdInfo entity);

    public abstract void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo entity);

    public abstract void onRewardedVideoAdAgainPlayClicked(ATAdInfo entity);

    public abstract void onAgainReward(ATAdInfo entity);
}
