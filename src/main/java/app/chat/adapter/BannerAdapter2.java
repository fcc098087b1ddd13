/*
 * Shows a list of banners as a single slider row. getItemCount reports one row whenever banners
 * exist and zero otherwise, and bindItem rebuilds every slide from the banners list each time that
 * row is bound. setBanners clears the held list and copies the new entries into it. Each slide
 * carries its index and redirect URL, and the shared bannerListener opens that URL through the app
 * host when a slide is tapped.
 */
package app.chat.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.analytics.ApiFacade;
import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.Banner;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;

import f.i.w.i.m.auth.chat.R;

import java.util.ArrayList;
import java.util.List;

import slider.BannerSliderView;

public class BannerAdapter2 extends BaseAdapter2<BaseViewHolder> {
    public List<Banner> banners = new ArrayList<>();

    @Override
    public void bindItem(BaseViewHolder helper, int position) {
        SliderLayout slider = (SliderLayout) helper.findView(R.id.slider);
        if(slider==null){
            return;
        }
        // Slides from an earlier bind are removed first; without this, each rebind would append
        // another full set of slides.
        slider.removeAllSliders();
        if (banners != null && banners.size() > 0) {
            slider.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                // Each slide is built from the runtime-wide context, not the holder's view
                // context.
                BannerSliderView sliderView = new DiscoverySliderView(BaseRuntimeData.getInstance().getContext());
                sliderView.image(banners.get(i).getImage_url()).setScaleType(ImageView.ScaleType.FIT_XY);
                sliderView.setOnBannerClickListener(bannerListener);
                sliderView.setPosition(i);
                sliderView.setRedirectUrl(banners.get(i).getRedirect_url());
                slider.addSlider(sliderView);
            }
        } else {
            slider.setVisibility(View.GONE);
        }
        //如果只有一个banner，采用下面方式加载banner样式
        if (banners != null && banners.size() == 1) {
            slider.stopAutoCycle();//默认关闭切换
            slider.setIndicatorVisibility(PagerIndicator.IndicatorVisibility.Invisible);//图标设置为invisible
        }
    }

    @Override
    public int getItemCount() {
        // All banners share one row, so the count is never above one; for example, five banners
        // still give 1.
        if (banners == null || banners.isEmpty()) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getDefaultLayoutId() {
        return R.layout.layout_header_banner;
    }

    /**
     * A null argument leaves the adapter with an empty list rather than a null field.
     */
    public void setBanners(List<Banner> banners) {
        this.banners.clear();
        if (banners != null) {
            this.banners.addAll(banners);
        }
    }

    public BannerSliderView.BannerClickListener bannerListener = new BannerSliderView.BannerClickListener() {
        @Override
        public void onBannerClick(BannerSliderView slider) {
            String receiveUrl = slider.getRedirectUrl();
            // A null or empty redirect URL makes the tap do nothing.
            if (!TextUtils.isEmpty(receiveUrl)) {
                ApiFacade.getAppHost().openUrl(receiveUrl);
            }
        }
    };

}
