/*
 * Shows a top banner and a paged, refreshable list driven by YuanfenAuthPresenter. onCreateContent
 * builds the list adapter and an initially empty banner adapter; the presenter later fills them
 * through showBanners and setEmptyState. The refresh layout's refresh and load-more events, and
 * onFirstLoad, go to the presenter, and requestDataFinish reports the presenter's last-page flag
 * back. Banner taps open the banner's redirect URL through the presenter's router. addViewAction
 * needs the banner adapter made in onCreateContent, so it has to run after that method.
 */
package k.i.w.i.m.yuanfen.auth;

import helper.TabFragmentHelper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.view.contract.BaseView;

import app.image.BasePresenter;

import app.yuanfen.YuanfenAuthAdapter;
import app.yuanfen.YuanfenAuthPresenter;
import app.yuanfen.YuanfenAuthView;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.activity.BaseFragment;
import app.statusbar2.StatusBarHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import app.ui.adapter2.HomeBannerAdapter;

import java.util.List;

public class YuanFenTabFragmentAuth extends BaseFragment implements YuanfenAuthView, BaseView {
    public Banner banner;
    public RecyclerView recyclerView;

    public YuanfenAuthPresenter presenter;
    public YuanfenAuthAdapter adapter;
    public HomeBannerAdapter bannerAdapter;

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new YuanfenAuthPresenter(this);
        }
        return presenter;
    }

    @Override
    public void setEmptyState(boolean isEmpty) {
        // Results that arrive before the adapter exists are ignored, including the empty-view
        // toggle.
        if (adapter == null) {
            return;
        }
        if (isEmpty) {
            setVisibility(R.id.tv_yuanfen_empty, View.VISIBLE);
        } else {
            setVisibility(R.id.tv_yuanfen_empty, View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showBanners(List<com.app.model.protocol.bean.Banner> banners) {
        // A banner list that arrives before onCreateContent has made the adapter is dropped.
        if (bannerAdapter == null) {
            return;
        }
        // A null or empty list hides the whole banner and keeps the previous items.
        if (banners == null || banners.isEmpty()) {
            setVisibility(banner, View.GONE);
            return;
        }
        bannerAdapter.setBanners(banners);
        setVisibility(banner, View.VISIBLE);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        // Relies on bannerAdapter from onCreateContent, and on the presenter for routing when a
        // banner is tapped.
        bannerAdapter.setOnBannerListener(new OnBannerListener<com.app.model.protocol.bean.Banner>() {
            @Override
            public void OnBannerClick(com.app.model.protocol.bean.Banner banner, int position) {
                if (banner == null) {
                    return;
                }
                // Banners with an empty redirect URL do nothing when tapped.
                if (!TextUtils.isEmpty(banner.getRedirect_url())) {
                    presenter.getAppController().getRouter().openUrl(banner.getRedirect_url());
                }
            }
        });
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        setContentView(R.layout.fragment_yuanfen_tab_auth);
        StatusBarHelper.setStatusBarColor(getActivity(), R.color.picture_color_transparent, true);
        banner = findViewById(R.id.banner_yuanfen_top);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter receives whatever presenter field is set at this point.
        adapter = new YuanfenAuthAdapter(getActivity(), presenter);
        recyclerView.setAdapter(adapter);

        // The banner starts with no items; showBanners supplies them later.
        bannerAdapter = new HomeBannerAdapter(null);
        banner.setAdapter(bannerAdapter);
        TabFragmentHelper.getInstance().initBanner(getActivity(),banner);
    }

    @Override
    public void onFirstLoad() {
        super.onFirstLoad();
        // The null check skips the first load when no presenter has been created yet.
        if (presenter != null) {
            presenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        super.onLoadMore(refreshlayout);
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        super.onRefresh(refreshlayout);
        presenter.refresh();
    }

    @Override
    public void requestDataFinish() {
        super.requestDataFinish();
        // Passes the presenter's last-page flag to the base version that takes a flag, after the
        // base call without one.
        requestDataFinish(presenter.getUserListP().isLastPaged());
    }
}
