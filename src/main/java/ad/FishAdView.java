package ad;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.image.FishPresenter;
import app.image.ImagePresenter;

import com.app.model.protocol.bean.Fish;
import com.app.util.DisplayHelper;

/**
 * Shows one ad (Fish) of a page: floating over it, in the view the page reserves for it, or as a
 * banner at the top of its content. A tap goes to the presenter.
 */
public class FishAdView {

    private final Activity activity;
    private final FishPresenter presenter;
    private final Fish fish;
    private final ImagePresenter imagePresenter = new ImagePresenter(-1);
    private ImageView adView = null;

    public FishAdView(Activity activity, FishPresenter presenter, Fish fish) {
        this.activity = activity;
        this.presenter = presenter;
        this.fish = fish;
    }

    public void showFloat(int viewId) {
        showFloat((ViewGroup) activity.findViewById(android.R.id.content), viewId);
    }

    /**
     * In the view the page holds under viewId, or floating at the bottom end of root.
     */
    public void showFloat(ViewGroup root, int viewId) {
        if (root == null || fish == null) {
            return;
        }
        View reserved = root.findViewById(viewId);
        if (reserved instanceof ImageView) {
            adView = (ImageView) reserved;
        } else {
            adView = new ImageView(activity);
            int size = DisplayHelper.dp2px(72);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
            params.bottomMargin = DisplayHelper.dp2px(96);
            root.addView(adView, params);
        }
        bind();
    }

    public void showBanner() {
        showBanner((ViewGroup) activity.findViewById(android.R.id.content));
    }

    public void showBanner(ViewGroup root) {
        if (root == null || fish == null) {
            return;
        }
        adView = new ImageView(activity);
        adView.setAdjustViewBounds(true);
        root.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bind();
    }

    /**
     * The floating ad moves out of the way while the list under it is dragged down.
     */
    public void setDragDown(boolean dragDown) {
        if (adView != null) {
            adView.setTranslationX(dragDown ? adView.getWidth() / 2f : 0);
        }
    }

    private void bind() {
        adView.setVisibility(View.VISIBLE);
        imagePresenter.displayImage(fish.getContent(), adView);
        adView.setOnClickListener(v -> presenter.onFishClick(fish));
    }
}
