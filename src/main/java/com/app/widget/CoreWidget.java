/*
 * Base ViewGroup for screen components that forward progress, toast, network and parameter
 * requests to the CoreActivity hosting them. start(BaseView) records that activity, then runs
 * getPresenter, onCreateContent, onAfterCreate and addViewAction in that order. The lifecycle and
 * event hooks are empty defaults for subclasses to override. Every forwarding method does nothing,
 * or returns null or an empty string, while no CoreActivity is set. Children are measured against
 * the full widget size and stacked top to bottom.
 */
package com.app.widget;

import app.image.BasePresenter;

import app.view.contract.BaseView;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.activity.CoreActivity;

/**
 * 核心组件
 */
public abstract class CoreWidget extends ViewGroup {


    /**
     * Set from getPresenter during start().
     */
    private BasePresenter presenter = null;
    /**
     * Stays null until setWidgetView receives a CoreActivity.
     */
    private CoreActivity activity = null;


    public CoreWidget(Context context) {
        super(context);
    }

    public CoreWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoreWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取表示视图逻辑部分的presenter
     *
     * @return
     */
    public abstract BasePresenter getPresenter();


    /**
     * 添加视图事件
     */
    public abstract void addViewAction();


    public void onPause() {

    }

    /**
     * 恢复
     */
    public void onResume() {

    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Removes every child view, including any inflated by loadLayout.
        removeAllViews();

    }

    public void onStop() {

    }

    /**
     * 启动
     */
    public void onStart() {

    }

    /**
     * 重新启动
     */
    public void onRestart() {

    }

    /**
     * 测量高度
     *
     * @param heightMeasureSpec
     * @return
     */
    private int measureHeight(int heightMeasureSpec) {
        // EXACTLY and AT_MOST both take the offered size, so wrap_content still fills the space
        // offered, and UNSPECIFIED gives 0. Example: AT_MOST 1920 returns 1920.
        int result = 0;
        int specMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int specSize = View.MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == View.MeasureSpec.EXACTLY || specMode == View.MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }

    //测量控件的宽
    private int measureWidth(int widthMeasureSpec) {
        // Same rule as measureHeight, applied to the width.
        int result = 0;
        int specMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int specSize = View.MeasureSpec.getSize(widthMeasureSpec);
        if (specMode == View.MeasureSpec.EXACTLY || specMode == View.MeasureSpec.AT_MOST) {
            result = specSize;
        }
        return result;
    }


    /**
     * 设置将要调用此组件的activity
     *
     * @param baseView
     */
    public void setWidgetView(BaseView baseView) {
        // Other BaseView types are ignored, and any activity set before is kept.
        if (baseView instanceof CoreActivity) {
            activity = (CoreActivity) baseView;
        }

    }

    /**
     * 获取携带参数对象
     *
     * @param <T>
     * @return
     */
    public <T> T getParam() {
        CoreActivity act = getActivity();
        if (act != null) {
            return act.getParam();
        }
        return null;
    }

    /**
     * 获取携带参数字符串
     *
     * @return
     */
    public String getParamStr() {
        CoreActivity act = getActivity();
        if (act != null) {
            return act.getParamStr();
        }
        return "";
    }


    /**
     * 获取所在的Activity
     *
     * @return
     */
    public CoreActivity getActivity() {
        return activity;
    }


