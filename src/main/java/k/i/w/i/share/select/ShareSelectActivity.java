/*
 * Hosts the share picker: a ViewPager of tabs whose pages are recent-contact or user-list
 * fragments, plus a title bar that drives multi-select on the visible page. After creation the
 * presenter loads a UserListP. onUserListLoaded binds its tabs to fragments and selects the
 * initial tab. currentFragment follows the selected page and is the target of every title-bar
 * click. updateTitleBar and showSelectedCount switch the bar between the "多选" state and the
 * "完成(n)/取消" state, depending on the selection count the current fragment reports.
 */
package k.i.w.i.share.select;

import app.image.BasePresenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import share.ShareSelectView;
import share.ShareUserAdapter;
import app.ui.adapter.TabFragmentAdapter;
import click.NormalClickListener;

import com.app.activity.BaseActivity;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.List;

import k.i.w.i.share.recent.RecentContactFragment;
import k.i.w.i.share.users.SelectUsersFragment;

public class ShareSelectActivity extends BaseActivity implements ShareSelectView {

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;
    public TabFragmentAdapter pagerAdapter;
    /**
     * Lazily created in getPresenter; it loads the tab list that arrives in onUserListLoaded.
     */
    public ShareUserAdapter presenter;
    /**
     * Stays null until the list loads, so the page listener checks it before indexing.
     */
    public List<TabMenu> tabs;
    /**
     * The page that the title-bar buttons act on; it is updated by selectTab and by the
     * page-change listener.
     */
    public Fragment currentFragment;
    public ShareParam shareParam;

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_select);
        super.onCreateContent(savedInstanceState);
        shareParam = (ShareParam) getParam();
        tabLayout = findViewById(R.id.live_sliding_tab_layout);
        viewPager = findViewById(R.id.live_viewpager);
        // Tab pages the system restored hold no tab or share data, so they are dropped and the
        // tab list makes them again.
        if (savedInstanceState != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof RecentContactFragment || fragment instanceof SelectUsersFragment) {
                    transaction.remove(fragment);
                }
            }
            transaction.commitNowAllowingStateLoss();
        }
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        // Keeps up to four pages on each side of the current one alive, so tabs the user leaves
        // keep their fragments and selections.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MLog.i("shizhe", "onPageSelected position " + position);
                if (tabs != null) {
                    if (position >= 0 && position < tabs.size()) {
                        // The position is bounds-checked against tabs; the title bar is refreshed
                        // even when the position falls outside the list.
                        currentFragment = tabs.get(position).getFragment();
                    }
                    updateTitleBar();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pagerAdapter.setupWith(viewPager, tabLayout);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new ShareUserAdapter(this);
        }
        return presenter;
    }

    @Override
    public void addViewAction() {
        super.addViewAction();
        setTitle("邀请好友");
        // Starts in the same state that updateTitleBar shows for a count below zero: "多选" on the
        // right and the back icon on the left.
        setRightText("多选", clickListener);
        setLeftPic(R.mipmap.icon_back_black, clickListener);
    }

    /**
     * TITLE栏点击监听
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            int viewId = v.getId();
            // The same right-hand button enters select mode or confirms the share, depending on
            // the fragment's current mode; the title is then refreshed from the new state.
            if (viewId == R.id.btn_top_right) {// 点击多选-选择后完成，点击完成分享
                if (currentFragment instanceof SelectUsersFragment) {
                    ((SelectUsersFragment) currentFragment).onConfirmClick();
                } else if (currentFragment instanceof RecentContactFragment) {
                    ((RecentContactFragment) currentFragment).onMultiSelectAction();
                }
                updateTitleBar();
            } else if (viewId == R.id.btn_top_left) {//获取当前选择fragment，取消多选状态
                if (currentFragment instanceof SelectUsersFragment) {
                    ((SelectUsersFragment) currentFragment).exitSelectMode();
                } else if (currentFragment instanceof RecentContactFragment) {
                    ((RecentContactFragment) currentFragment).cancelMultiSelect();
                }
                updateTitleBar();
            } else if (viewId == R.id.iv_top_left) {//点击关闭界面
                finish();
            }
        }
    };


    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        // The load result comes back asynchronously through onUserListLoaded.
        presenter.loadUserList();
    }

    @Override
    public void onUserListLoaded(UserListP p) {
        if (p != null) {
            tabs = p.getTabs();
            bindTabs(p.getTabs());
        } else {
            // A null result leaves the pager empty and shows only the empty view.
            setVisibility(R.id.tv_empty,View.VISIBLE);
        }
    }

    /**
     * 设置Fragment
     */
    public void bindTabs(List<TabMenu> tabMenus) {
        // With no menus, or before the pager adapter exists, no tabs are bound and the initial tab
        // is not selected.
        if (tabMenus == null || pagerAdapter == null || tabMenus.size() == 0) {
            return;
        }

        Fragment fragment;
        for (TabMenu menu : tabMenus) {
            // A fragment the adapter already holds for this menu is reused; otherwise a menu with
            // an empty URL gets a recent-contacts page and any other menu gets a user-list page.
            fragment = pagerAdapter.findFragment(menu);
            if (fragment == null) {
                if (TextUtils.isEmpty(menu.getUrl())) {
                    fragment = new RecentContactFragment(menu, shareParam);
                } else {
                    fragment = new SelectUsersFragment(menu, shareParam);
                }
            }
            // The fragment is stored on the menu so the page listener and selectTab can find it by
            // position.
            menu.setFragment(fragment);
        }
        pagerAdapter.setMenus(tabMenus);
        selectTab(tabMenus);
    }

    public final void selectTab(List<TabMenu> data) {
        if (data == null) {
            return;
        }
        // The first menu flagged is_select supplies the page index; if no menu is flagged, the
        // first page is used.
        int selectedIndex = 0;
        for (TabMenu menu : data) {
            if (menu.isIs_select()) {
                selectedIndex = menu.getIndex();
                break;
            }
        }

        // setCurrentItem(0) on a pager already at page 0 fires no onPageSelected, so
        // currentFragment is set here. For index 2, for example, the page change fires the
        // listener, which sets it instead.
        if (selectedIndex == 0) {
            currentFragment = data.get(0).getFragment();
        }

        tabLayout.onPageSelected(selectedIndex);
        viewPager.setCurrentItem(selectedIndex, true);
    }

    /**
     * 方法注释:通过当前选择fragment 刷新title显示
     */
    public final void updateTitleBar() {
        if (currentFragment == null) {
            MLog.i("shizhe", "currentFragment=null");
            return;
        }
        // Fragments of any other type keep -1 and get the "多选" layout.
        int count = -1;
        if (currentFragment instanceof SelectUsersFragment) {
            count = ((SelectUsersFragment) currentFragment).getSelectedCount();
        } else if (currentFragment instanceof RecentContactFragment) {
            count = ((RecentContactFragment) currentFragment).getSelectedCount();
        }

        // Example: a recent-contacts page outside multi-select returns -1, giving "多选" and the
        // back icon; with three contacts picked it returns 3, giving "完成(3)" and "取消".
        if (count < 0) {//没有选择改变Title，且 右上显示多选，点击左上关闭界面
            setRightText("多选", clickListener);
            hiddenLeft();
            setLeftPic(R.mipmap.icon_back_black, clickListener);
        } else {//选择 右上 完成，点击完成后分享，左上 取消，点击左上取消多选操作
            setRightText("完成(" + count + ")", clickListener);
            setLeftText("取消", clickListener);
            hiddenLeftImage();
        }
    }

    /**
     * Called by fragments when their selection changes. It shows the done-mode bar with the given
     * count without asking currentFragment for its mode.
     */
    public void showSelectedCount(int count) {
        if (currentFragment == null) {
            MLog.i("shizhe", "currentFragment=null");
            return;
        }
        setRightText("完成(" + count + ")", clickListener);
        setLeftText("取消", clickListener);
        hiddenLeftImage();
    }
}
