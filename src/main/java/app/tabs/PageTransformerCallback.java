package app.tabs;

import androidx.viewpager.widget.ViewPager;

/**
 * this interface defined for ViewPager
 *
 */

public interface PageTransformerCallback extends ViewPager.PageTransformer {
}
