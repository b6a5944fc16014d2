/*
 * Lenient string-to-number parsing. Each method tries the standard parser and, on any failure,
 * logs the error and returns 0 or the caller's default instead of throwing.
 */
package com.mirilia.utils;

import android.util.Log;

public class NumberUtils
{

    private static final String TAG = "NumberUtils_xyz";

    public static long parse_long(String content)
    {
        long res = 0;
        try
        {
            // Null, blank, "12a", or a value outside the long range all throw inside parseLong. In
            // each of these cases res is returned unchanged.
            res = Long.parseLong(content);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Logs at error level on every failure, with no debug gate.
            Log.e(TAG, "parse_long error : " + e.toString());
        }
        return res;
    }

    public static long parse_long(String content, long default_res)
    {
        long res = default_res;
        try
        {
            res = Long.parseLong(content);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "parse_long error : " + e.toString());
        }
        return res;
    }

    public static int parse_int(String content)
    {
        int res = 0;
        try
        {
            res = Integer.parseInt(content);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "parse_int error : " + e.toString());
        }
        return res;
    }

    public static int parse_int(String content, int default_res)
    {
        int res = default_res;
        try
        {
            // For int, "3000000000" overflows and yields default_res, while "+7" parses to 7.
            res = Integer.parseInt(content);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e(TAG, "parse_int error : " + e.toString());
        }
        return res;
    }




    public static void test()
    {

    }
}
