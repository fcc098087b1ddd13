package slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * One banner page of a slider: its image, its place in the banner list and the page it opens when
 * clicked. Subclasses build the page view and hand its image view to bindImage.
 */
public abstract class BannerSliderView extends BaseSliderView {

    public interface BannerClickListener {
        void onBannerClick(BannerSliderView slider);
    }

    private String imageUrl;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    private int position;
    private String redirectUrl;
    private BannerClickListener bannerClickListener;

    protected BannerSliderView(Context context) {
        super(context);
    }

    public BannerSliderView image(String url) {
        this.imageUrl = url;
        return this;
    }

    public BannerSliderView setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public void setOnBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    /**
     * Shows the banner image in target and reports clicks on the page view to the listener.
     */
    protected void bindImage(View view, ImageView target) {
        view.setOnClickListener(v -> {
            if (bannerClickListener != null) {
                bannerClickListener.onBannerClick(this);
            }
        });
        if (target != null) {
            target.setScaleType(scaleType);
            Glide.with(getContext()).load(imageUrl).into(target);
        }
    }
}
