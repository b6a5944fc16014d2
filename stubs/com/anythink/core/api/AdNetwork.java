package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.Consumer;

/** Stand-in for the ad mediation SDK (stubs/, see README): the simulated network and viewer behind the other classes. */
public class AdNetwork {
    /** A request's round trip. */
    public static final long LOAD_MS = 300;
    /** How long the viewer watches a video, and then a splash. */
    public static final long VIDEO_MS = 5000;
    public static final long SPLASH_MS = 3000;
    /** The viewer closes this long after the video ends. */
    public static final long CLOSE_MS = 1000;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(long delay, Runnable r) {
        MAIN.postDelayed(r, delay);
    }

    /** Answers a request after LOAD_MS: a non-empty placement id fills, an empty one fails. */
    public static void request(final String placementId, final Runnable onFill, final Consumer<AdError> onFail) {
        post(LOAD_MS, () -> {
            if (placementId != null && !placementId.isEmpty()) {
                onFill.run();
            } else {
                onFail.accept(new AdError("4001", "placement id is empty"));
            }
        });
    }

    /** The plain creative a filled ad draws. */
    public static TextView creative(Context context, String placementId) {
        TextView view = new TextView(context);
        view.setText("AD " + placementId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(40, 90, 160));
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
