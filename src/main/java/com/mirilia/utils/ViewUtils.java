/*
 * Small view helpers for the ad code: converting dp to pixels, building positioned image views,
 * telling landscape from portrait, and showing a toast from any thread. The toast is posted to the
 * main looper and uses mContext, so mContext must be set before the posted task runs.
 */
package com.mirilia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.InputStream;

public class ViewUtils
{
    /**
     * Set by MainApi.onCreate; the toast shows with it.
     */
    public static Context mContext;

    /**
     * Bound to the main looper, so post_show_toast can be called from any thread and the Runnable
     * still runs on the UI thread.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    public static int dip2px(Context context, float dip)
    {
        // Rounds to the nearest pixel by adding 0.5 before the cast truncates. At density 2.75, 10
        // dp gives 0.5 + 27.5 = 28 px.
        return (int) (0.5F + context.getResources().getDisplayMetrics().density * dip);
    }

    public static void post_show_toast(final String text)
    {
        mHandler.post(new Runnable() {
            public void run() {
                // mContext is read when the runnable runs, not when it is posted.
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Image of w x h dp with the gravity and margins (left, top, right, bottom) in dp; added to
     * parent when one is given.
     */
    public static ImageView getImageView(Context context, InputStream ins, int w, int h, int gravity, int[] margins, ViewGroup parent)
    {
        ImageView imageView = new ImageView(context);
        imageView.setImageBitmap(BitmapFactory.decodeStream(ins));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(dip2px(context, w), dip2px(context, h), gravity);
        // margins needs at least four entries; a shorter array throws
        // ArrayIndexOutOfBoundsException here.
        params.setMargins(dip2px(context, margins[0]), dip2px(context, margins[1]), dip2px(context, margins[2]), dip2px(context, margins[3]));
        imageView.setLayoutParams(params);
        if (parent != null)
        {
            parent.addView(imageView);
        }
        return imageView;
    }

    public static boolean get_orientation_is_land(Activity activity)
    {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
