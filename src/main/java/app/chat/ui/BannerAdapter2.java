/*
 * Shows the banners as a single sliding header row. The adapter reports one item whenever any
 * banners exist, and bindItem rebuilds every slide of the SliderLayout from the banners list on
 * each bind. Each slide carries its position and redirect url, and the shared sliderListener opens
 * that url through the router when a slide is tapped.
 */
package app.chat.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.Banner;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.DiscoverySliderView;
import com.draviria.chatlist.R;

import app.ui.adapter.BaseAdapter2;
import app.ui.adapter.BaseViewHolder;
import app.analytics.ServiceFactory;
import slider.BannerSliderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告adapter
 */
public class BannerAdapter2 extends BaseAdapter2<BaseViewHolder> {

    /**
     * Not null unless it is reassigned from outside, since setBanners only clears and refills it.
     */
    public List<Banner> banners = new ArrayList<>();

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        SliderLayout sliderLayout =
                (SliderLayout) holder.findView(R.id.slider);
        if (null == sliderLayout) {
            return;
        }
        // Clearing first keeps a rebind from adding a second copy of every slide.
        sliderLayout.removeAllSliders();
        if (null != banners && banners.size() > 0) {
            sliderLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < banners.size(); i++) {
                BannerSliderView discoverySliderView =
                        new DiscoverySliderView(
                                BaseRuntimeData.getInstance()
                                        .getContext());
                discoverySliderView.image(banners.get(i).getImage_url())
                        .setScaleType(ImageView.ScaleType.FIT_XY);//设置图片加载类型
                discoverySliderView.setOnBannerClickListener(sliderListener);
                discoverySliderView.setPosition(i);
                discoverySliderView
                        .setRedirectUrl(banners.get(i).getRedirect_url());
                sliderLayout.addSlider(discoverySliderView);
            }
        } else {
            sliderLayout.setVisibility(View.GONE);
        }
        // With exactly one banner there is nothing to cycle to, so auto paging stops and the page
        // indicator is hidden.
        if (null != banners && banners.size() == 1) {
            sliderLayout.stopAutoCycle();
            sliderLayout
                    .setIndicatorVisibility(
                            PagerIndicator.IndicatorVisibility.Invisible);
        }
    }

    /**
     * All banners share one row, so the count is 0 for none and 1 for any number, e.g. 3 banners
     * give 1.
     */
    @Override
    public int getItemCount() {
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
     * Copies the entries into the existing list instead of keeping the caller's list, so later
     * changes to that list do not reach the adapter; null just empties it.
     */
    public void setBanners(List<Banner> newBanners) {
        banners.clear();
        if (null != newBanners) {
            banners.addAll(newBanners);
        }
    }

    /**
     * banner点击监听
     */
    public BannerSliderView.BannerClickListener sliderListener =
            new BannerSliderView.BannerClickListener() {


                @Override
                public void onBannerClick(BannerSliderView slider) {
                    // A slide with no redirect url does nothing when tapped.
                    String url = slider.getRedirectUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ServiceFactory.userApi().getRouter()
                                .openUrl(url);
                    }
                }
            };

}
