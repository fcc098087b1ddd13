/*
 * Shows the user's relationship lists as four ViewPager pages tied to a SlidingTabLayout.
 * onCreateContent binds the views, builds the FragmentListAdapter and registers the page listener.
 * onAfterCreate reuses or creates the fragments, fills the adapter, marks the fans tab when the
 * current user has new followers, and picks the start page from getParamStr. Selecting the fans
 * page clears that count and posts an EventBus event. onSaveInstanceState stores three fragment
 * tags that onAfterCreate reads back after recreation.
 */
package k.i.w.i.m.assemble.activity;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.app.activity.BaseActivity;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;

import app.ui.adapter.FragmentListAdapter;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.dearfriend.DearFriendFragmentKiwi;
import k.i.w.i.fans.FansFragmentKiwi;
import k.i.w.i.friends.FriendsFragmentKiwi;
import k.i.w.i.m.assemble.R;
import k.i.w.i.myfollow.MyFollowFragmentKiwi;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的关系
 */
public class KiwiRelationshipActivity extends BaseActivity {

    public ImageView questionIcon;
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    public FragmentListAdapter pagerAdapter;
    public FansFragmentKiwi fansFragment;
    public FriendsFragmentKiwi friendsFragment;
    public MyFollowFragmentKiwi myFollowFragment;
    /**
     * Only position 2, the fans page, is handled; scrolling and scroll-state changes are ignored.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position == 2) {
                //数字置于原位
                ApiFacade.getWishApi().getCurrentUser().setNew_follow_me_num(0);
                // With the count on the shared current user reset, selectTab clears tab 2's
                // marking and the integer 38 is posted on the default EventBus; a later
                // onAfterCreate then reads 0 and skips styleTab.
                selectTab(position);
                EventBus.getDefault().post(38);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };
    /**
     * Shared by the top-left view, which finishes the activity, and the question icon, which opens
     * the rule page through the router; clicks on any other view do nothing.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.view_top_left) {
                finish();
            } else if (view.getId() == R.id.iv_question) {
                ServiceFactory.userApi().getRouter().openUrl("url://m/intimacy/rule");
            }
        }
    };

    @Override
    public void addViewAction() {
        findViewById(R.id.view_top_left).setOnClickListener(tabClickListener);
        questionIcon.setOnClickListener(tabClickListener);//问号按钮
    }

    /**
     * 处理标签消息显示
     */
    public final void selectTab(int position) {
        // Positions at or past the tab count are only logged. With four tabs, selectTab(2) passes
        // because 4 > 2, while selectTab(4) only writes the error log.
        if (tabLayout.getTabCount() > position) {
            tabLayout.hideMsg(position);
            tabLayout.jn16(position, 8);
        } else {
            MLog.e("devtag", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    /**
     * 展示样式
     */
    public final void styleTab(int position) {
        if (tabLayout.getTabCount() > position) {
            // Shows the badge with a count of 0 and sets its margin to (-12, 0). jn16 then gets 9
            // here, where selectTab passes 8 for the same position.
            tabLayout.showMsg(position, 0);
            tabLayout.setMsgMargin(position, -12, 0);
            tabLayout.jn16(position, 9);
        } else {
            MLog.e("devtag", "数组下标越界，slidingTabLayout.getTabCount()<position");
        }
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        List<String> labels = new ArrayList<>();
        // On recreation the saved tags locate fragments the FragmentManager has restored; if a
        // lookup finds nothing, the field stays null and a fresh fragment is made below. The
        // close-friends page has no saved tag and is created new every time.
        if (null != savedInstanceState) {
            labels.add((String) savedInstanceState.getCharSequence("FriendsFragment"));
            labels.add((String) savedInstanceState.getCharSequence("MyFollowFragment"));
            labels.add((String) savedInstanceState.getCharSequence("FansFragment"));
            friendsFragment = (FriendsFragmentKiwi) getSupportFragmentManager().findFragmentByTag(labels.get(0));
            myFollowFragment = (MyFollowFragmentKiwi) getSupportFragmentManager().findFragmentByTag(labels.get(1));
            fansFragment = (FansFragmentKiwi) getSupportFragmentManager().findFragmentByTag(labels.get(2));
        }
        if (null == fansFragment) {
            fansFragment = new FansFragmentKiwi();
        }
        if (null == friendsFragment) {
            friendsFragment = new FriendsFragmentKiwi();
        }
        if (null == myFollowFragment) {
            myFollowFragment = new MyFollowFragmentKiwi();
        }

        // The add order fixes the page indices: 0 friends, 1 follow, 2 fans, 3 close friends. The
        // page change listener and the paramStr branches depend on it.
        pagerAdapter.addFragment(friendsFragment, "好友");
        pagerAdapter.addFragment(myFollowFragment, "关注");
        pagerAdapter.addFragment(fansFragment, "粉丝");
        pagerAdapter.addFragment(new DearFriendFragmentKiwi(), "密友");
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all four pages alive when switching tabs.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        // Read once here. For example, 3 new followers leads to styleTab(2), while 0 leaves the
        // fans tab plain.
        int newFollowers = ApiFacade.getWishApi().getCurrentUser().getNew_follow_me_num();
        if (newFollowers > 0) {
            styleTab(2);
        }
        viewPager.setCurrentItem(0, true);
        tabLayout.onPageSelected(0);

        // For example, "fans_fragment" moves the pager to 2, which reaches onPageSelected(2) in
        // the registered listener and clears the follower count. An unmatched or null value keeps
        // page 0.
        String paramStr = this.getParamStr();
        if ("follow_fragment".equals(paramStr)) {//我的关注Fragment
            viewPager.setCurrentItem(1);
        } else if ("fans_fragment".equals(paramStr)) {//我的粉丝Fragment
            viewPager.setCurrentItem(2);
        } else if ("friends_fragment".equals(paramStr)) {//我的好友Fragment
            viewPager.setCurrentItem(0);
        } else if ("dear_friend_fragment".equals(paramStr)) {//贴身密友Fragment
            viewPager.setCurrentItem(3);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // These keys must match the ones onAfterCreate reads back; the close-friends page is not
        // saved.
        outState.putCharSequence("FriendsFragment", pagerAdapter.getFragmentTag("FriendsFragment"));
        outState.putCharSequence("MyFollowFragment", pagerAdapter.getFragmentTag("MyFollowFragment"));
        outState.putCharSequence("FansFragment", pagerAdapter.getFragmentTag("FansFragment"));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_relationship);
        super.onCreateContent(savedInstanceState);
        setNeedStatistical(false);
        questionIcon = findViewById(R.id.iv_question);
        tabLayout = findViewById(R.id.slidingTabLayout);
        viewPager = findViewById(R.id.viewpager);
        // Built on the support FragmentManager, the same one onAfterCreate searches by tag, so
        // restored fragments and new pages live in one manager.
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager());
        viewPager.addOnPageChangeListener(pageChangeListener);
    }
}
