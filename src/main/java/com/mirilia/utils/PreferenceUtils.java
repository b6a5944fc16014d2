/*
 * Typed get and set wrappers over SharedPreferences, plus the key names the app stores. Every call
 * opens the preferences file named by spName in private mode, so callers pick the file on each
 * call, and the same key can hold separate values in different files. Getters return def when the
 * key is absent. Setters queue the write with apply and return at once.
 */
package com.mirilia.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtils
{

    /**
     * Key names shared with other code. Changing one orphans any value already stored under the
     * old name.
     */
    public static final String lastDayTime_key = "lastDayTime";
    public static final String save_response_size_key = "save_response_size_key";
    public static final String product_key = "product_key";
    public static final String is_first_request_permission = "is_first_request_permission";
    public static final String requestId = "requestId";
    public static final String is_first_run_app = "is_first_run_app";
    public static final String hasReview = "hasReview";
    public static final String utilsSpName = "utils_config";
    public static final String diy_ad_has_click = "diy_ad_has_click";
    public static final String diy_img_has_down = "diy_img_has_down";
    public static final String IS_SENDED_PHONE_MSG = "IS_SENDED_PHONE_MSG";
    public static final String USER_COUNTRY_LOC = "USER_COUNTRY_LOC";
    public static final String USER_CITY_LOC = "USER_CITY_LOC";
    public static final String HAS_COPY_ASSETS_FILE = "HAS_COPY_ASSETS_FILE";
    public static final String HAS_PLAY_TIME = "HAS_PLAY_TIME";
    public static final String HAS_FEED_BACK = "HAS_FEED_BACK";
    public static final String HAS_DELETED_ID = "has_deleted_id";
    public static final String HAS_PAY_MONEY = "HAS_PAY_MONEY";
    public static final String XIAOMI_SDK_CONFIG_SP = "_m_rec";
    public static final String IMEI = "imei";
    public static final String WIFI_MAC = "wlan_mac";
    public static final String VERSION_CODE = "versionCode";
    public static final String AGREE_PRIVATE_AUTHORITY = "AGREE_PRIVATE_AUTHORITY";

    public static int getInt(Context context, String name, int def, String spName)
    {
        // Android caches each named preferences file per process, so opening it on every call does
        // not reread the disk.
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // If the key holds a value of another type, getInt throws ClassCastException instead of
        // returning def.
        return data.getInt(name, def);
    }

    public static void setInt(Context context, String name, int value, String spName)
    {
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putInt(name, value);
        // apply updates the in-memory copy at once, so a following getInt sees the new value. The
        // disk write happens in the background, and its outcome is not reported.
        editor.apply();
    }

    public static long getLong(Context context, String name, long def, String spName)
    {
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        return data.getLong(name, def);
    }

    public static void setLong(Context context, String name, long value, String spName)
    {
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putLong(name, value);
        editor.apply();
    }

    public static String getString(Context context, String name, String def, String spName)
    {
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // def is returned as given, including null, when the key is missing.
        return data.getString(name, def);
    }

    public static void setString(Context context, String name, String value, String spName)
    {
        SharedPreferences data = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = data.edit();
        editor.putString(name, value);
        editor.apply();
    }

    public static void setBoolean(Context context, String name, boolean ba, String spName)
    {
        // Same editor pattern as setInt, with one key per apply. Several settings written in a row
        // each queue their own write.
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(name, ba);
        editor.apply();
    }

    public static boolean getBoolean(Context context, String name, boolean def, String spName)
    {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(name, def);
    }

    public static void setFloat(Context context, String name, float ba, String spName)
    {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        editor.putFloat(name, ba);
        editor.apply();
    }

    public static float getFloat(Context context, String name, float def, String spName)
    {
        // A value stored under this key as an int or long is not converted, and the read throws
        // ClassCastException.
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getFloat(name, def);
    }
}
