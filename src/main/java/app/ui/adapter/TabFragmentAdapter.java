/*
 * Pager adapter whose pages are TabMenu entries, each carrying its own fragment, and which drives
 * a SlidingTabLayout. setupWith stores the pager and the tab strip. setMenus replaces the menus
 * only when titles, styles or selection differ, then bindTabs reattaches the adapter and moves
 * both views to currentIndex. addMenu numbers each accepted menu by its list position and makes
 * the last selected one current. instantiateItem records each fragment's FragmentManager tag by
 * class simple name for later lookup.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.model.protocol.bean.TabMenu;
import com.app.util.MLog;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabFragmentAdapter extends FragmentPagerAdapter {
    public Map<String, String> fragmentTags = new HashMap<>();
    public List<TabMenu> tabMenus = new ArrayList<>();
    public SlidingTabLayout tabLayout;
    public ViewPager mViewPager;
    public int currentIndex = 0;

    public TabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }
    public static String makeFragmentTag(int viewId, long id) {
        return "android:switcher" + ":" + viewId + ":" + id;
    }

    /**
     * Menus match on title, style and the selected flag. The fragment isn't compared, so a new
     * fragment behind an otherwise equal menu counts as unchanged.
     */
    public final boolean isSameMenu(TabMenu one, TabMenu two) {
        if (one == null || two == null) {
            return false;
        }
        return TextUtils.equals(one.getTitle(), two.getTitle())
                && TextUtils.equals(one.getStyle(), two.getStyle())
                && one.isIs_select() == two.isIs_select();
    }

    public void setupWith(ViewPager viewPager, SlidingTabLayout slidingTabLayout) {
        this.mViewPager = viewPager;
        this.tabLayout = slidingTabLayout;
    }

    public void bindTabs() {
        if (this.mViewPager == null) {
            return;
        }
        if (this.tabLayout == null) {
            return;
        }
        // Setting the adapter again rebuilds the pages, rebinds the tab strip to the pager and
        // moves both to currentIndex. Any exception here is ignored, and the remaining steps are
        // skipped.
        try {
            this.mViewPager.setAdapter(this);
            this.tabLayout.setViewPager(mViewPager);
            MLog.e("tabmenu", "notifyData " + currentIndex);
            this.mViewPager.setCurrentItem(currentIndex, true);
            this.tabLayout.onPageSelected(currentIndex);
        } catch (Exception e) {}
    }

    public Object instantiateItem(ViewGroup collection, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(collection, position);
        String key = fragment.getClass().getSimpleName();
        long itemId = getItemId(position);
        int id = collection.getId();
        String tag = makeFragmentTag(id, itemId);
        fragmentTags.put(key, tag);
        return fragment;
    }


    @Override
    public int getCount() {
        return tabMenus != null ? tabMenus.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        TabMenu tabMenu = tabMenus.get(position);
        return tabMenu.getTitle();
    }

    /**
     * A page's id is its fragment's, not its position; so after setMenus a position that holds a
     * new fragment shows it instead of the one the pager tagged there before.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(getItem(position));
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public void setMenus(List<? extends TabMenu> menus) {
        if (menus == null) {
            return;
        }

        boolean isChanged = false;
        // With equal sizes the menus are compared pairwise and the first mismatch stops the scan;
        // a size difference alone counts as a change.
        if (menus.size() == this.tabMenus.size()) {
            int size = Math.min(menus.size(), this.tabMenus.size());
            for (int index = 0; index < size; ++index) {
                TabMenu tabMenu = menus.get(index);
                if (!this.isSameMenu(tabMenu, this.tabMenus.get(index))) {
                    isChanged = true;
                    break;
                }
            }
        } else {
            isChanged = true;
        }

        MLog.e("tabmenus", "isChanged " + isChanged);

        if (!isChanged) {
            return;
        }

        this.tabMenus.clear();
        // Reset so the first tab becomes current when no incoming menu is selected; addMenu
        // overrides it for each selected menu.
        this.currentIndex = 0;

        for (TabMenu menu : menus) {
            // Menus without a fragment are skipped, so indexes follow the accepted menus. For [A
            // without a fragment, B selected], B gets index 0 and currentIndex becomes 0.
            this.addMenu(menu, false);
        }
        this.bindTabs();
    }
    public void clearMenus() {
        if (this.tabMenus == null) {
            return;
        }
        // Clears each menu's fragment reference before emptying the list; unlike setMenus, this
        // doesn't rebind the pager.
        for (TabMenu menu : this.tabMenus) {
            menu.setFragment(null);
        }
        this.tabMenus.clear();
    }

    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        if (this.tabMenus != null && this.tabMenus.size() > 0) {
            for (TabMenu menu : this.tabMenus) {
                fragments.add(menu.getFragment());
            }
        }
        return fragments;
    }

    public Fragment getItem(int position) {
        // Returns null when empty; otherwise an out-of-range position throws.
        if (this.tabMenus.size() > 0) {
            return this.tabMenus.get(position).getFragment();
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        try {
            // Exceptions from removing a page are ignored.
            super.destroyItem(container, position, object);
        } catch (Exception e) {
        }
    }

    public void addMenu(TabMenu menu, boolean isRefresh) {
        if (menu == null || menu.getFragment() == null) {
            return;
        }
        // The index is the position the menu is about to take. A later selected menu replaces
        // currentIndex, so the last selected one wins.
        menu.setIndex(this.tabMenus.size());
        if (menu.isIs_select()) {
            this.currentIndex = menu.getIndex();
        }
        this.tabMenus.add(menu);

        // Only with isRefresh true and both views set is the tab strip refreshed and the pager
        // moved. setMenus and addTab pass false, and setMenus calls bindTabs afterwards.
        if (isRefresh && this.tabLayout != null && this.mViewPager != null) {
            this.tabLayout.notifyDataSetChanged();

            this.mViewPager.setCurrentItem(currentIndex, true);
        }
    }

    public void addTab(Fragment fragment, String id) {
        TabMenu menu = new TabMenu();
        // The id argument becomes the tab title.
        menu.setTitle(id);
        menu.setFragment(fragment);
        this.addMenu(menu, false);
    }

    public Fragment findFragment(TabMenu menu) {
        if (menu == null || this.tabMenus.size() == 0) {
            return null;
        }

        // Matches on style and title only and returns the first matching menu's fragment.
        for (TabMenu item : this.tabMenus) {
            if (TextUtils.equals(menu.getStyle(), item.getStyle())
                    && TextUtils.equals(menu.getTitle(), item.getTitle())) {
                return item.getFragment();
            }
        }

        return null;
    }

}
