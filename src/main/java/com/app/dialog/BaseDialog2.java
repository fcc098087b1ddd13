/*
 * Abstract dialog base that fixes the setup order in onCreate. It inflates the layout from
 * getContentLayoutId, lets subclasses wire views in initViewAction, then writes the stored width,
 * height and gravity into the window attributes, and fails hard if that attribute step did not
 * run. It also implements BaseView by forwarding progress, network and error prompts to the
 * hosting CoreActivity, held through the inherited soft reference, and skips them when that
 * activity is gone or unusable. Toasts go through the shared ToastHelper. The lifecycle overrides
 * only log, and only after enableDebugLog has been called.
 */
package com.app.dialog;

import app.view.contract.BaseView;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.app.activity.CoreActivity;
import com.app.core.R;
import com.app.model.RuntimeData;
import com.app.util.MLog;
import com.app.util.Util;

import java.lang.ref.SoftReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.util.ThrottledClickListener;
import ui.ToastHelper;

/**
 * 定义Dialog的基类，统一维护部分通用方法和属性
 *
 */

public abstract class BaseDialog2 extends BaseDialog implements BaseView {

    // 标记是否已初始化属性
    public boolean attributesInitialized;
    /**
     * Gate for logLifecycle; it stays false until enableDebugLog is called, so lifecycle logging
     * is off by default.
     */
    public boolean debugEnabled;
    /**
     * Layout values that initAttributes2 copies into the window attributes; the two-argument
     * constructor passes Gravity.CENTER and -2 (WRAP_CONTENT) for both sizes.
     */
    public int gravity;
    public int width;
    public int height;

    /**
     * Uses the shared base_dialog style, then the centred wrap-content defaults of the next
     * constructor.
     */
    public BaseDialog2(@NonNull Context context) {
        this(context, R.style.base_dialog);
    }

    public BaseDialog2(@NonNull Context context, int themeResId) {
        this(context, themeResId, Gravity.CENTER, -2, -2);
    }

    /**
     * 获取布局id
     */
    public abstract int getContentLayoutId();

    /**
     * 初始化View的点击事件等
     */
    public void initViewAction() {
        logLifecycle("initViewAction");
    }

    /**
     * 初始化ContentView
     */
    public void initContentView() {
        logLifecycle("initContentView");
        // Runs inside onCreate after super.onCreate, so views looked up in initViewAction come
        // from this layout.
        this.setContentView(this.getContentLayoutId());
    }

