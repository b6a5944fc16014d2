/*
 * Each lifecycle callback first runs the Activity superclass step and then, in this order,
 * TopOnApi and HaoyouAPi. onDestroy is the exception and passes on only to HaoyouAPi, so TopOnApi
 * sees create, resume and pause but no destroy.
 */
package com.cocos.game;

import android.app.Activity;
import android.os.Bundle;

import com.mirilia.utils.TopOnApi;
import com.valbezo.utils.HaoyouAPi;

/**
 * The game activity that SplashActivity opens; it hands its lifecycle to TopOnApi and HaoyouAPi.
 */
public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TopOnApi.onCreate(this);
        HaoyouAPi.onCreate(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TopOnApi.onResume();
        HaoyouAPi.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TopOnApi.onPause();
        HaoyouAPi.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HaoyouAPi.onDestroy();
    }
}
