/*
 * Pager adapter over a list of fragments with parallel titles, filled through addFragment.
 * instantiateItem records, per fragment class simple name, the tag under which the pager's
 * FragmentManager stores that page, so getFragmentTag can find it later.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Keyed by class simple name, so when two pages share a class only the later one's tag is
     * kept.
     */
    public Map<String, String> fragmentTags = new HashMap<>();

    public final List<Fragment> fragments = new ArrayList<>();
    public final List<String> titles  = new ArrayList<>();

    public FragmentListAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as removed on notifyDataSetChanged, so the pager re-instantiates
        // all of them.
        return POSITION_NONE;
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public Fragment getItem(int position) {
        // Returns null on an empty list; any other out-of-range position still throws, as
        // getFragmentAt does for every position.
        if(this.fragments==null || this.fragments.size()==0){
            return null;
        }
        return fragments.get(position);
    }

    public Fragment getFragmentAt(int position) {
        return fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public static String makeFragmentTag(int viewId, long id) {
        // Mirrors the tag FragmentPagerAdapter gives its fragments, built from the container view
        // id and the item id.
        return "android:switcher" + ":" + viewId + ":" + id;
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

    public String getFragmentTag(String key) {
        return fragmentTags.get(key);
    }
}
