package com.m3839.sdk.single;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/** Stand-in for the anti-addiction login SDK (stubs/, see README): init answers onSucceed with a user made here for a non-empty
 * game id, onFailed otherwise, posted to the main looper. */
public class UnionFcmSDK {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Activity activity, final UnionFcmParam param, final UnionV2FcmListener listener) {
        MAIN.post(() -> {
            if (param.gameId == null || param.gameId.isEmpty()) {
                listener.onFailed(1001, "game id is empty");
            } else {
                String userId = UUID.randomUUID().toString().substring(0, 8);
                listener.onSucceed(new UnionFcmUser(userId, "player_" + userId));
            }
        });
    }
}
