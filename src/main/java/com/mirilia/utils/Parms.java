package com.mirilia.utils;

/**
 * Settings read by the ad slots, the splash and the utilities. Id lists are comma-separated; an id
 * of "0" turns that slot off. The ids and key here are placeholders.
 */
public class Parms
{
    public static String APP_ID = "a1568304748fc4";
    public static String APP_KEY = "9b8baa32fb535b5fb3848d44b00002be";

    /**
     * Several comma-separated splash ids are used one per launch, in turn.
     */
    public static String SPLASH_POS_ID = "bc1067b16040db";
    public static String BANNER_POS_ID = "ba219ad5d389d7";
    public static String INTERSTITIAL_POS_ID = "b04f9fbc5aa591";
    public static String INTERSTITIAL_VIDEO_POS_ID = "bf8fff68feb492";
    public static String NATIVE_INTER_POS_ID = "b3589ba660aeaf";
    public static String REWARD_VIDEO_POS_ID = "b84874ac543437";

    /**
     * With the defaults the banner sits at BOTTOM|CENTER_HORIZONTAL. Setting this to true with
     * position 2 gives TOP|RIGHT.
     */
    public static boolean BANNER_IN_TOP = false;
    /**
     * 0 left, 1 centre, 2 right.
     */
    public static int BANNER_HORIZONTAL_POSITION = 1;
    /**
     * Milliseconds between native card reloads.
     */
    public static long banner_auto_refresh_time = 30000;

    /**
     * UtilitiesTest ties the native rate to this value: 3 gives 0.5, and 6 gives 0.
     */
    public static int adsCtr = 0;
    /**
     * "0" skips the permission check.
     */
    public static String need_req_permission = "1";
    /**
     * True while the game activity is paused.
     */
    public static boolean launchPause = false;
}
