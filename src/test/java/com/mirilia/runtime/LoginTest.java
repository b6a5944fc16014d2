/*
 * Checks the login retry. With GAME_ID cleared, the login fails and is retried every 1000 ms while
 * has_login stays false. Once the id is restored, the next retry succeeds and stores has_login.
 */
package com.mirilia.runtime;

import android.app.Activity;

import com.mirilia.utils.PreferenceUtils;
import com.valbezo.utils.Config;
import com.valbezo.utils.LoginSdkAbout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String TAG = "LoginSdkAbout_xyz_xyz";

    @Test
    public void failureRetriesAfterOneSecondUntilLoggedIn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String gameId = Config.GAME_ID;
        Config.GAME_ID = "";
        LoginSdkAbout.onCreate(activity);
        Game.idle(500);
        assertEquals(1, Game.logged(TAG, "code = "));
        // The second attempt is due 1500 ms after onCreate. At 500 + 999 = 1499 ms only one
        // attempt is logged; one more millisecond brings the second.
        Game.idle(999);
        assertEquals(1, Game.logged(TAG, "code = "));
        Game.idle(1);
        assertEquals(2, Game.logged(TAG, "code = "));
        assertFalse(PreferenceUtils.getBoolean(activity, "has_login", false, "utils_config"));

        Config.GAME_ID = gameId;
        Game.idle(1000);
        assertEquals(1, Game.logged(TAG, "UnionFcmUser"));
        assertTrue(PreferenceUtils.getBoolean(activity, "has_login", false, "utils_config"));
    }
}
