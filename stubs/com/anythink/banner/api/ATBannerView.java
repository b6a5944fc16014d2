package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdNetwork;

/** Stand-in for the ad mediation SDK (stubs/, see README): the banner view. loadAd() puts a plain creative in it and reports loaded, then
 * shown; a click on the creative reports the click. */
public class ATBannerView extends FrameLayout {
    private ATBannerListener listener;
    private String placementId;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void loadAd() {
        AdNetwork.request(placementId, () -> {
            final ATAdInfo info = new ATAdInfo(placementId);
            View creative = AdNetwork.creative(getContext(), placementId);
            creative.setOnClickListener(v -> listener.onBannerClicked(info));
            removeAllViews();
            addView(creative, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        }, e -> listener.onBannerFailed(e));
    }
}
