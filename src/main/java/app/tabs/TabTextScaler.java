package app.tabs;

import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * TabTextScaler scales the tab title text between the selected and unselected sizes while
 * the page is scrolled, this is a page scroll listener.
 *
 */

public class TabTextScaler implements PageScrollListener {

    private SlidingTabLayout tabLayout;
    private float selectedSize;
    private float unselectedSize;

    public TabTextScaler(SlidingTabLayout tabLayout, float selectedSize,
                         float unselectedSize) {
        this.tabLayout = tabLayout;
        this.selectedSize = selectedSize;
        this.unselectedSize = unselectedSize;
    }

    /**
     * This method will be invoked when the current page is scrolled.
     *
     * @param position Position index of the first page currently being displayed.
     * @param positionOffset Offset from the page at position, as a fraction of a page.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Equal sizes leave nothing to interpolate, so the scroll is ignored and no size is posted
        // to any tab.
        if (selectedSize == unselectedSize) {
            return;
        }

        /*
         * If selected size and unselected size are not equal, every tab except the position
         * tab and the position+1 tab is set to the unselected size, and the text size of the
         * position tab and the position+1 tab is interpolated by the scroll offset.
         */

        // deselect all tabs except position and position+1
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // Only the two tabs that share the visible area are interpolated; an offset of 1 gives
            // every other tab the unselected size.
            if (i != position && i != position + 1) {
                scaleTab(i, 1);
            }
        }

        // scale the position tab and the position+1 tab by the scroll offset
        scaleTabPair(position, positionOffset);
    }

    /**
     * An offset of 0 gives the selected size and 1 the unselected size. The size is set later on
     * the view's own queue, so calls made in quick succession are applied in the order they were
     * posted.
     */
    public final void scaleTab(int i, float offset){
        final TextView textView = tabLayout.Ul7(i);
        final float finalOffset = offset;
        textView.post(new Runnable() {
            @Override
            public void run() {

                // Offsets below 0.02 snap to 0 so the tab reaches exactly the selected size
                // instead of stopping a fraction short.
                float posOffset = finalOffset < 0.02F ? 0F : finalOffset;
                float distance = selectedSize - unselectedSize;
                // For example, selected 18 and unselected 14 at offset 0.25 gives 18 - 4 * 0.25 =
                // 17 pixels. The abs keeps the size at or below the selected size even when the
                // selected size is the smaller one.
                float targetSize = selectedSize - Math.abs(distance * posOffset);
                // Skipping an unchanged size avoids a relayout on every scroll frame.
                if (textView.getTextSize() != targetSize) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSize);
                    textView.requestLayout();
                }
            }
        });
    }

    /**
     * The two offsets add up to 1, so one tab shrinks while its neighbour grows by the same
     * amount.
     */
    public final void scaleTabPair(int position, float positionOffset) {
        scaleTab(position, positionOffset);
        // On the last page there is no next tab, so only the current tab is scaled.
        if (position + 1 < tabLayout.getTabCount()) {
            scaleTab(position + 1, 1 - positionOffset);
        }
    }

}
