/*
 * ATInterstitialAutoAd here never calls the click, video error, deeplink or download confirm
 * callbacks.
 */
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

/** Stand-in for the ad mediation SDK (stubs/, see README): show events of auto-loaded interstitials. */
public abstract class ATInterstitialAutoEventListener {
    public abstract void onInterstitialAdClicked(ATAdInfo entity);

    public abstract void onInterstitialAdShow(ATAdInfo entity);

    public abstract void onInterstitialAdClose(ATAdInfo entity);

    public abstract void onInterstitialAdVideoStart(ATAdInfo entity);

    public abstract void onInterstitialAdVideoEnd(ATAdInfo entity);

    public abstract void onInterstitialAdVideoError(AdError adError);

    public abstract void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess);

    public abstract void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo);
}
