/*
 * Base fragment that shows presenter-driven ads, offers null-tolerant view helpers and wires
 * pull-to-refresh. Each time the fragment becomes visible, pullAdData lazily creates a
 * FishPresenter and asks it to load ads unless the app-wide strategy or the per-page flag forbids
 * it. The presenter then calls back onAdFloat, onAdBanner or onAdDialog, which build views over
 * rootView or open a dialog. A "float_window" ad also registers a broadcast receiver that forwards
 * list drag direction to the float view. onDestroy unregisters that receiver and releases the
 * presenter.
 */
package com.app.activity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.image.BasePresenter;
import app.image.FishPresenter;
import app.image.ImagePresenter;

import app.view.contract.AdView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import broadcast.IntentLauncher;

import com.app.base.R;
import com.app.fragment.SimpleCoreFragment;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Fish;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.app.util.SPManager;
import com.app.util.Util;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import ad.FishAdView;

import java.util.List;

import app.view.contract.DataView;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

public class BaseFragment extends SimpleCoreFragment implements AdView, OnRefreshLoadMoreListener {

    public SmartRefreshLayout smartRefreshLayout;
    public FishPresenter fishPresenter;
    public ImagePresenter imagePresenter;

    private FishAdView adFloatView;
    /**
     * Per-page ad switch, changed through setShowAd; it is read by pullAdData and by the receiver
     * registration in onAdFloat.
     */
    private boolean showAd = true;
    /**
     * Keeps the drag-direction receiver from being registered more than once per instance; nothing
     * resets it.
     */
    private boolean isAlreadyRegisterReceiver = false;
    /**
     * Passed to the presenter both as the source (setFrom) and as the second argument of loadAds;
     * it stays null unless a subclass sets it.
     */
    public String className;
    /**
     * First argument to loadAds, 1 by default.
     */
    public int top = 1;


    /* 真实是否需要显示广告 */
    public void pullAdData() {
        // Created lazily because visibility callbacks can arrive before any other setup; the
        // fragment itself is the AdView that receives the results.
        if (null == fishPresenter) {
            fishPresenter = new FishPresenter(this);
        }
        MLog.d("adtrace", "pullAdData showAd:" + fishPresenter.getStrategy().showAd + " showAd:" + showAd);
        // The app-wide strategy is checked before the page flag; either one being false returns
        // before loadAds is called.
        if (!fishPresenter.getStrategy().showAd) {
            MLog.i("adtrace", getClass().getName() + " 当前APP不显示广告");
            return;
        }
        if (!showAd) {
            MLog.i("adtrace", getClass().getName() + " 当前页面不显示广告");
            return;
        }
        fishPresenter.setFrom(className);
        fishPresenter.loadAds(top, className);
    }


    /**
     * 浮动广告
     */
    @Override
    public void onAdFloat(Fish fish) {
        FragmentActivity mFragmentActivity = getActivity();
        // When the fragment has no activity, for example because the callback arrived after
        // detach, the app's current activity is used instead; if that is also null the ad is
        // dropped.
        if (getActivity() == null) {
            mFragmentActivity = RuntimeData.getInstance().getCurrentActivity();
        }
        if (mFragmentActivity == null) {
            return;
        }
        // Each float callback builds a new view and replaces the reference, so the receiver always
        // drives the latest one.
        adFloatView = new FishAdView(mFragmentActivity, fishPresenter, fish);
        adFloatView.showFloat((ViewGroup) rootView, R.id.svga_ad_float);
        // Registration happens only for the "float_window" type, only while showAd holds, and only
        // once.
        if (showAd && !isAlreadyRegisterReceiver && fish.getType().equals("float_window")) {
            isAlreadyRegisterReceiver = true;
            registerReceiver();
        }

    }

    @Override
    public void onAdBanner(List<Fish> fishes) {
        // Null or empty lists are ignored; only the first ad is shown as a banner.
        if (null == fishes || fishes.isEmpty()) return;
        FragmentActivity mFragmentActivity = getActivity();
        if (getActivity() == null) {
            mFragmentActivity = RuntimeData.getInstance().getCurrentActivity();
        }
        if (mFragmentActivity == null) {
            return;
        }

        FishAdView adBannerView = new FishAdView(mFragmentActivity, fishPresenter, fishes.get(0));
        adBannerView.showBanner((ViewGroup) rootView);
    }

