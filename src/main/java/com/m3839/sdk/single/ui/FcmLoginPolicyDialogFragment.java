/*
 * Shows a dialog with a caller-supplied message and a single button whose label is set in code.
 * Tapping the button closes the dialog. The text travels through the fragment arguments under the
 * "content" key: newInstance stores it, parseArgs copies it into a field, and setContent puts it
 * on the view that initView looked up. initView therefore has to run before setContent.
 */
package com.m3839.sdk.single.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.m3839.sdk.common.dialog.HykbBaseDialogFragment;
import com.m3839.sdk.single.R;

public class FcmLoginPolicyDialogFragment extends HykbBaseDialogFragment {

    public TextView contentView;
    public TextView knowView;
    public String content;

    public static FcmLoginPolicyDialogFragment newInstance(String content) {
        FcmLoginPolicyDialogFragment dialog = new FcmLoginPolicyDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public final String getLayoutName() {
        return "fcm_login_policy";
    }

    @Override
    public final void initView(View rootView) {
        contentView = rootView.findViewById(R.id.tv_content);
        knowView = rootView.findViewById(R.id.tv_know);
    }

    @Override
    public final void initListener() {
        knowView.setOnClickListener(new KnowClickListener());
    }

    class KnowClickListener implements View.OnClickListener {

        public void onClick(View v) {
            // Dismisses without the state check, so a tap that arrives after the host has saved
            // its state does not throw.
            dismissAllowingStateLoss();
        }

    }

    @Override
    public final void parseArgs() {
        content = getArguments().getString("content");
    }

    @Override
    public final void setContent() {
        contentView.setText(content);
        knowView.setText("去认证");
    }

}