    /**
     * 初始化属性
     */
    public WindowManager.LayoutParams initAttributes2() {
        logLifecycle("initAttributes");
        // The flag is set before the window checks, so a subclass that calls super here passes the
        // onCreate check even without a window; the method returns the updated attributes object,
        // or null when the window or its attributes are absent.
        attributesInitialized = true;

        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.width = width;
                layoutParams.height = height;
                layoutParams.gravity = gravity;
                return layoutParams;
            }
        }
        return null;
    }

    /**
     * 统一注册防抖点击事件
     * view 目标View
     * interval 防抖间隔
     * onClick 点击回调lambda
     */
    public final void bindDebouncedClick(final View view, final long interval,
                                         final Function1<? super View, Unit> onClick) {
        // A null view is skipped silently, which lets setOnDebouncedClickById pass the result of
        // findViewById straight through.
        if (view != null) {
            view.setOnClickListener(new ThrottledClickListener<>(interval, onClick));
        }
    }

    /**
     * 设置View的防抖点击事件，防抖间隔400ms
     * view 目标View
     * onClick 点击回调lambda
     */
    public final void setOnDebouncedClick(View view,
                                          Function1<? super View, Unit> onClick) {
        // Fixed 400 ms throttle interval, the same one used by setOnDebouncedClickById.
        bindDebouncedClick(view, 400L, onClick);
    }


    /**
     * 使用Id设置View的防抖点击事件，防抖间隔400ms
     * viewId 布局文件中的View id
     * onClick 点击回调lambda
     */
    public final void setOnDebouncedClickById(int viewId,
                                              Function1<? super View, Unit> onClick) {
        View targetView = findViewById(viewId);
        bindDebouncedClick(targetView, 400L, onClick);
    }


    public final void logLifecycle(String msg) {
        if (debugEnabled) {
            // The tag carries the runtime subclass name, e.g. a subclass MyDialog logs
            // "BaseDialogK--MyDialog --> show".
            MLog.d("BaseDialogK--" + this.getClass().getSimpleName() + " --> " + msg);
        }
    }

    /**
     * 开启 Dialog 生命周期日志
     */
    public final void enableDebugLog() {
        debugEnabled = true;
    }

    // ===========  BaseView 实现  ===========

    @Override
    public void showProgress() {
        // Empty message, with outside-touch cancel enabled.
        this.showProgressMessage("", true);
    }

    @Override
    public void showProgressMessage(String message, boolean outTouchCancel) {
        // The soft reference may be null or cleared; in either case, or when
        // Util.isActivityUseable rejects the activity, the request is dropped.
        SoftReference<CoreActivity> activityRef = this.activityRef;
        if (activityRef != null) {
            CoreActivity activity = activityRef.get();

            if (Util.isActivityUseable(activity)) {
                activity.showProgress(message, outTouchCancel);
            }
        }
    }

    @Override
    public void showProgress(@StringRes int message, boolean outTouchCancel, boolean hasHandler) {
        // The string is resolved from the dialog's context before the activity check, so an
        // unknown resource id fails even when no activity would show it.
        String messageString = getContext().getString(message);
        SoftReference<CoreActivity> activityRef = this.activityRef;
        if (activityRef != null) {
            CoreActivity activity = activityRef.get();
            if (Util.isActivityUseable(activity)) {
                activity.showProgress(messageString, outTouchCancel, hasHandler);
            }
        }
    }

    @Override
    public void hideProgress() {
        SoftReference<CoreActivity> activityRef = this.activityRef;

        if (activityRef != null) {
            CoreActivity activity = activityRef.get();

            if (Util.isActivityUseable(activity)) {
                activity.hideProgress();
            }
        }
    }

    @Override
    public void requestDataFinish() {
        // Request start and finish map directly onto showing and hiding the activity's progress.
        hideProgress();
    }

    @Override
    public void startRequestData() {
        showProgress();
    }

    @Override
    public void requestDataFail(String errMessage) {
        // Progress is hidden first in every case; the toast is skipped for null or empty messages.
        hideProgress();

        if (!TextUtils.isEmpty(errMessage)) {
            showToast(errMessage);
        }
    }

    @Override
    public void netUnablePrompt() {
        hideProgress();
        showToast(R.string.net_unable_prompt);
    }

    @Override
    public void netUnable() {
        // Returns early when the network is up; activity.netUnable runs only while the activity is
        // still usable.
        if (Util.isNetworkAvailable()) {
            return;
        }
        SoftReference<CoreActivity> activityRef = this.activityRef;
        if (activityRef == null) {
            return;
        }
        CoreActivity activity = activityRef.get();
        if (Util.isActivityUseable(activity)) {
            activity.netUnable();
        }
    }

    @Override
    public void showToast(String text) {
        // Passes -1 for both offsets; how they are used is up to ToastHelper.
        this.showToastAt(text, -1, -1);
    }

    @Override
    public void showToastAt(String text, int x, int y) {
        ToastHelper toastHelper = ToastHelper.getInstance();
        // Uses the application-wide context from RuntimeData rather than the dialog's context,
        // with the shared toast_msg layout centred.
        RuntimeData runtimeData = RuntimeData.getInstance();
        toastHelper.showToast(runtimeData.getContext(),
                text, R.layout.toast_msg, R.id.txt_toast_message, Gravity.CENTER, x, y);
    }

    @Override
    public void showToast(int msgResId) {
        Context context = this.getContext();
        String message = context.getResources().getString(msgResId);
        this.showToast(message);
    }

    // ======= 补充的生命周期 ======

    @Override
    public void show() {
        this.logLifecycle("show");
        super.show();
    }

    @Override
    public void dismiss() {
        this.logLifecycle("dismiss");
        super.dismiss();
    }

    @Override
    public void cancel() {
        this.logLifecycle("cancel");
        super.cancel();
    }


    @Override
    public void onStart() {
        this.logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        this.logLifecycle("onStop");
        super.onStop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout must be set before initViewAction looks up views, and
        // initAttributes2 runs last to apply size and gravity.
        super.onCreate(savedInstanceState);
        this.initContentView();
        this.initViewAction();
        this.initAttributes2();

        // Only BaseDialog2.initAttributes2 sets attributesInitialized, so an override that skips
        // super leaves it false and creation aborts with a checked Exception.
        if (!attributesInitialized) {
            // 不声明地抛出受检异常
            throw sneakyThrow(new Exception("禁止覆盖 initAttributes() --> super()方法!"));
        }
    }


    @Override
    public void onAttachedToWindow() {
        this.logLifecycle("onAttachedToWindow");
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        this.logLifecycle("onDetachedFromWindow");
        super.onDetachedFromWindow();
    }

    /**
     * Main constructor; it only stores the layout values, which take effect later in onCreate
     * through initAttributes2.
     */
    public BaseDialog2(Context context, int themeResId, int gravity, int width, int height) {
        super(context, themeResId);

        this.gravity = gravity;
        this.width = width;
        this.height = height;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