    /**
     * 获取所在上下文的字符串
     *
     * @param id
     * @return
     */
    public String getString(int id) {
        // Returns an empty string instead of failing when there is no context.
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id);
    }

    /**
     * 带占位符的字符串
     *
     * @param id
     * @param args
     * @return
     */
    public String getString(int id, Object... args) {
        if (getContext() == null) {
            return "";
        }
        return getContext().getString(id, args);
    }


    /**
     * 1.生成presenter 2.添加内容 3.创建后处理 4.添加视图事件
     */
    @Deprecated
    public void start() {
        // addViewAction runs after the content steps, so the views they create already exist when
        // view actions are added.
        presenter = getPresenter();
        onCreateContent();
        onAfterCreate();
        addViewAction();

    }


    /**
     * activity将要调用此组件的
     *
     * @param activity 将要调用此组件的activity
     */
    public void start(BaseView activity) {
        // The activity is set first, so the creation steps in start() can already forward to it.
        setWidgetView(activity);
        start();
    }

    /**
     * 添加内容
     */
    public abstract void onCreateContent();


    /**
     * 创建后处理
     */
    public abstract void onAfterCreate();


    /**
     * 显示进度窗
     */
    public void showProgress() {
        CoreActivity act = getActivity();
        if (act != null) {
            act.showProgress();
        }
    }

    /**
     * 显示进度窗
     *
     * @param messageId
     */
    public void showProgress(int messageId) {
        CoreActivity act = getActivity();
        if (act != null) {
            act.showProgress(messageId);
        }
    }

    /**
     * 显示进度窗
     *
     * @param isCancel
     */
    public void showProgress(boolean isCancel) {
        CoreActivity act = getActivity();
        if (act != null) {
            act.showProgress(isCancel);
        }
    }

    /**
     * 显示进度窗
     *
     * @param messageId
     * @param isCancel
     */
    public void showProgress(int messageId, boolean isCancel) {
        CoreActivity act = getActivity();
        if (act != null) {
            act.showProgress(messageId, isCancel);
        }
    }

    /**
     * 显示进度窗
     *
     * @param messageId
     * @param isCancel
     */
    public void showProgress(int messageId, boolean isCancel, boolean isOutSideCancel) {
        CoreActivity act = getActivity();
        if (act != null) {
            act.showProgress(messageId, isCancel, isOutSideCancel);
        }
    }

    /**
     * 请求数据完成后调用，关闭基类的进度窗
     */
    public void requestDataFinish() {
        // Only hides the progress window.
        hideProgress();

    }

    /**
     * 隐藏进度条
     */
    public void hideProgress() {
        CoreActivity at = getActivity();
        if (at != null) {
            at.hideProgress();
        }
    }

    /**
     * 显示提示框
     *
     * @param msgId
     */
    public void showToast(int msgId) {
        // Without a context the message is an empty string, and it still goes to showToast.
        String msg = getString(msgId);
        showToast(msg);
    }

    /**
     * 显示提示框
     *
     * @param msg
     */
    public void showToast(String msg) {
        CoreActivity activity = getActivity();
        if (activity != null) {
            activity.showToast(msg);
        }
    }


    /**
     * 网络不畅
     */
    public void netUnable() {
        CoreActivity act = getActivity();
        if (act != null) {
            act.netUnable();
        }
    }

    /**
     * 网络不畅提示
     */
    public void netUnablePrompt() {
        CoreActivity act = getActivity();
        if (act != null) {
            act.netUnablePrompt();
        }
    }

    /**
     * The result of a page this widget's activity opened for a result; the activity passes it to
     * each of its widgets.
     */
    public void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    }

    /**
     * 开始请求数据
     */
    public void startRequestData() {
        CoreActivity act = getActivity();
        // A SimpleCoreActivity handles the request start itself; any other CoreActivity just shows
        // progress.
        if (act instanceof com.app.activity.SimpleCoreActivity) {
            ((com.app.activity.SimpleCoreActivity) act).startRequestData();
        } else if (act != null) {
            act.showProgress();
        }
    }

    /**
     * 请求失败，关闭对话框并提示
     */
    public void requestDataFail(String message) {
        CoreActivity act = getActivity();
        // Same split as startRequestData: other activities hide progress and show the message as a
        // toast.
        if (act instanceof com.app.activity.SimpleCoreActivity) {
            ((com.app.activity.SimpleCoreActivity) act).requestDataFail(message);
        } else if (act != null) {
            act.hideProgress();
            act.showToast(message);
        }
    }


    /**
     * 处理事件
     */
    public void onIntent(Intent intent) {

    }

    /**
     * 新Intent事件
     */
    public void onNewIntent(Intent intent) {

    }

    /**
     * 按键事件
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false reports the key as not handled.
        return false;
    }

    /**
     * 网络变化
     */
    public void onNetworkStatusChange(boolean isNetwork) {

    }

    /**
     * 手动加载布局
     *
     * @param layoutId
     */
    public void loadLayout(int layoutId) {
        // Inflates with this widget as the parent and attaches the result, so the layout's views
        // become children placed by onLayout.
        LayoutInflater.from(getContext()).inflate(layoutId, this);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places each child at the left edge below the previous one, at its measured size,
        // ignoring padding and the given bounds. Example: children 100 and 200 high get tops 0 and
        // 100.
        int childCount = getChildCount();
        int top = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            int height = child.getMeasuredHeight();
            int width = child.getMeasuredWidth();
            child.layout(0, top, width, top + height);
            top += height;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // The specs reach every child unchanged, so each is measured as if it had the whole widget
        // to itself.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super.onMeasure stored.
        setMeasuredDimension(width, height);
    }
}
