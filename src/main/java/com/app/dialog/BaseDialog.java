/*
 * A base Dialog that keeps its host CoreActivity in a SoftReference and sends progress indicators
 * and no-network prompts to it. Each of these helpers returns early when the reference is absent,
 * cleared or unusable. show and dismiss are synchronized, keep the dismissed flag, and bind or
 * unbind the dialog with whichever CoreActivity RuntimeData reports as current. Subclasses hook in
 * through getPresenter, onLayoutReady and onReleased.
 */
package com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import app.image.BasePresenter;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.Util;

import app.threadpool.ThreadManager;

import ui.ToastHelper;

import java.lang.ref.SoftReference;

public class BaseDialog extends Dialog {
    public boolean enabled = true;
    public boolean dismissed = false;
    /**
     * When true, dismissAndRelease drops activityRef and schedules onReleased 500 ms later.
     */
    public boolean releaseOnDismiss = false;
    /**
     * Set only when the constructing Context is a CoreActivity; otherwise it stays null and every
     * helper that goes through the activity returns early.
     */
    public SoftReference<CoreActivity> activityRef = null;

    /**
     * Returns null here, so onDetachedFromWindow calls onDestroy only on a presenter supplied by a
     * subclass. The constructor calls this before the subclass's field initializers have run, so
     * an override that reads its own fields sees default values at that point.
     */
    public BasePresenter getPresenter() {
        return null;
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (context instanceof CoreActivity) {
            activityRef = new SoftReference<>((CoreActivity) context);
        }
        getPresenter();

        final View contentView = findViewById(android.R.id.content);
        // The listener removes itself on its first callback, so onLayoutReady runs once per dialog
        // instance rather than on every relayout.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists from API 16 onward; older versions only
                // offer removeGlobalOnLayoutListener.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    contentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                onLayoutReady();
            }
        });
    }

    @Deprecated
    public void legacyInit() {
    }

    public void onLayoutReady() {

    }

    public void netUnable() {
        if (Util.isNetworkAvailable()) return;
        if (activityRef == null) return;
        CoreActivity activity = activityRef.get();
        if (activity != null) activity.netUnable();
    }

    public void showProgress(int resId, boolean isCancelable, boolean outSideCanceable) {
        String message = getContext().getString(resId);
        if (activityRef == null) return;
        CoreActivity activity = activityRef.get();
        if (!Util.isActivityUseable(activity)) return;
        activity.showProgress(message, isCancelable, outSideCanceable);
    }

    public void showProgress() {
        showProgressMessage("", true);
    }

    public void showProgressMessage(String message, boolean isCancelable) {
        if (activityRef == null) return;
        CoreActivity activity = activityRef.get();
        if (!Util.isActivityUseable(activity)) return;
        activity.showProgress(message, isCancelable);
    }

    public void dismissAndRelease() {
        try {
            // If the dialog was already dismissed, this return inside try leaves the whole method,
            // so the release step is skipped. Unlike dismiss, this path never hides progress,
            // never unbinds, and never sets dismissed.
            if (dismissed) return;
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (releaseOnDismiss) {
            if (null != activityRef) {
                activityRef.clear();
                activityRef = null;
            }
            // onReleased runs 500 ms later through the ThreadManager executor, after activityRef
            // has already been cleared.
            ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
                @Override
                public void run() {
                    onReleased();
                }
            }, 500L);
        }
    }

    public void hideProgress() {
        if (activityRef == null) return;
        CoreActivity activity = activityRef.get();
        if (!Util.isActivityUseable(activity)) return;
        activity.hideProgress();
    }

    public void showToast(int resId) {
        String message = getContext().getResources().getString(resId);
        showToast(message);
    }

    public void showToast(String message) {
        showToastAt(message, -1, -1);
    }

    public void showToastAt(String message, int xOffset, int yOffset) {
        ToastHelper.getInstance().showToast(RuntimeData.getInstance().getContext(), message, R.layout.toast_msg, R.id.txt_toast_message, Gravity.CENTER, xOffset, yOffset);
    }

    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    public void requestDataFail(String message) {
        hideProgress();
        if (!TextUtils.isEmpty(message)) showToast(message);
    }

    public void startRequestData() {
        showProgress();
    }

    public void requestDataFinish() {
        hideProgress();
    }

    @Override
    public synchronized void dismiss() {
        // Repeat calls do nothing. dismissed is set after super.dismiss even when that call
        // throws, because the exception is caught.
        if (dismissed) return;
        hideProgress();
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity) {
            ((CoreActivity) activity).unBindDialog(this);
        }

        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        dismissed = true;
    }

    public boolean isDismissed() {
        return dismissed;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getPresenter is called twice here, so an override should return the same instance each
        // time for onDestroy to reach the presenter that is in use.
        if (getPresenter() != null) {
            getPresenter().onDestroy();
        }
    }

    public void onReleased() {

    }

    @Override
    public synchronized void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // dismissed is reset even if super.show throws, so a later dismiss still runs.
        dismissed = false;
        AppCompatActivity activity = RuntimeData.getInstance().getCurrentActivity();
        if (activity instanceof CoreActivity) {
            ((CoreActivity) activity).bindDialog(this);
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public final void setViewVisible(View v, boolean visible) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        setViewVisibility(v, visible ? View.VISIBLE : View.GONE);
    }

    public final void setViewVisibility(View v, int visibility) {
        // Null views are ignored, so the ById variants tolerate ids that are missing from the
        // layout.
        if (v != null) v.setVisibility(visibility);
    }

    public final void setViewVisibilityById(int resId, int visibility) {
        setViewVisibility(findViewById(resId), visibility);
    }

    public final void bindClick(View v, View.OnClickListener l) {
        if (v != null) v.setOnClickListener(l);
    }

    public final void bindClickById(int id, View.OnClickListener l) {
        bindClick(findViewById(id), l);
    }
}
