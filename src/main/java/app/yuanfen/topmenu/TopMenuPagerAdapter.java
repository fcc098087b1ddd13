/*
 * Pages the top menu. Each page is a new horizontal two-row grid whose TopMenuGridAdapter shows up
 * to four menus, and the page count comes from the presenter at four per page.
 */
package app.yuanfen.topmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.PagerAdapter;

public class TopMenuPagerAdapter extends PagerAdapter {

    public TopMenuPresenter presenter;
    public Context context;
    /**
     * Holds only the adapter of the most recently instantiated page.
     */
    public TopMenuGridAdapter gridAdapter;

    public TopMenuPagerAdapter(TopMenuPresenter presenter) {
        this.presenter = presenter;
        this.context = presenter.getAppController().getContext();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setItemAnimator(null);
        recyclerView.setHasFixedSize(true);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // ViewPager positions start at 0 while the grid adapter's page starts at 1, hence position
        // + 1. The 4 must match the page size used in getCount.
        gridAdapter = new TopMenuGridAdapter(presenter, position + 1, 4);
        recyclerView.setAdapter(gridAdapter);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public int getCount() {
        return presenter.getPageCount(4);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
