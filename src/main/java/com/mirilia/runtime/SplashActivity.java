/*
 * Shows a full-screen splash image from the app assets, starts the ad SDK and then either waits
 * two seconds or loads a splash ad for the next placement id from a comma-separated list, before
 * moving on to the next screen. The ad loads into an overlay frame added above the image, and the
 * SDK reports back through this activity's own listener methods. Each of onAdLoadTimeout,
 * onNoAdError and onAdDismiss ends the flow through toNextActivity. Static fields carry the id
 * rotation and a ten-second relaunch guard across activity instances in the same process.
 */
package com.mirilia.runtime;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.ATSDKInitListener;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashAdListener;
import com.mirilia.utils.MainApi;
import com.mirilia.utils.MainUtils;
import com.mirilia.utils.Parms;
import com.mirilia.utils.ReflectUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Passes itself to ATSplashAd as the listener, so every load and display callback lands on this
 * instance.
 */
public class SplashActivity  extends FragmentActivity implements ATSplashAdListener {
    private static final String SPLASH_IMG = "splash_ad_bg_img.png";
    private static String TAG = "SplashAdActivity_juhe";
    private Handler mHandler;
    private static final int INIT_SPLASH = 0;
    private static final int SET_HAS_SHOWED_FALSE = 1;

    /**
     * Filled lazily on the first get_id call and kept for the process, so later instances reuse
     * the same split list.
     */
    private static String[] id_list;
    /**
     * Static so the rotation continues from one launch to the next instead of restarting at the
     * first id.
     */
    private static int id_index = 0;

    public SplashActivity() {
        // Bound to the looper of the thread that constructs the activity; both the guard reset and
        // the two-second delay run through it.
        mHandler = new Handler(Looper.myLooper()) {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case INIT_SPLASH:
                        init_view_and_ad_if_has_check_city();
                        break;
                    case SET_HAS_SHOWED_FALSE:
                        // Clears the guard ten seconds after onCreate set it, which lets the next
                        // launch show a splash again.
                        has_showed = false;
                        break;
                }
            }
        };
    }

    /**
     * Static, so a second instance created while the guard is set sees true and finishes at once.
     */
    private static boolean has_showed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The same flag picks the exit path in toNextActivity.
        if (!Parms.launchPause){
            MainApi.onCreate(this);
        }

        ATSDK.setNetworkLogDebug(false);
        // The listener only logs; the ad request below does not wait for the SDK init to report
        // success.
        ATSDK.init(getApplicationContext(), Parms.APP_ID, Parms.APP_KEY, null, new ATSDKInitListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG,"初始化成功");
            }

            @Override
            public void onFail(String error) {
                Log.e(TAG,"初始化onFail"+error);
            }
        });
        ATSDK.start();


        // Must come before loadSplashImg calls setContentView, because window features cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        loadSplashImg();

        // Ignore repeated launches of the splash within 10 seconds
        if (has_showed) {
            finish();
            return;
        } else {
            has_showed = true;
            mHandler.sendEmptyMessageDelayed(SET_HAS_SHOWED_FALSE, 10000);
        }

        init_view_and_ad_if_has_check_city();
    }

    private void loadSplashImg() {
        ImageView imageView = new ImageView(this);
        InputStream inputStream = null;
        try {
            inputStream = getAssets().open(SPLASH_IMG);
            Drawable drawable = Drawable.createFromStream(inputStream, "");
            inputStream.close();
            imageView.setImageDrawable(drawable);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setContentView(imageView);
        } catch (IOException e) {
            // When the asset is missing, the window stays without content, yet the ad flow still
            // continues.
            e.printStackTrace();
        }
    }

    public int dip2px(float dip) {
        final float density = getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel: 20 dip at density 2.75 gives
        // 55.5, so 55.
        return (int) (dip * density + 0.5f);
    }

    TextView skipView;
    ATSplashAd splashAd;
    private void init_view_and_ad_if_has_check_city() {
            init_view_and_ad();
    }

    private static String get_id() {
        if (id_list == null) {
            id_list = Parms.SPLASH_POS_ID.split(",");
            MainUtils.show_log(TAG, "get_id ===> id_list is null");
        }
        // With a list of "a,b,0", successive launches get a, b, 0, then a again.
        String id = id_list[id_index % id_list.length];
        id_index++;
        MainUtils.show_log(TAG, "get_id ===> " + id);
        return id;
    }
    private void init_view_and_ad() {

        // One id per launch, for both the check and the ad. An id of "0" means no ad for this
        // slot: keep the splash image for 2 s, then move on.
        String id = get_id();
        if(id.equals("0")){
            mHandler.postDelayed(new Runnable() {
                public void run() {
                    toNextActivity();
                }
            }, 2000);
            return;
        }

        skipView = new TextView(this);
        skipView.setTextColor(Color.BLACK);
        skipView.setBackgroundColor(Color.parseColor("#88000000"));
        // Both views go on the decor view, above the splash image, which stays visible behind them
        // while the ad loads.
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        frameLayout = new FrameLayout(this);
        frameLayout.setId(0xf7770000);
        rootView.addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams skipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        skipParams.gravity = Gravity.RIGHT | Gravity.TOP;
        skipParams.rightMargin = dip2px(20);
        skipParams.topMargin = dip2px(20);
        rootView.addView(skipView, skipParams);

        splashAd = new ATSplashAd(this, id, this);
        // The result arrives through onAdLoaded, onAdLoadTimeout or onNoAdError.
        splashAd.loadAd();
    }

    @Override
    public void onAdLoaded(boolean b) {
        Log.w(TAG, "onAdLoaded---------");
        // frameLayout was created in init_view_and_ad before loadAd, so the ad has a container
        // here.
        splashAd.show(this, frameLayout);
    }

    @Override
    public void onAdLoadTimeout() {
        Log.w(TAG, "onAdLoadTimeout---------");
        toNextActivity();
    }

    @Override
    public void onNoAdError(AdError error) {
        Log.w(TAG, "onNoAdError---------:" + error.printStackTrace());
        toNextActivity();
    }

    @Override
    public void onAdShow(ATAdInfo entity) {
        Log.w(TAG, "onAdShow---------");
    }

    @Override
    public void onAdClick(ATAdInfo entity) {
        Log.w(TAG, "onAdClick---------");
    }

    @Override
    public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo callbackInfo) {
        Log.w(TAG, "onAdDismiss---------");
        toNextActivity();
    }

    private FrameLayout frameLayout;
    /**
     * With launchPause set, it only finishes and returns to whatever lies beneath; otherwise it
     * looks up the next class by name, starts it as a MAIN/LAUNCHER intent, and finishes so that
     * Back does not return to the splash.
     */
    public void toNextActivity() {
        if (Parms.launchPause){
            finish();
        }else {
            Intent intent = new Intent(this, ReflectUtils.get_class_by_cls_name("com.cocos.game.AppActivity"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
