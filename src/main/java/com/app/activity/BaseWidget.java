package com.app.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import app.view.contract.BaseView;

import com.app.widget.CoreWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 页面组件的基类: 所在Activity、点击事件、下拉刷新/加载更多
 */
public abstract class BaseWidget extends CoreWidget implements OnRefreshLoadMoreListener {

    public CoreActivity mActivity = null;
    /**
     * 子类找到刷新控件后赋值,请求结束时收起刷新和加载更多
     */
    public SmartRefreshLayout smartRefreshLayout = null;

    public BaseWidget(Context context) {
        super(context);
    }

    public BaseWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setWidgetView(BaseView baseView) {
        super.setWidgetView(baseView);
        mActivity = getActivity();
    }

    /**
     * 给id对应的控件设置点击事件
     */
    public void setViewOnClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 关闭所在的Activity
     */
    public void finish() {
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
