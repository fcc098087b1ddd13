/*
 * Base dialog fragment that keeps an allowDismiss flag and hands teardown to an optional
 * presenter. The flag starts true and turns false once dismiss() or onDestroy() runs.
 */
package com.app.fragment;

import android.annotation.SuppressLint;

import androidx.fragment.app.DialogFragment;

import app.image.BasePresenter;

@SuppressLint ("ValidFragment")
public class BaseDialogFragment extends DialogFragment {

    public BaseDialogFragment() {
        getPresenter();
    }

    public BasePresenter getPresenter() {
        return null;
    }

    public boolean allowDismiss = true;

    public boolean getAllowDismiss() {
        return allowDismiss;
    }

    @Override
    public void dismiss() {
        setAllowDismiss(false);
        super.dismiss();
    }

    public void setAllowDismiss(boolean allowDismiss) {
        this.allowDismiss = allowDismiss;
    }


    @Override
    public void onDestroy() {
        setAllowDismiss(false);
        super.onDestroy();
        // getPresenter() returns null here, so only subclasses that override it get a presenter
        // destroyed.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
