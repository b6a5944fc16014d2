package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): what is known of one shown ad. */
public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    /** The stand-in is the only network: 0. */
    public int getNetworkFirmId() {
        return 0;
    }

    public String getSubChannel() {
        return "";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + "}";
    }
}
