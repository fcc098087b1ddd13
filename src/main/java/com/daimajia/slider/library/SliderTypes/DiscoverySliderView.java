/*
 * Supplies a banner slide built from the discovery banner item layout, passing its image view to
 * the inherited bindImage as a RoundedImageView.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.R;
import com.makeramen.roundedimageview.RoundedImageView;

import slider.BannerSliderView;

public class DiscoverySliderView extends BannerSliderView {

    public DiscoverySliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        // A null parent means no parent layout params are applied while inflating.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_discovery_banner_item, null);
        ImageView target = v.findViewById(R.id.daimajia_slider_image);
        bindImage(v, (RoundedImageView) target);
        return v;
    }

}
