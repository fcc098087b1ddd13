/*
 * Hosts two tabs of member fragments for the group passed as the widget param, one for sex "0" and
 * one for sex "1", with a select-all toggle and a gift panel. onCreateContent finds the views and
 * builds the pager adapter. onAfterCreate creates the fragments, links the tabs, picks the
 * starting tab from the user's sex and sets up the gift view. addViewAction then wires the clicks,
 * page changes and the gift callback to those views. As each fragment's parent, it keeps the gift
 * button count and the select-all state in line with the page on screen. The send button passes
 * that page's selection to the gift view.
 */
package com.draviria.groupchat.members;

import app.image.BasePresenter;

import groupmembers.MembersParentView;
import groupmembers.MembersPresenterImpl;

import app.ui.adapter.FragmentListAdapter;

import click.NormalClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.braletia.shape.AnsenTextView;
import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.flyco.tablayout.SlidingTabLayout;
import com.draviria.groupchat.R;
import com.bravatro.giftview.GiftView;

import java.util.ArrayList;
import java.util.List;

public class GroupMembersWidget extends BaseWidget implements MembersParentView {

    /**
     * Created lazily in getPresenter. onAfterCreate reads the current user from it.
     */
    public MembersPresenterImpl presenter;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public FragmentListAdapter pagerAdapter;
    /**
     * Index 0 holds sex "0" and index 1 holds sex "1". The list stays null if onAfterCreate finds
     * no group param.
     */
    public List<GroupMembersCategoryFragment> fragments;
    public AnsenTextView selectAllView;
    public GiftView giftView;


    /**
     * After a successful gift, hides the panel, shows a toast and closes the widget.
     */
    public GiftView.GiftViewCallback giftCallback = new GiftView.GiftViewCallback() {
        @Override
        public void onBagGiftUpdated(Gift gift) {
            giftView.setVisibility(View.GONE);
            showToast("赠送成功");
            finish();
        }
    };
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The select-all indicator follows the flag of the newly shown page, and the gift
            // count label is rebuilt for it.
            selectAllView.setSelected(fragments.get(position).isAllSelected());
            onSelectionChanged();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onSelectionChanged() {
        final GroupMembersCategoryFragment fragment = fragments.get(viewPager.getCurrentItem());
        // The label is the send_gift text plus "(n)" only when n is nonzero. With 0 selected it is
        // the bare text, and with 3 it ends in "(3)".
        setText(R.id.tv_gift, getString(R.string.send_gift) + (fragment.getSelectedCount() == 0 ? "" : "(" + fragment.getSelectedCount() + ")"));
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int currentItem = viewPager.getCurrentItem();//当前fragment;
            GroupMembersCategoryFragment fragment = fragments.get(currentItem);
            if (v.getId() == R.id.tv_all_select) {
                fragment.toggleSelectAll();
                // Here the count is always appended, so deselecting all shows "(0)".
                setText(R.id.tv_gift, getString(R.string.send_gift) + "(" + fragment.getSelectedCount() + ")");
                selectAllView.setSelected(fragment.isAllSelected());
            } else if (v.getId() == R.id.rl_send_gift) {
                List<String> selectIds = fragment.getSelectedIds();
                String ids = joinIds(selectIds);
                // When all are selected, the gift view targets user 0 with setAll and the page's
                // sex, and no id list is passed. Otherwise an empty id string stops with a toast
                // before the panel opens.
                if (fragment.isAllSelected()) {
                    giftView.setUserId(0);
                    giftView.setAll(true);//发送给全部成员
                    giftView.setLeftBottomTip(selectIds.size() + "个人");
                    giftView.setSex(fragment.getSex());//性别
                } else {
                    if (TextUtils.isEmpty(ids)) {
                        showToast("请选择送礼物对象");
                        return;
                    }
                    giftView.setSex("");
                    giftView.setAll(false);
                    giftView.setSelectIds(ids);
                }
                // Runs on both paths, so the tip always ends with the fragment's getSelectedCount.
                giftView.setLeftBottomTip(fragment.getSelectedCount() + "个人");
                giftView.updateLayout();
                giftView.show();
            }

        }
    };

    public GroupMembersWidget(Context context) {
        super(context);
    }

    public GroupMembersWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GroupMembersWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addViewAction() {
        setViewOnClick(R.id.tv_all_select, clickListener);
        setViewOnClick(R.id.rl_send_gift, clickListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        giftView.setCallback(giftCallback);
    }

    /**
     * For example, ["1","2","3"] becomes "1,2,3" and ["7"] becomes "7". An empty list gives an
     * empty string, which the send path treats as no selection.
     */
    public String joinIds(List<String> ids) {//拼接成 1,2,3,4 格式
        String userids = "";
        for (int i = 0; i < ids.size(); i++) {
            userids = userids + ids.get(i) + (i == ids.size() - 1 ? "" : ",");
        }
        return userids;
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new MembersPresenterImpl(this);
        }
        return presenter;
    }

    /**
     * Toggles both gift views and sets edit mode on every fragment. fragments must already have
     * been built by onAfterCreate.
     */
    public void setGiftPanelVisible(boolean editable) {
        setVisibility(R.id.ll_gift, editable);
        setVisibility(R.id.view_send_gift, editable);
        for (int i = 0; i < fragments.size(); i++) {
            GroupMembersCategoryFragment menberfragment = fragments.get(i);
            menberfragment.setEditable(editable);
        }
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The param is cast to GroupChat. If it is null, the method returns before creating the
        // fragments or setting up the pager.
        GroupChat group = (GroupChat) getParam();
        if (group == null) {
            return;
        }
        User user = presenter.getUser();
        fragments = new ArrayList<>();
        fragments.add(GroupMembersCategoryFragment.newInstance(group.getId(), "0").setListener(this));
        fragments.add(GroupMembersCategoryFragment.newInstance(group.getId(), "1").setListener(this));
        pagerAdapter.addFragment(fragments.get(0), "女神");
        pagerAdapter.addFragment(fragments.get(1), "男神");
        viewPager.setAdapter(pagerAdapter);
        // The limit equals the fragment count, 2, so both pages stay alive and keep their
        // selections.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(viewPager);
        // A nonzero user sex opens the second tab (sex "1"). A zero sex stays on the first.
        if (user.getSex() != 0) {
            viewPager.setCurrentItem(1);
        }
        giftView.init(mActivity, -1, "groupmember", false);
        // Ties the gift view to this group by using its id as the option id.
        giftView.setOptionId(String.valueOf(group.getId()));
        giftView.setOptionType("groupmember_batch");
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_members);
        tabLayout = (SlidingTabLayout) findViewById(R.id.slidingTabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Pages are managed by the hosting activity's support fragment manager.
        pagerAdapter = new FragmentListAdapter(mActivity.getSupportFragmentManager());
        selectAllView = (AnsenTextView) findViewById(R.id.tv_all_select);
        giftView = (GiftView) findViewById(R.id.giftview);
    }

    @Override
    public void resetSelectAll() {
        // Only clears the indicator, and leaves the fragment's selected ids unchanged.
        selectAllView.setSelected(false);
    }
}
