/*
 * Shows a bottom-anchored dialog for one room with three pages: fortune ranking, charm ranking and
 * online users, behind a sliding tab bar. onCreateContent reads the room id from the LantaRenBaseP
 * param, builds the three fragments in that order and links the tab bar to the pager. A page
 * chosen by tab tap or by swipe goes to switchTab, which swaps the panel background and tells that
 * page's fragment to load. The dialog listens on EventBus and closes on code 52 or on any User
 * event, such as the ones its fragments post when a user is picked.
 */
package com.module.lantaren.dialog.rank;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.dialog.BaseActivityDialog;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.LantaRenBaseP;
import com.flyco.tablayout.SlidingTabLayout;
import com.module.lantaren.R;
import com.module.lantaren.dialog.rank.online.LantaRenOnlineFragment;

import app.ui.adapter.FragmentListAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callback2.IntCallback;

public final class LantaRenRankActivityDialog extends BaseActivityDialog {
    public FragmentListAdapter pagerAdapter;
    public RelativeLayout rootContainer;
    public SlidingTabLayout tabLayout;
    public LantaRenOnlineFragment onlineFragment;
    public LantaRenRankingFragment charmFragment;
    public LantaRenRankingFragment fortuneFragment;
    public LinearLayout rootLayout;
    public int roomId;
    public ViewPager viewPager;

    /**
     * Index follows the adapter order: 0 fortune, 1 charm, 2 online. Any index other than 1 or 2
     * takes the fortune branch, so position 0 sets bg_voice_rank_fortune and reloads the fortune
     * fragment with "fortune".
     */
    public final void switchTab(int index) {
        LinearLayout rankRoot;
        int backgroundRes;
        LantaRenRankActivityDialog rankActivityDialog = this;
        int selectedIndex = index;
        if (selectedIndex == 1) {
            rankRoot = rankActivityDialog.rootLayout;
            backgroundRes = R.mipmap.bg_voice_rank_charm;
        } else if (selectedIndex == 2) {
            rankRoot = rankActivityDialog.rootLayout;
            backgroundRes = R.mipmap.bg_voice_rank_online;
        } else {
            rankRoot = rankActivityDialog.rootLayout;
            backgroundRes = R.mipmap.bg_voice_rank_fortune;
        }
        rankRoot.setBackgroundResource(backgroundRes);
        // The ranking fragments reload through setRankType, which sets their tag and calls
        // loadRankings even when the tag is unchanged.
        if (selectedIndex == 1) {
            rankActivityDialog.charmFragment.setRankType("charm");
        } else if (selectedIndex == 2) {
            rankActivityDialog.onlineFragment.reload();
        } else {
            rankActivityDialog.fortuneFragment.setRankType("fortune");
        }
    }

    // Closes the dialog when the event code 52 is posted.
    @Subscribe
    public void needFinish(Integer needFinish) {
        if (needFinish == 52) {
            finish();
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        super.onCreateContent(savedInstanceState);
        EventBus.getDefault().register(this);
        // The param must be a LantaRenBaseP. With no param the dialog closes before any view is
        // bound, and its EventBus registration stays until onDestroy.
        Object obj = getParam();
        if (obj == null) {
            finish();
            return;
        }
        this.roomId = ((LantaRenBaseP) obj).getId();
        this.tabLayout = findViewById(R.id.slidingTabLayout);
        this.viewPager = findViewById(R.id.viewpager);
        this.rootLayout = findViewById(R.id.ll_root);
        this.rootContainer = findViewById(R.id.root_container);
        this.pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        FragmentListAdapter fragmentListAdapter = this.pagerAdapter;
        LantaRenRankingFragment newInstance = LantaRenRankingFragment.newInstance("fortune", this.roomId);
        this.fortuneFragment = newInstance;
        fragmentListAdapter.addFragment(newInstance, "富豪榜");
        FragmentListAdapter fragmentListAdapter2 = this.pagerAdapter;
        LantaRenRankingFragment newInstance2 = LantaRenRankingFragment.newInstance("charm", this.roomId);
        this.charmFragment = newInstance2;
        fragmentListAdapter2.addFragment(newInstance2, "魅力榜");
        FragmentListAdapter fragmentListAdapter3 = this.pagerAdapter;
        LantaRenOnlineFragment newInstance3 = LantaRenOnlineFragment.newInstance(this.roomId);
        this.onlineFragment = newInstance3;
        fragmentListAdapter3.addFragment(newInstance3, "在线列表");
        this.viewPager.setAdapter(this.pagerAdapter);
        // With three pages, a limit of 4 keeps every page alive off screen, so the fragments held
        // in the fields are not torn down while swiping.
        this.viewPager.setOffscreenPageLimit(4);
        this.tabLayout.setViewPager(this.viewPager);
        // Tab taps and swipes both route to switchTab, so the background and data follow the page
        // however it changes.
        this.tabLayout.setOnTabSelectListener(new IntCallback() {
            @Override
            public void onCountChanged(int position) {
            }

            @Override
            public void onSelected(int position) {
                LantaRenRankActivityDialog.this.switchTab(position);
            }
        });
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                LantaRenRankActivityDialog.this.switchTab(position);
            }
        });
        // The pager is already at 0, so no onPageSelected fires and switchTab is not called here;
        // the fortune page gets its first data from its own onCreateContent, while
        // tabLayout.onPageSelected(0) only marks the first tab.
        this.viewPager.setCurrentItem(0, true);
        this.tabLayout.onPageSelected(0);
        // Any tap that reaches rootContainer closes the dialog.
        this.rootContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LantaRenRankActivityDialog.this.finish();
            }
        });
        // Consumes clicks so they don't reach rootContainer and close the dialog.
        this.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void applyWindowLayout() {
        // Anchors the window at the bottom and lets a touch outside it close the dialog.
        setGravity(Gravity.BOTTOM);
        setOutsideTouchFinish(true);
        super.applyWindowLayout();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register at the start of onCreateContent, including the path where a
        // missing param finished the dialog early.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int layoutId() {
        // The layout must provide slidingTabLayout, viewpager, ll_root and root_container, which
        // onCreateContent looks up.
        return R.layout.dialog_voice_room_rank;
    }

    /**
     * Both fragments post the picked User on EventBus, so receiving any non-null User closes this
     * dialog.
     */
    @Subscribe
    public void onEventMainThread(User user) {
        if (user != null) {
            finish();
        }
    }
}
