/*
 * Places an AnyThink banner in a separate application window above the activity and controls its
 * loading and visibility. onCreate keeps the activity context and, one second later on mHandler,
 * builds that window: a FrameLayout holding a 360x60 dp ATBannerView, anchored top or bottom and
 * left, centre or right as Parms says, with the first placement id from the list. Loading starts a
 * second after that. banner_can_show remembers the last requested visibility so a banner that
 * appears later can be hidden again. onDestroy removes the window.
 */
package com.mirilia.runtime;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.mirilia.utils.MainUtils;
import com.mirilia.utils.Parms;
import com.mirilia.utils.ViewUtils;

public class BannerAd implements ATBannerListener {
    private static final String TAG = "BannerAd_JUHE";
    /**
     * Must be an Activity, because bannerLayout and onDestroy cast it to reach its window.
     */
    public static Context mContext;
    public static ATBannerView mBannerView;
    public static ATBannerListener mListener;
    private static WindowManager.LayoutParams params;
    public static FrameLayout mAdContainer;
    private static FrameLayout.LayoutParams banner_param;
    private static FrameLayout.LayoutParams ban_par;
    private static ViewGroup windowManager;
    private static String[] id_list;

    public static void onCreate(Context context) {
        mContext = context;
        mListener = new BannerAd();
        // The window is built later on mHandler, so until then mBannerView and mAdContainer are
        // null and show_ad and load_ad return early.
        post_init(1000);
    }

    public static void onResume() {
    }

    public static void onDestroy() {
        // The banner window belongs to the activity: drop a layout still pending and take the
        // window off with the activity.
        mHandler.removeMessages(INIT);
        if (mAdContainer != null) {
            ((Activity) mContext).getWindowManager().removeView(mAdContainer);
            mAdContainer = null;
            mBannerView = null;
        }
    }

    public static void onPause() {
    }

    private static void post_init(long delay_time) {
        // Replacing a pending INIT keeps a second onCreate before it fires from adding the window
        // twice.
        mHandler.removeMessages(INIT);
        mHandler.sendEmptyMessageDelayed(INIT, delay_time);
    }

    private static void init() {
        bannerLayout();
    }

    private static int id_index = 0;

    private static String get_id() {
        String id;
        if (id_list == null) {
            id_list = Parms.BANNER_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        // Round-robin: with "a,b", calls return a, b, a. Each bannerLayout run takes the next id.
        id = id_list[id_index % id_list.length];
        id_index += 1;
        MainUtils.show_log(TAG, "get_id ===> " + id);
        return id;
    }

    private static final int LOAD_AD = 0;
    private static final int SHOW_AD = 1;
    private static final int INIT = 2;
    private static final int SET_BANNER_VISIBLE_STATE = 3;

    public static Handler mHandler = new Handler(Looper.myLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if (what == LOAD_AD) {
                load_ad();
            } else if (what == SHOW_AD) {
                show_ad();
            } else if (what == INIT) {
                init();
            } else if (what == SET_BANNER_VISIBLE_STATE) {
                // The requested visibility arrives boxed as a Boolean in msg.obj.
                set_banner_visible((boolean) msg.obj);
            }
        }
    };

    public static void show_ad() {
        if (mBannerView == null) {
            return;
        }
        // A placement id of "0" turns the banner off. Unlike load_ad, this path returns without
        // scheduling another attempt.
        if (Parms.BANNER_POS_ID.equals("0")) {
            return;
        }
        mAdContainer.setVisibility(View.VISIBLE);
        mBannerView.loadAd();
    }

    public static void load_ad() {
        if (mBannerView == null) {
            return;
        }
        // A placement id of "0" disables the banner; check again later
        if (Parms.BANNER_POS_ID.equals("0")) {
            post_load_ad(3000);
            // Also records false in banner_can_show, so a banner that later reports shown is
            // hidden too.
            set_banner_visible(false);
            return;
        }
        mAdContainer.setVisibility(View.VISIBLE);
        mBannerView.loadAd();
    }

    public static void post_show_ad(long delay_time) {
        mHandler.removeMessages(SHOW_AD);
        mHandler.sendEmptyMessageDelayed(SHOW_AD, delay_time);
    }

