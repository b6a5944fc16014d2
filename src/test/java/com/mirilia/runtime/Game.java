package com.mirilia.runtime;

import com.cocos.game.AppActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Test helper: starts the game activity and reads the app's log. */
class Game {
    static ActivityController<AppActivity> start() {
        // setup() runs create, start and resume, so the resume hooks have fired.
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts lines that contain part. A short part such as "reward" also counts "reward, ok" and
     * "reward, failed".
     */
    static int logged(String tag, String part) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                n++;
            }
        }
        return n;
    }

    /** Runs the main looper 10 ms at a time until the log holds the text, for 60 s at most. */
    static void idleUntil(String tag, String part) {
        // Gives up silently after 6000 rounds; callers then fail on their own asserts.
        for (int i = 0; i < 6000 && logged(tag, part) == 0; i++) {
            idle(10);
        }
    }
}
