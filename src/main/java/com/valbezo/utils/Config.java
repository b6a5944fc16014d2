package com.valbezo.utils;

import android.content.Context;

public class Config {
    public static Context mContext;
    /**
     * The login SDK's game id (a placeholder).
     */
    public static String GAME_ID = "27481";

    /**
     * LoginTest blanks GAME_ID to force login failures, then restores it.
     */
    public static void onCreate(Context context) {
        mContext = context;
    }
}
