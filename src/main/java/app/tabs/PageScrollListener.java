package app.tabs;

/**
 * Callback for when the pager is scrolled.
 */
public interface PageScrollListener {

    /**
     * This method will be invoked when the current page is scrolled.
     *
     * @param position Position index of the first page currently being displayed.
     * @param positionOffset Offset from the page at position, as a fraction of a page.
     * @param positionOffsetPixels Value in pixels indicating the offset from position.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
