/*
 * Builds a bottom-anchored dialog of tabbed management pages for the User passed as its parameter.
 * A patriarch gets two pages, an elder gets one, and any other user or a missing parameter closes
 * the dialog. The dialog registers on the default EventBus while it is alive and closes itself
 * when the Integer 52 arrives. Picking a tab or swiping to a page both go through refreshFragment,
 * which makes that page reload its first page of data.
 */
package com.module.lantaren.dialog.manage;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;
import app.ui.adapter.FragmentListAdapter;

import com.app.dialog.BaseActivityDialog;
import com.app.model.protocol.bean.User;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.lantaren.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *admin管理
 */

public class LantaRenManageActivityDialog  extends BaseActivityDialog {
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;

    @Override
    public void applyWindowLayout() {
        // Anchors the dialog at the bottom and sets it to close on a touch outside, before the
        // base class applies its window layout.
        setGravity(Gravity.BOTTOM);
        setOutsideTouchFinish(true);
        super.applyWindowLayout();
    }

    @Override
    public int layoutId() {
        return R.layout.dialog_voice_room_manage;
    }

    /**
     * Receives every Integer posted on the default EventBus while registered, but only 52 closes
     * the dialog.
     */
    @Subscribe
    public void needFinish(Integer pop){
        if (pop == 52){
            finish();
        }
    }
    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        // Registration comes before any early finish, so the unregister in onDestroy always
        // matches a register.
        EventBus.getDefault().register(this);
        Object param = getParam();
        if (param == null) {
            finish();
            return;
        }
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        // The parameter must be a User whose family is non-null. Its room id and family id are
        // passed to every page.
        User user = (User) param;
        int roomId = user.getFamily().getVoice_room_id();
        int familyId = user.getFamily().getId();
        // A patriarch gets the patriarch_manage page followed by banned_manage, and an elder gets
        // only banned_manage. Anyone else closes the dialog with no pages built.
        if (user.isPatriarch()) {
            pagerAdapter.addFragment(LantaRenManageFragment.newInstance("patriarch_manage",familyId,roomId),"长老");
            pagerAdapter.addFragment(LantaRenManageFragment.newInstance("banned_manage",familyId,roomId),"禁言");
        }
        else if (user.isElder()) {
            pagerAdapter.addFragment(LantaRenManageFragment.newInstance("banned_manage",familyId,roomId),"禁言");
        }
        else{
            finish();
            return;
        }
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(pagerAdapter);
        // The limit of 4 exceeds the at most two pages, so the pager never tears down a page
        // fragment.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                refreshFragment(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                refreshFragment(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager already starts on page 0, so the tab strip is told of that selection directly.
        // refreshFragment is not called here; the first page loads its own data in onAfterCreate.
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);
        // A tap on the root container closes the dialog.
        findViewById(R.id.root_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void refreshFragment(int index) {
        // The index is checked against the page count. The cast holds because only
        // LantaRenManageFragment pages are ever added.
        if (index < pagerAdapter.getCount()) {
            LantaRenManageFragment fragment = (LantaRenManageFragment) pagerAdapter.getItem(index);
            fragment.reloadData();
        }
    }

}
