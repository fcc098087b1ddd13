package home;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.Waits;
import com.app.model.protocol.bean.TabMenu;
import app.yuanfen.topmenu.TopMenuPresenter;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screen;

/** The main page opened on its home tab, a sub-tab of it shown as the user swipes to it. */
final class HomePage {
    {
        // a test that left the home tab for another leaves the static flag off; a new main page's
        // first load does not set it again, so the TV strip would never load
        TopMenuPresenter.autoLoad = true;
    }
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final YuanFenTabFragmentBear home = (YuanFenTabFragmentBear) controller.get().getSupportFragmentManager()
            .findFragmentByTag(MainActivity.TAB_HOME);

    /** Shows the sub-tab of a style (recommend, near, night_chat, arthury) and returns its fragment. */
    Fragment show(String style) throws InterruptedException {
        Waits.until(() -> home.pagerAdapter != null && home.tabMenus != null);
        for (int i = 0; i < home.tabMenus.size(); i++) {
            TabMenu menu = home.tabMenus.get(i);
            if (style.equals(menu.getStyle())) {
                // at once: the pager's smooth scroll moves on each drawn frame, and Robolectric draws none
                home.viewPager.setCurrentItem(i, false);
                Waits.until(() -> menu.getFragment().isAdded());
                return menu.getFragment();
            }
        }
        throw new AssertionError("no sub-tab " + style);
    }

    /** Waits until the list's row at an adapter position is on screen (laid out by its window); returns it. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        try {
            Waits.until(() -> list.findViewHolderForAdapterPosition(position) != null
                    && Screen.shows(list.findViewHolderForAdapterPosition(position).itemView));
        } catch (AssertionError timedOut) {
            throw new AssertionError("row " + position + " not on screen");
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    void close() {
        controller.pause().stop().destroy();
    }
}
