package com.app.activity;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.analytics.ServiceFactory;
import app.image.ImagePresenter;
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
    /**
     * 子类共用的图片加载器
     */
    public ImagePresenter imagePresenter = new ImagePresenter(-1);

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

    @Override
    public void addViewAction() {
    }

    @Override
    public void onAfterCreate() {
    }

    /**
     * 给id对应的控件设置点击事件
     */
    public void setViewOnClick(int id, View.OnClickListener listener) {
        setViewOnClick(findViewById(id), listener);
    }

    public void setViewOnClick(View view, View.OnClickListener listener) {
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setVisibility(int id, int visibility) {
        setVisibility(findViewById(id), visibility);
    }

    public void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void setVisibility(int id, boolean visible) {
        setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

    public void setVisibility(View view, boolean visible) {
        setVisibility(view, visible ? View.VISIBLE : View.GONE);
    }

    public void setSelected(int id, boolean selected) {
        setSelected(findViewById(id), selected);
    }

    public void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public void setText(int id, CharSequence text) {
        setText((TextView) findViewById(id), text);
    }

    public void setText(int id, int resId) {
        setText(id, getString(resId));
    }

    public void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void setTextColor(int id, int color) {
        TextView view = findViewById(id);
        if (view != null) {
            view.setTextColor(color);
        }
    }

    public void setImageResource(int id, int resId) {
        setImageResource((ImageView) findViewById(id), resId);
    }

    public void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * 网络图片显示到id对应的ImageView,defaultRes为-1时没有占位图
     */
    public void displayImageWithCacheable(int id, String url, int defaultRes) {
        ImageView view = findViewById(id);
        if (view != null) {
            ServiceFactory.imageLoader().loadPlaceholderImage(url, view, defaultRes);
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

    /**
     * Ends the refresh and the load-more; noMoreData (the last page is in) stops further loading.
     */
    public void requestDataFinish(boolean noMoreData) {
        super.requestDataFinish();
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            if (noMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                smartRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }
}
