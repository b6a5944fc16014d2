/*
 * Initializes the UnionFcmSDK login after a delay and retries it on failure. onCreate keeps the
 * context and schedules an INIT_SDK message, and the static handler then runs init_sdk, which
 * builds parameters from Config.GAME_ID and the screen orientation. Success stores has_login in
 * preferences, while failure schedules another attempt.
 */
package com.valbezo.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;
import com.mirilia.utils.PreferenceUtils;
import com.mirilia.utils.ViewUtils;

public class LoginSdkAbout {

    private static final String TAG = "LoginSdkAbout_xyz";
    public static Context mContext;
    private static final int INIT_SDK = 0;

    public static void onCreate(Context context) {
        mContext = context;
        post_init_sdk(500);
    }

    /**
     * Bound to the looper of the thread that initializes this class, so init_sdk runs on that
     * thread.
     */
    private static Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_SDK:
                    init_sdk();
                    break;
            }
        }
    };

    public static void post_init_sdk(long delay_time) {
        // Dropping any pending INIT_SDK first keeps at most one attempt queued.
        mHandler.removeMessages(INIT_SDK);
        mHandler.sendEmptyMessageDelayed(INIT_SDK, delay_time);
    }

    public static void init_sdk() {
        // mContext must be an Activity, or the casts here and below fail.
        boolean is_portrait = !ViewUtils.get_orientation_is_land((Activity) mContext);
        // 0: 横屏, 1: 竖屏
        int orientation = 0;
        if (is_portrait) {
            orientation = 1;
        }
        UnionFcmParam param = new UnionFcmParam.Builder()
                .setGameId(Config.GAME_ID)
                .setOrientation(orientation)
                .build();

        UnionFcmSDK.init((Activity) mContext, param, new UnionV2FcmListener() {
            @Override
            public void onSucceed(UnionFcmUser user) {
                if (user != null) {
                    MainUtils.show_log(TAG, user.toString());
                    // Recorded only when a non-null user arrives, under the key has_login in the
                    // utils_config preferences.
                    PreferenceUtils.setBoolean(mContext, "has_login", true, "utils_config");
                }
            }

            @Override
            public void onFailed(int code, String message) {
                MainUtils.show_log(TAG, "code = " + code + ",message = " + message);
                // Each failure schedules a new attempt after one second, with no limit on retries.
                post_init_sdk(1000);
            }
        });
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static void onDestroy() {

    }
}