    public static void post_load_ad(long delay_time) {
        mHandler.removeMessages(LOAD_AD);
        mHandler.sendEmptyMessageDelayed(LOAD_AD, delay_time);
    }

    public static int dip2px(float dip) {
        // Rounds to the nearest pixel: at density 2.75, 60 dp gives 0.5 + 165 = 165.5, which is
        // cast to 165.
        return (int) (0.5F + mContext.getResources().getDisplayMetrics().density * dip);
    }

    private static void bannerLayout() {
        mAdContainer = new FrameLayout(mContext);
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        Window window = ((Activity) mContext).getWindow();
        // This local variable shadows the static field of the same name, so addView below uses the
        // activity's window manager.
        WindowManager windowManager = window.getWindowManager();
        mBannerView = new ATBannerView(mContext);
        banner_param = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        // At density 3 this is 180 by 1080 px. The window takes the banner's width but wraps its
        // height.
        banner_param.height = ViewUtils.dip2px(mContext, 60);
        banner_param.width = ViewUtils.dip2px(mContext, 360);
        params.width = banner_param.width;
        if (!Parms.BANNER_IN_TOP) {
            banner_param.gravity = Gravity.BOTTOM;
            params.gravity = Gravity.BOTTOM;
        } else {
            banner_param.gravity = Gravity.TOP;
            params.gravity = Gravity.TOP;
        }
        // A value other than 0, 1 or 2 adds no horizontal gravity, leaving only TOP or BOTTOM.
        if (Parms.BANNER_HORIZONTAL_POSITION == 0) {
            banner_param.gravity |= Gravity.LEFT;
            params.gravity |= Gravity.LEFT;
        }
        if (Parms.BANNER_HORIZONTAL_POSITION == 1) {
            banner_param.gravity |= Gravity.CENTER_HORIZONTAL;
            params.gravity |= Gravity.CENTER_HORIZONTAL;
        }
        if (Parms.BANNER_HORIZONTAL_POSITION == 2) {
            banner_param.gravity |= Gravity.RIGHT;
            params.gravity |= Gravity.RIGHT;
        }
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        mAdContainer.addView(mBannerView, banner_param);
        mBannerView.setBannerAdListener(mListener);
        mBannerView.setPlacementId(get_id());
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.format = PixelFormat.TRANSPARENT;
        // FLAG_NOT_FOCUSABLE and FLAG_NOT_TOUCH_MODAL send keys, and touches outside the banner,
        // to the activity underneath.
        params.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.addView(mAdContainer, params);

        post_load_ad(1000);
    }

    public static void post_set_banner_visible(boolean b, long delay_time) {
        Message message = mHandler.obtainMessage();
        message.obj = b;
        message.what = SET_BANNER_VISIBLE_STATE;
        // Only the most recent visibility request survives. The message obtained above is sent
        // after the older ones are removed.
        mHandler.removeMessages(SET_BANNER_VISIBLE_STATE);
        mHandler.sendMessageDelayed(message, delay_time);
    }

    private static boolean banner_can_show = true;

    public static void set_banner_visible(boolean b) {
        // Stored before the null check, so a request made before the window exists is still
        // applied later by onBannerShow.
        banner_can_show = b;
        if (mAdContainer == null) {
            return;
        }
        if (b) {
            mAdContainer.setVisibility(View.VISIBLE);
        } else {
            mAdContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBannerLoaded() {
        Log.w(TAG, "onBannerLoaded");
    }

    @Override
    public void onBannerFailed(AdError adError) {
        Log.w(TAG, "onBannerFailed：" + adError.printStackTrace());
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        Log.w(TAG, "onBannerClicked");
        // A click hides the whole container. It comes back only through show_ad, load_ad or
        // set_banner_visible(true).
        mAdContainer.setVisibility(View.GONE);
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        Log.w(TAG, "onBannerShow");
        // A banner shown while hiding is requested is hidden again at once.
        if (!banner_can_show) {
            set_banner_visible(false);
        }
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        Log.w(TAG, "onBannerClose");
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
    }

}
