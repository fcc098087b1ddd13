package helper;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.statusbar2.StatusBarHelper;

import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * For pages drawn under a see-through status bar: moves a page's top bar below the status bar.
 */
public class TabFragmentHelper {

    private static final TabFragmentHelper instance = new TabFragmentHelper();

    public static TabFragmentHelper getInstance() {
        return instance;
    }

    /**
     * Adds the status bar's height to the view's top padding.
     */
    public void attach(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + StatusBarHelper.getStatusBarHeight(activity),
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * An icon drawn over a page's header image: moved below the status bar the same way.
     */
    public void applyIcon(Activity activity, View icon) {
        attach(activity, icon);
    }

    /**
     * A tab's banner: dots below the pictures, and turning only while the page is shown.
     */
    public void initBanner(Activity activity, Banner banner) {
        if (activity == null || banner == null) {
            return;
        }
        banner.setIndicator(new CircleIndicator(activity));
        if (activity instanceof LifecycleOwner) {
            banner.addBannerLifecycleObserver((LifecycleOwner) activity);
        }
    }
}
