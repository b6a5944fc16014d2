package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): a failed request. printStackTrace answers the error text, as callers concatenate it. */
public class AdError {
    private final String code;
    private final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getFullErrorInfo() {
        return "code:" + code + ", desc:" + desc;
    }

    public String printStackTrace() {
        return getFullErrorInfo();
    }
}
