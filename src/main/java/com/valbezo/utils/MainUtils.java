/*
 * Collects app-wide helpers for logging, random draws, network and permission checks, copying a
 * directory tree, the app label and music volume. init stores the context that getApplicationName
 * and switch_sound read, so it has to run first. is_debug is shared state: it starts from whether
 * an isDebugMode file exists on external storage, every show_log call sets it to true, and
 * showExceptionLog prints only while it is true. copyDir2Dst walks a tree and hands each file to
 * copyFile2where, which sends periodic progress messages to the static handler.
 */
package com.valbezo.utils;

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
import java.util.ArrayList;
import java.util.Random;

public class MainUtils {

    private static final String TAG = "MainUtils";
    private static Context mContext;

    // 初始化工具类
    public static void init(Context context) {
        mContext = context;
        // backupSaveData only sets has_backupSaveData and returns a fixed string.
        backupSaveData(mContext);
    }

    private static final int CLOSE_APP = 0;

    /**
     * Bound to the looper of the thread that initializes the class; copyFile2where posts progress
     * messages to it.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    public static void show_log(String tag, String msg) {
        // Sets the shared is_debug flag on every call, which turns on showExceptionLog output from
        // then on.
        is_debug = true;
        Log.e(tag + "_xyz", msg);
    }

    public static int get_random_int(int max_num) {
        Random random = new Random();
        // Draws from 0 to max_num - 1; max_num must be positive or nextInt throws
        // IllegalArgumentException.
        return random.nextInt(max_num);
    }

    public static int get_random_int(int min_num, int max_num) {
        Random random = new Random();
        // Draws from min_num to max_num - 1, so (3, 7) gives 3, 4, 5 or 6; max_num must exceed
        // min_num.
        return min_num + random.nextInt(max_num - min_num);
    }

    public static void showExceptionLog(String tag, Exception ex) {
        if (is_debug) {
            ex.printStackTrace();
            StackTraceElement[] str = ex.getStackTrace();
            for (int i = 0; i < str.length; i++) {
                Log.e(tag + "_xyz", str[i].toString() + "\n");
            }
        }
    }

    public static boolean mistakeAction(){
        // With nativeMistakeRate returning 0.0 this is never true, since Math.random() is at least
        // 0.
        return Math.random() < nativeMistakeRate();
    }

    // 是否开启广告(随机是否开启广告)
    public static boolean can_show_ad_by_rate(int rate) {
        Random random = new Random();
        int num = random.nextInt(100);
        MainUtils.show_log("MainUtils", "random num is : " + num);
        MainUtils.show_log("MainUtils", "can show rate num is : " + rate);
        // num runs from 0 to 99, so rate acts as a percentage: 30 passes for 30 of the 100 values,
        // 0 or less never passes, and 100 or more always does.
        return num < rate;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getApplicationContext().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        if (connectivity == null) {
            return false;
        } else {
            // Returns true at the first entry in CONNECTED state; a missing service or no such
            // entry gives false.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null && info.length > 0) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        MainUtils.show_log("MainUtils", "网络连接正常~~~");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static boolean isGrantExternalRW(Activity activity) {

        //如果需要检查多个权限，则需要在 permissions 集合中添加需要校验的权限
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE};

        ArrayList<String> deniedPermissionList = new ArrayList<>();
        for (int i = 0, j = permissions.length; i < j; i++) {
            String permission = permissions[i];
            // Only the permissions not yet granted, among the three listed above, are collected.
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissionList.add(permission);
            }
        }
        if (deniedPermissionList.size() == 0) {
            return true;
        }

        //申请拒绝的权限
        String[] denies_permissions = new String[deniedPermissionList.size()];
        for (int j = 0, k = deniedPermissionList.size(); j < k; j++) {
            String deniedPerObj = deniedPermissionList.get(j);
            denies_permissions[j] = deniedPerObj;
        }
        // Requests the denied permissions with request code 1 and returns false at once; the
        // user's answer arrives later through the activity's permission result callback.
        activity.requestPermissions(denies_permissions, 1);
        return false;
    }

    private static String[] getMyPermissions(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        String[] permissions = new String[0];
        try {
            PackageInfo pack = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS);
            permissions = pack.requestedPermissions;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Returns the permissions the manifest requests, or an empty array when the package lookup
        // fails.
        return permissions;
    }

    public static final String SAVE_DATA_PATH = "Download";
    public static String DEBUG_FILE_NAME = "isDebugMode";
    public static String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Evaluated once when the class loads, so creating the file later has no effect; show_log
     * still sets the flag.
     */
    public static boolean is_debug = new File(sdCardPath + File.separator + DEBUG_FILE_NAME).exists();
    private static boolean has_backupSaveData = false;

