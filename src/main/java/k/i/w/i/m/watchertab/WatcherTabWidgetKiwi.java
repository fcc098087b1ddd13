/*
 * Hosts two fragment pages, RenleNexFragmentKiwi then NortaNexFragmentKiwi, in a ViewPager linked
 * to a SlidingTabLayout, plus a back button that finishes the screen. onCreateContent fills the
 * pager adapter before attaching it and links the tab layout last. onAfterCreate then selects the
 * first page. The BaseListPresenter is created lazily and is not otherwise used here.
 */
package k.i.w.i.m.watchertab;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.FragmentListAdapter;

import k.i.w.i.m.nortanex.NortaNexFragmentKiwi;
import k.i.w.i.m.renlenex.R;
import k.i.w.i.m.renlenex.RenleNexFragmentKiwi;

import app.presenter.base.BaseListPresenter;
import app.presenter.base.BaseListView;

public class WatcherTabWidgetKiwi extends BaseWidget implements BaseListView {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;

    public BaseListPresenter presenter;

    public WatcherTabWidgetKiwi(Context context) {
        super(context);
    }

    public WatcherTabWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatcherTabWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NormalClickListener backClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            finish();
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Selecting page 0 and telling the tab layout keeps the tab indicator in step with the
        // pager from the start.
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_watcher_tab_kiwi);
        tabLayout = findViewById(R.id.stl_main_top);
        viewPager = findViewById(R.id.vp_container_main);
        pagerAdapter = new FragmentListAdapter(mActivity.getSupportFragmentManager());
        // Pages are added before setAdapter, and setViewPager comes after it, so the tab layout is
        // linked to a pager that already holds both pages.
        addPages();
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is above the page count of two, so both fragments stay alive when switching
        // tabs.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
    }

    public final void addPages() {
        pagerAdapter.addFragment(new RenleNexFragmentKiwi(), "谁看过我");
        pagerAdapter.addFragment(new NortaNexFragmentKiwi(), "我看过谁");
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.iv_back, backClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new BaseListPresenter(this);
        }
        return presenter;
    }

}
