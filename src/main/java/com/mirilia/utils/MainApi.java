package com.mirilia.utils;

import android.content.Context;

/**
 * Lifecycle entry for the utilities, called by SplashActivity and TopOnApi.
 */
public class MainApi
{
    public static void onCreate(Context context)
    {
        MainUtils.init(context);
        RewardUtils.onCreate(context);
        ViewUtils.mContext = context;
    }

    public static void onResume()
    {
        // launchPause tracks whether the game is paused. While it is true, the splash finishes
        // without opening the game and reward answers are held back.
        Parms.launchPause = false;
    }

    public static void onPause()
    {
        Parms.launchPause = true;
    }

    public static void onDestroy()
    {
    }
}