    @Override
    public void onAdDialog(Fish fish) {
        FragmentActivity mFragmentActivity = getActivity();
        if (getActivity() == null) {
            mFragmentActivity = RuntimeData.getInstance().getCurrentActivity();
        }
        if (mFragmentActivity == null) {
            return;
        }
        com.app.dialog.AdDialog adDialog = new com.app.dialog.AdDialog(mFragmentActivity, fishPresenter);
        // The dialog is constructed with the presenter and then bound to the ad it should present.
        adDialog.bindFish(fish);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The image helpers near the end of the class rely on this presenter, so they are usable
        // only after onCreate.
        imagePresenter = new ImagePresenter(-1);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Ads are requested again every time the fragment is revealed, not only the first time.
        if (!hidden) {
            pullAdData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super so the request happens only when the page is actually
        // marked visible.
        if (getUserVisibleHint()) {
            pullAdData();
        }
    }

    /**
     * view widget operate
     */

    //控件是否可视
    public final boolean isVisibility(int viewId) {
        View view = findViewById(viewId);
        // Returns false for INVISIBLE, for GONE, or when no view has that id.
        return view != null && view.getVisibility() == View.VISIBLE;
    }


    //动态设置控件可见性
    public final void setVisibility(int viewId, int type) {

        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(type);
        }
    }

