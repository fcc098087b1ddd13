package app.tabs;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * This class is a composite PageTransformer, which passes each transformation on to all of
 * its PageTransformerCallback instances.
 *
 */

public class CompositePageTransformer implements ViewPager.PageTransformer {

    /**
     * Transformers run in the order they appear in this list. An empty list leaves pages
     * untouched.
     */
    private ArrayList<PageTransformerCallback> transformers = new ArrayList<>();

    /**
     * Apply a property transformation to the given page.
     *
     * @param page Apply the transformation to this page
     * @param position Position of page relative to the current front-and-center
     */
    @Override
    public void transformPage(View page, float position) {

        // Each transformer gets the same page and position, so later ones can override properties
        // set by earlier ones.
        if (null != transformers && transformers.size() > 0) {
            for (PageTransformerCallback pageTrans : transformers) {
                pageTrans.transformPage(page, position);
            }
        }
    }
}