    public static String backupSaveData(Context context) {
        has_backupSaveData = true;
        return "data has backup";
    }

    /**
     * 复制文件夹到目标路径 (跳过 lib 文件夹)
     *
     * @param src_path
     * @param dst_path
     */
    public static void copyDir2Dst(Context context, String src_path, String dst_path) {
        File dir = new File(src_path);
        // listFiles returns null when src_path is not a readable directory: nothing to copy then.
        // Entries named "lib" are skipped at every depth, whether files or directories.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().equals("lib")){
                continue;
            }
            // For a source holding file x and directory b with file y, the result is dst/x and
            // dst/b/y; an exception on one file is printed and the loop goes on.
            if (file.isFile()) {//判断是否为文件
                try {
                    InputStream inputStream = new FileInputStream(file);
                    String target_path = dst_path + File.separator + file.getName();
                    copyFile2where(inputStream, target_path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {//继续调用复制
                String newsrc_path = file.getAbsolutePath();
                String new_dst_path = dst_path + File.separator + file.getName();
                // Destination directories are created only when copyFile2where writes a file into
                // them, so an empty source directory leaves no counterpart.
                copyDir2Dst(context, newsrc_path, new_dst_path);
            }
        }
    }

    public static void copyFile2where(InputStream inputStream, String target_path) {
        File target_file = new File(target_path);
        File target_dir = target_file.getParentFile();// 目标文件夹
        // Missing parent directories are created first so that the output stream can open.
        if (!target_dir.exists()) {
            target_dir.mkdirs();
        }
        // 读取写出文件流 (both are closed when the copy ends, also on an error)
        try (InputStream in = inputStream; FileOutputStream fileOutputStream = new FileOutputStream(
                target_path)) {
            // 拷贝数据
            int len = 0;
            byte[] buffer = new byte[1024];
            long start_time = System.currentTimeMillis();
            while ((len = in.read(buffer)) > 0) {
                // 每隔 500 毫秒发送一次进度消息
                long end_time = System.currentTimeMillis();
                // A message with what 1 goes to mHandler at most once per 500 ms of copying, and
                // start_time moves forward after each send.
                if ((end_time - start_time) > 500) {
                    mHandler.sendEmptyMessage(1);
                    start_time = end_time;
                }

                fileOutputStream.write(buffer, 0, len);
                fileOutputStream.flush();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // 获取应用名称
    public static String getApplicationName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        // This name is returned when the lookup throws, including when init has not set mContext.
        String name = "app name";
        try {
            packageManager = mContext.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
            name = (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Exception e) {
        }
        return name;
    }

    // 开启/取消 静音
    public static void switch_sound(boolean sound_on) {
        try {
            // A failure here, including an unset mContext, is passed to showExceptionLog, which
            // prints only when is_debug is true.
            AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (audioManager == null) {
                return;
            }
            if (sound_on) {
                // Both branches set STREAM_MUSIC to a fixed index, 50 or 0, rather than restoring
                // the previous volume.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 50, AudioManager.FLAG_VIBRATE);
                MainUtils.show_log("MainUtils", "RINGING 取消静音");
            } else {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_VIBRATE);
                MainUtils.show_log("MainUtils", "RINGING 已被静音");
            }

        } catch (Exception e) {
            MainUtils.showExceptionLog(TAG, e);
        }
    }

    public static double nativeMistakeRate() {
        return 0.0;
    }

    public static void onUmenEvent(Context context, String event) {
    }

    public static void if_no_net_close_app(Context context){
    }
}
