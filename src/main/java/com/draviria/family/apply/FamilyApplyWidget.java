/*
 * Builds a two-tab pager that shows a family's join applications and exit notices. onCreateContent
 * inflates the layout, finds the tab layout and pager, and creates the fragment adapter on the
 * hosting activity's fragment manager. onAfterCreate uses those fields, so onCreateContent must
 * have run first. It reads the family id from the widget's parameter and adds one fragment per tab
 * before wiring the pager to the tabs. The presenter is created lazily on the first getPresenter
 * call.
 */
package com.draviria.family.apply;

import familyapply.FamilyApplyPresenter;
import familyapply.FamilyApplyView;

import app.image.BasePresenter;
import app.ui.adapter.FragmentListAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.family.R;
import com.draviria.family.exit.FamilyExitNotifyFragment;
import com.draviria.family.joinapply.FamilyApplyListFragment;

public class FamilyApplyWidget extends BaseWidget implements FamilyApplyView {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;
    public FamilyApplyPresenter presenter;


    public FamilyApplyWidget(Context context) {
        super(context);
    }

    public FamilyApplyWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyApplyWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public BasePresenter getPresenter() {
        // Created on the first call only; later calls return the same instance bound to this view.
        if (presenter == null) {
            presenter = new FamilyApplyPresenter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {

    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();


        String familyId = getParamStr();
        // With no family id, no fragments are added and the pager never gets an adapter, so the
        // tabs stay empty.
        if (TextUtils.isEmpty(familyId))
            return;

        // Each fragment gets a type key plus the family id, and the order of addFragment calls
        // fixes the tab order: join applications at index 0, exit notices at index 1.
        pagerAdapter.addFragment(FamilyApplyListFragment.newInstance("auth", familyId),"加入申请");
        pagerAdapter.addFragment(FamilyExitNotifyFragment.newInstance("exit_notify", familyId),"退出通知");

        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down when the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(2);
        // Comes after setAdapter because the tab layout builds its tabs from the pager's adapter.
        tabLayout.setViewPager(viewPager);

    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_apply);

        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager =  findViewById(R.id.viewpager);
        pagerAdapter= new FragmentListAdapter(mActivity.getSupportFragmentManager());


    }





}
