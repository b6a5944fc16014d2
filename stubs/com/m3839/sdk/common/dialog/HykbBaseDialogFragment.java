package com.m3839.sdk.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/** Stand-in for the anti-addiction login SDK (stubs/, see README): base of its dialogs. It inflates the layout named by
 * getLayoutName(), then calls parseArgs, initView, initListener and setContent. */
public abstract class HykbBaseDialogFragment extends DialogFragment {

    public abstract String getLayoutName();

    public abstract void parseArgs();

    public abstract void initView(View rootView);

    public abstract void initListener();

    public abstract void setContent();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layout = getResources().getIdentifier(getLayoutName(), "layout", getActivity().getPackageName());
        View rootView = inflater.inflate(layout, container, false);
        parseArgs();
        initView(rootView);
        initListener();
        setContent();
        return rootView;
    }
}
