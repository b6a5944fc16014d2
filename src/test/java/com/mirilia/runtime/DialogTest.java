/*
 * Shows the policy dialog fragment on a plain FragmentActivity. Checks that it displays the given
 * text and the expected button label, and that clicking the button removes the fragment.
 */
package com.mirilia.runtime;

import androidx.fragment.app.FragmentActivity;

import com.m3839.sdk.single.ui.FcmLoginPolicyDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    @Test
    public void showsTextAndClosesOnButton() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FcmLoginPolicyDialogFragment dialog = FcmLoginPolicyDialogFragment.newInstance("policy text");
        dialog.show(activity.getSupportFragmentManager(), "policy");
        Game.idle(0);
        assertTrue(dialog.getDialog().isShowing());
        assertEquals("policy text", dialog.contentView.getText().toString());
        assertEquals("去认证", dialog.knowView.getText().toString());

        // After the click, idle(0) lets the pending fragment transaction run before isAdded is
        // checked.
        dialog.knowView.performClick();
        Game.idle(0);
        assertFalse(dialog.isAdded());
    }
}
