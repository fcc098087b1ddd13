/*
 * ViewPager adapter over a fixed array of prebuilt GridView pages. Each page object is its own
 * view, so pages are added to and removed from the pager as they come into range. refreshPages
 * pushes a data-change notice to each page's grid adapter without rebuilding any page.
 */
package chatinput;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

public class GridPagerAdapter extends PagerAdapter {

    public final GridView[] pages;

    public GridPagerAdapter(GridView[] pages) {
        this.pages = pages;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView(pages[position]);
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager) container).addView(pages[position]);
        // Returning the GridView itself as the key is why isViewFromObject below can compare
        // references.
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Keeps the PagerAdapter default, which treats pages as never moving. Because of this,
        // notifyDataSetChanged does not recreate pages.
        return super.getItemPosition(object);
    }

    public GridView getPage(int position) {
        return pages[position];
    }

    public void refreshPages() {
        if (null != pages && pages.length > 0) {
            for (int i = 0; i < pages.length; i++) {
                ListAdapter adapter = pages[i].getAdapter();
                // Only BaseAdapter subclasses get notified. Grids with no adapter or another
                // ListAdapter type are skipped.
                if (adapter != null && adapter instanceof BaseAdapter) {
                    ((BaseAdapter) adapter).notifyDataSetChanged();
                }

            }
        }
    }
}
