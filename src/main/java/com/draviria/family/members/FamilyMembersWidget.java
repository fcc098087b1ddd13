/*
 * Hosts the family members screen: a sliding tab strip bound to a ViewPager whose pages are
 * FamilyMemberListFragment instances. onCreateContent inflates the layout and builds the tab,
 * pager and adapter fields, and onAfterCreate then reads the Family passed as the screen
 * parameter. It adds a member list (type 1), plus a visitor list (type 2) unless the family action
 * is "transfer" or the presenter reports visitors unsupported. The back view and an unusable
 * parameter both close the screen.
 */
package com.draviria.family.members;

import click.NormalClickListener;

import app.image.BasePresenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Family;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.family.R;
import com.draviria.family.members.list.FamilyMemberListFragment;

import app.ui.adapter.FragmentListAdapter;

import familymembers.FamilyMembersView;
import familymembers.FamilyMembersPresenter;

/**
 * 家族成员
 */
public class FamilyMembersWidget extends BaseWidget implements FamilyMembersView {
    /**
     * These view fields are set in onCreateContent and used in onAfterCreate, so the content must
     * be created first.
     */
    public SlidingTabLayout tabLayout;
    public FamilyMemberListFragment familyFragment;
    public FamilyMemberListFragment visitorFragment;
    public FragmentListAdapter pagerAdapter;
    public ViewPager viewPager;

    public FamilyMembersPresenter presenter;


    public FamilyMembersWidget(Context context) {
        super(context);
    }

    public FamilyMembersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FamilyMembersWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setViewOnClick(R.id.view_top_left, clickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // The presenter is created lazily so every caller shares one instance; onAfterCreate reads
        // the field directly and relies on it already existing.
        if (null == presenter) {
            presenter = new FamilyMembersPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        setImageResource(R.id.iv_top_left, R.mipmap.icon_back_black);
        Family family = null;
        // A missing parameter or one of another type leaves family null, which closes the screen
        // below instead of crashing.
        try {
            family = (Family) getParam();
        } catch (Exception e) {
        }
        if (null == family) {
            finish();
            return;
        }

        familyFragment = new FamilyMemberListFragment();
        familyFragment.loadMembers(1, family);
        // The first tab title embeds the member count from getUser_num.
        pagerAdapter.addFragment(familyFragment, "\u5bb6\u65cf\u6210\u5458(" + family.getUser_num() + "\u4eba)");

        // In transfer mode, or when visitors are unsupported, only one tab exists, and a
        // zero-height indicator hides the tab marker.
        if (!TextUtils.isEmpty(family.getAction())
                && TextUtils.equals("transfer", family.getAction())) {
            tabLayout.setIndicatorHeight(0);
        } else {
            if (presenter.isFamilyTouristSupported()) {
                visitorFragment = new FamilyMemberListFragment();
                visitorFragment.loadMembers(2, family);
                pagerAdapter.addFragment(visitorFragment, "\u6e38\u5ba2\u6210\u5458");
            } else {
                tabLayout.setIndicatorHeight(0);
            }
        }

        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both attached while switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setViewPager(viewPager);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_family_person);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // The pages are managed by the host activity's fragment manager.
        pagerAdapter = new FragmentListAdapter(getActivity().getSupportFragmentManager());
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            // Only the top-left back view is registered with this listener, in addViewAction.
            if (v.getId() == R.id.view_top_left) {
                finish();
            }
        }
    };
}
