package app.pictureselect;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The screen a picker is opened from: an activity, or a fragment and its activity. Held weakly, so
 * a builder kept past the screen does not keep it alive.
 */
public final class PictureSelector {
    private final WeakReference<Activity> activity;
    private final WeakReference<Fragment> fragment;

    public PictureSelector(Activity activity) {
        this(activity, null);
    }

    public PictureSelector(Fragment fragment) {
        this(fragment.getActivity(), fragment);
    }

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = new WeakReference<>(activity);
        this.fragment = new WeakReference<>(fragment);
    }

    public Activity getActivity() {
        return activity.get();
    }

    public Fragment getFragment() {
        return fragment.get();
    }

    /**
     * Shows the medias full screen from position on, entering with the given animation (0 for the
     * library's own), through the picker library's preview.
     */
    public void dispatchResult(int position, List<LocalMedia> medias, int enterAnimation) {
        Fragment host = getFragment();
        com.luck.picture.lib.PictureSelector selector = host != null
                ? com.luck.picture.lib.PictureSelector.create(host)
                : com.luck.picture.lib.PictureSelector.create(getActivity());
        selector.externalPicturePreview(position, medias, enterAnimation);
    }
}