    //动态设置控件可见性
    public final void setVisibility(View view, boolean visibility) {
        if (view != null) {
            // false maps to GONE rather than INVISIBLE, so the view also gives up its layout
            // space.
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    //动态设置控件可见性
    public final void setVisibility(View view, int type) {
        if (view != null) {
            view.setVisibility(type);
        }
    }

    //动态设置控件可见性
    public final void setVisibility(int viewId, boolean visibility) {

        View view = findViewById(viewId);
        if (view != null) {
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
    }

    public final void setVisibilityText(int viewId, String value) {
        // A null or empty string hides the view; otherwise the view is shown first and then its
        // text is set.
        if (TextUtils.isEmpty(value)) {
            setVisibility(viewId, View.GONE);
        } else {
            setVisibility(viewId, View.VISIBLE);
            setText(viewId, value);
        }
    }

    //设置控件是否选中
    public final void setSelected(View view, boolean selected) {
        if (view != null) {
            view.setSelected(selected);
        }
    }

    //动态设置控件是否选中
    public final void setSelected(int viewId, boolean visibility) {

        View view = findViewById(viewId);
        setSelected(view, visibility);
    }

    //动态设置控件点击自定义事件
    public final void setViewClickListener(int viewId, View.OnClickListener mClickListener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(mClickListener);
        }
    }

    //动态设置控件点击自定义事件
    public final void setViewClickListener(View view, View.OnClickListener mClickListener) {
        if (view != null) {
            view.setOnClickListener(mClickListener);
        }
    }

    //动态设置textview字符串
    public final void setText(int resId, CharSequence txt) {

        TextView textView = (TextView) findViewById(resId);
        if (textView != null) {
            textView.setText(txt);
        }
    }

    //动态设置textview字符串
    public final void setText(TextView textView, int resId) {

        if (textView != null) {
            textView.setText(getResString(resId));
        }
    }

    //动态设置textview字符串
    public final void setText(TextView textView, CharSequence value) {

        if (textView != null) {
            textView.setText(value);
        }
    }

    //动态设置textview字符串
    public final void setText(int id, int resId) {

        setText(id, getResString(resId));
    }

    //列表刷新
    public final void notifyDataSetChanged(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public final void notifyItemChanged(RecyclerView.Adapter adapter, final int pos) {
        // Negative positions are ignored, for example pos -1 from a failed lookup.
        if (adapter != null && pos >= 0) {
            adapter.notifyItemChanged(pos);
        }
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns null here; subclasses that own a presenter override this.
        return null;
    }

    public void customBus(Object object) {
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public void setCamera(boolean isShow) {
        // The key is the user id followed by a suffix, so user id 42 stores "42open_camera" and
        // each user keeps a separate flag.
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "open_camera", isShow);
    }

    private void setNextPayNoTip() {
        SPManager.getInstance().putBoolean(BaseRuntimeData.getInstance().getUser().getId() + "pay_diamonds_no_tip_next", true);
    }

    public boolean getNextPayNoTip() {
        // Reads the per-user flag written by setNextPayNoTip and is false until that runs.
        return SPManager.getInstance().getBoolean(BaseRuntimeData.getInstance().getUser().getId() + "pay_diamonds_no_tip_next", false);
    }

    // 列表滑动方向变化时通知浮动广告
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra counts as not dragging down; the value is applied only while the
            // page is visible and a float view exists.
            boolean isDragDown = intent.getBooleanExtra("isDragMoveTrendDown", false);
            if (getUserVisibleHint() && null != adFloatView) {
                adFloatView.setDragDown(isDragDown);
            }
        }
    };

    public void registerReceiver() {
        // Registered through the application context from RuntimeData so the receiver is not tied
        // to this fragment's activity.
        IntentLauncher instance = IntentLauncher.getInstance(RuntimeData.getInstance().getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.list.refresh.direction");
        instance.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver field is always assigned, so unregistering is attempted even if
        // registerReceiver never ran.
        if (broadcastReceiver != null) {
            IntentLauncher.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        }
        if (null != fishPresenter) {
            // The presenter is nulled after destroy, so a later pullAdData would build a fresh
            // one.
            fishPresenter.onDestroy();
            fishPresenter = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    public boolean adSliderClick(BaseSliderView bannerSliderView) {
        Bundle bundle = bannerSliderView.getBundle();
        if (null != bundle) {
            // Reads the ad stored by saveSliderFish under "fishObj"; true is returned only when
            // the click was handed to the presenter, letting the caller fall back otherwise.
            Fish fish = (Fish) bundle.getSerializable("fishObj");
            if (null != fish && null != fishPresenter) {
                fishPresenter.onFishClick(fish);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    public void saveSliderFish(BaseSliderView bannerSliderView, Fish fish) {
        // Stores the ad in the slider's bundle so adSliderClick can recover it on tap.
        Bundle bundle = new Bundle();
        bundle.putSerializable("fishObj", fish);
        bannerSliderView.bundle(bundle);
    }

    @Override
    public void addViewAction() {
        if (null != smartRefreshLayout) {
            // Only wired when a subclass has assigned the layout before this runs; the onRefresh
            // and onLoadMore hooks below do nothing unless overridden.
            smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

    public void requestDataFinish(boolean hasMoreData) {
        if (Util.isActivityUseable(activity) && null != smartRefreshLayout) {
            // Any earlier no-more-data state is cleared before the refresh is finished, so each
            // result sets the footer state anew.
            smartRefreshLayout.resetNoMoreData();
            smartRefreshLayout.finishRefresh();
            // When the argument is true the layout enters its no-more-data state, and the classics
            // footer is shown for 3000 ms and then made INVISIBLE.
            if (hasMoreData) {
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
                final View classicsfooter = smartRefreshLayout.findViewById(R.id.classicsfooter);
                if (classicsfooter != null) {
                    classicsfooter.setVisibility(View.VISIBLE);
                    classicsfooter.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            classicsfooter.setVisibility(View.INVISIBLE);
                        }
                    }, 3000);
                }
            } else {
                // Otherwise load-more is finished after a 10 ms delay and further loading stays
                // possible.
                smartRefreshLayout.finishLoadMore(10);
            }
        }
    }

    public void onFinishRefresh() {

    }

    /**
     * Only the url and view are passed on; defaultRes is not forwarded to the presenter.
     */
    public void displayImageCircle(int viewId, String url, int defaultRes) {
        ImageView imageView = (ImageView) findViewById(viewId);
        if (imageView != null) {
            imagePresenter.displayImageOnly(url, imageView);
        }
    }

    /**
     * Here defaultRes is passed as the placeholder shown while the image loads.
     */
    public void displayImageWithCacheable(int viewId, String url, int defaultRes) {
        ImageView imageView = (ImageView) findViewById(viewId);
        if (imageView != null) {
            imagePresenter.displayImageWithPlaceholder(url, imageView, defaultRes);
        }
    }

    /**
     * Empty hook for subclasses that rebuild their tab fragments from a menu list.
     */
    public void reInitFragments(List<TabMenu> fragments) {

    }

}
