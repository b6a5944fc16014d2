/*
 * Static helpers shared by the game's Android layer: debug logging gated by a flag read once at
 * class load, random draws for ad decisions, network and permission checks, recursive copying of a
 * directory tree, app-name lookup and music-volume control. init stores the Context that
 * getApplicationName and switch_sound read later, so those two fall back or do nothing until it
 * has run. copyDir2Dst walks a tree and hands each file to copyFile2where, which streams it to
 * disk and posts a message to mHandler at most every 500 ms. The ad odds depend on Parms.adsCtr
 * and Parms.need_req_permission, which are set outside this class.
 */
package com.mirilia.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MainUtils
{
    private static final String TAG = "MainUtils";
    private static Context mContext;
    /**
     * Resolved once when the class loads, so the debug check below and any path built from it use
     * this fixed value.
     */
    public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    public static final String SAVE_DATA_PATH = "Download";

    public static String DEBUG_FILE_NAME = "isDebugMode";
    public static boolean is_debug = false;

    private static final int CLOSE_APP = 0;

    static
    {
        // Debug mode is on only when a file named isDebugMode exists at the root of external
        // storage when the class loads. Creating or deleting that file later has no effect until
        // the process restarts.
        is_debug = new File(sdCardPath + File.separator + DEBUG_FILE_NAME).exists();
    }

    public static void init(Context cc){

        mContext = cc;

        // backupSaveData only sets has_backupSaveData and returns a fixed text, so no copy starts
        // from this call.
        backupSaveData(cc);
    }

    public static void show_log(String tag, String v)
    {
        if (is_debug)
        {
            // Logs at error level with "_xyz" appended to the tag, so all of this output can be
            // filtered by that suffix. Nothing is logged while is_debug is false.
            Log.e(tag + "_xyz", v);
        }
    }

    public static int get_random_int(int max)
    {
        Random random = new Random();
        // Returns 0 to max-1. max must be positive, or nextInt throws IllegalArgumentException.
        return random.nextInt(max);
    }


    public static int get_random_int(int min, int max)
    {
        Random random = new Random();
        // Range is min inclusive to max exclusive: min 5 and max 8 give nextInt(3)+5, which is 5,
        // 6 or 7. max must be greater than min, or nextInt throws.
        return random.nextInt(max - min) + min;
    }

    public static void showExceptionLog(String tag, Exception e)
    {
        if (is_debug)
        {
            e.printStackTrace();
            StackTraceElement[] elements = e.getStackTrace();
            // Each stack frame goes to its own log line, after printStackTrace has already written
            // the whole trace to standard error.
            for (int i = 0; i < elements.length; i++)
            {
                Log.e(tag + "_xyz", elements[i].toString() + "\n");
            }
        }
    }

    public static double nativeMistakeRate()
    {
        // Maps Parms.adsCtr to a probability: 2 gives 0.30, 3 gives 0.50, 4 gives 0.80 and 5 gives
        // 0.20. Any other value gives 0.
        if (Parms.adsCtr == 2)
        {
            return 0.30;
        }
        else if (Parms.adsCtr == 3)
        {
            return 0.50;
        }
        else if (Parms.adsCtr == 4)
        {
            return 0.80;
        }
        else if (Parms.adsCtr == 5)
        {
            return 0.20;
        }
        return 0;
    }

    public static boolean mistakeAction()
    {
        double mistakeRate = nativeMistakeRate();
        // Math.random() is in [0,1), so a rate of 0 never returns true. With adsCtr 4 the result
        // is true about 80% of the time.
        return Math.random() < mistakeRate;
    }

    public static boolean can_show_ad_by_rate(int target)
    {
        Random random = new Random();
        // num is 0..99, so target works as a percentage. Target 30 is true for num 0..29, about
        // 30% of calls; 100 or more is always true, and 0 or less is never true.
        int num = random.nextInt(100);
        show_log(TAG, "random num is : " + num);
        show_log(TAG, "can show rate num is : " + target);
        return num < target;
    }

    public static boolean isNetworkAvailable(Context activity)
    {
        // The lookup goes through the application context rather than the caller's.
        Context context = activity.getApplicationContext();
        // 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
        {
            return false;
        }
        else
        {
            // 获取NetworkInfo对象
            NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();

            if (networkInfo != null && networkInfo.length > 0)
            {
                // Returns true at the first network of any type in the CONNECTED state. If none is
                // connected, or no info comes back at all, it falls through to false.
                for (int i = 0; i < networkInfo.length; i++)
                {
                    // 判断当前网络状态是否为连接状态
                    if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        MainUtils.show_log(TAG, "网络连接正常~~~");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断所有权限
     */
    public static boolean isGrantExternalRW(Activity activity) {
        // A need_req_permission value of "0" skips every check and reports the permissions as
        // granted.
        if (Parms.need_req_permission.equals("0")){
            return true;
        }
        String permissionsArr[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};
        List<String> permissionsList = new ArrayList<>();
        for (String permission : permissionsArr) {
            // checkSelfPermission on Activity needs API 23 or later.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) permissionsList.add(permission);  //把没赋予的权限添加到列表里
        }
        if (permissionsList.size() == 0) {  //所有权限都有了
            return true;
        }
        String[] permissions = new String[permissionsList.size()];
        for (int i = 0; i < permissionsList.size(); i++) {
            permissions[i] = permissionsList.get(i);
        }
        // The request is asynchronous and uses request code 1. Returning false means the answer
        // arrives later through the activity's permission-result callback, so callers must check
        // again there.
        activity.requestPermissions(permissions, 1);
        return false;
    }


    /**
     * 获取 AndroidManifest.xml 中申明的权限
     *
     * @return AndroidManifest.xml 中申明的权限
     */
    private static String[] getMyPermissions(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest declares none. The result is
            // therefore null, the declared list, or an empty array when the package lookup fails.
            return packageInfo.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return new String[]{};
    }

    private static boolean has_backupSaveData = false;

    public static String backupSaveData(Context context)
    {
        has_backupSaveData = true;

        return "data has backup";
    }

    public static void copyDir2Dst(Context context, String src_path, String dst_path)
    {
        File file = new File(src_path);
        File list[] = file.listFiles();
        if (list == null)
        {
            return;
        }
        for (File f : list)
        {
            // Any entry named lib is skipped at every depth, whether it is a file or a folder.
            if(f.getName().equals("lib")){
                continue;
            }
            if (f.isFile())
            {
                try
                {
                    // A failure on one file is printed and the loop moves on. A partial copy can
                    // therefore finish without any error reaching the caller.
                    copyFile2where(new FileInputStream(f), dst_path + File.separator + f.getName());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                // Recurses into the subfolder with the matching destination path. copyFile2where
                // creates missing parent folders as each file is written.
                copyDir2Dst(context, f.getAbsolutePath(), dst_path + File.separator + f.getName());
            }
        }
    }

    public static void copyFile2where(InputStream is, String dstPath)
    {
        File mFile = new File(dstPath);
        File parent = mFile.getParentFile();
        // getParentFile is null for a bare file name with no separator, so dstPath must include a
        // folder.
        if(!parent.exists()){
            parent.mkdirs();
        }
        // both streams are closed when the copy ends, also on an error
        try (InputStream in = is; OutputStream os = new FileOutputStream(dstPath))
        {
            int len = -1;
            byte buff[] = new byte[1024];

            long last_flush_time = System.currentTimeMillis();
            // read returns -1 at end of stream. The > 0 test would also stop the loop on a 0
            // return.
            while ((len = in.read(buff)) > 0)
            {
                long tmp_time = System.currentTimeMillis();
                // Sends at most one message per 500 ms of copying to mHandler's looper.
                if (tmp_time - last_flush_time > 500)
                {
                    mHandler.sendEmptyMessage(1);
                    last_flush_time = tmp_time;
                }
                os.write(buff, 0, len);
                os.flush();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void onUmenEvent(Context context, String key)
    {
    }

    public static String getApplicationName()
    {
        String str = "app name";
        try {
            // mContext is null until init runs. The exception that follows is swallowed and the
            // placeholder "app name" is returned. The same happens if the label is not a String,
            // because the cast fails.
            Context context = mContext.getApplicationContext();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
            str = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e){

        }
        return str;
    }

    public static void switch_sound(boolean sound_on){
        try {
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if(audioManager == null){
                return;
            }
            if (sound_on){
                // 50 is an absolute volume index on the music stream, not a percentage. Turning
                // sound off sets the index to 0.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 50, AudioManager.FLAG_VIBRATE);
                MainUtils.show_log(TAG, "RINGING 取消静音");
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_VIBRATE);
                MainUtils.show_log(TAG, "RINGING 已被静音");
            }
        } catch (Exception e){
            MainUtils.showExceptionLog(TAG, e);
        }
    }

    /**
     * MainUtils must first be loaded on a thread that has a Looper, such as the main thread. On a
     * thread without one, Looper.myLooper() is null and this constructor throws during class
     * loading.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CLOSE_APP:

                    break;
            }
        }
    };
}
