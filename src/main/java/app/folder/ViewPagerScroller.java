/*
 * Swaps a ViewPager's internal scroller for an MScroller by writing a private ViewPager field
 * through reflection, so the pager then scrolls with the instance returned by getScroller.
 */
package app.folder;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.widget.MScroller;

import java.lang.reflect.Field;

public class ViewPagerScroller {
    public MScroller scroller;
    public ViewPager viewPager;

    public ViewPagerScroller(ViewPager viewPager) {
        this.viewPager = viewPager;
        initScroller();
    }

    public final void initScroller() {
        scroller = new MScroller(viewPager.getContext());
        try {
            //通过反射替换ViewPager内部的滚动器
            Class<ViewPager> cls = ViewPager.class;
            // If the field lookup or the write fails, the error is logged and the pager keeps its
            // own scroller.
            Field mField = cls.getDeclaredField("RO13");
            //参数值为true,则指示反射的对象在使用时应该取消Java语言访问检查
            mField.setAccessible(true);
            mField.set(viewPager, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MScroller getScroller() {
        return scroller;
    }
}
