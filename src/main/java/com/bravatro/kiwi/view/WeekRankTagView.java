/*
 * Shows a rank tag made of an optional top icon image and a tag that is either an SVGA animation
 * or a still image, both loaded from URLs in TagInfo. Every constructor ends in initView, which
 * inflates the layout and creates the image loader. bindTagInfo can therefore be called at any
 * time after construction.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.model.protocol.bean.TagInfo;
import com.app.svga.SVGAImageView;
import com.bravatro.kiwi.R;

import app.image.ImagePresenter;

/**
 * 周榜icon上面的logo
 */
public class WeekRankTagView extends FrameLayout {
    public ImagePresenter imageLoader;

    public SVGAImageView tagSvga;
    public ImageView tagTopImage;

    public WeekRankTagView(Context context) {
        this(context, null);
    }

    public WeekRankTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekRankTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public WeekRankTagView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    public void bindTagInfo(TagInfo tag) {
        // A null tag changes nothing, so whatever an earlier bind displayed stays on screen.
        if (tag == null || tagSvga == null) {
            return;
        }

        // An empty or null icon URL hides the top image with INVISIBLE, which keeps its space in
        // the layout.
        if (TextUtils.isEmpty(tag.getIcon_url())) {
            tagTopImage.setVisibility(View.INVISIBLE);
        } else {
            tagTopImage.setVisibility(View.VISIBLE);
            imageLoader.displayImageAsync(tag.getIcon_url(), tagTopImage);
        }

        // Both branches load tag_url into the same view: as an animation when isSvga is true, and
        // otherwise as a plain image through the loader.
        if (tag.isSvga()) {
            tagSvga.loadUrl(tag.getTag_url());
        } else {
            imageLoader.displayImageAsync(tag.getTag_url(), tagSvga);
        }
        tagSvga.setVisibility(View.VISIBLE);
    }

    public void initView() {
        imageLoader = new ImagePresenter(-1);
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_week_rank_tag, this, true);
        tagSvga = (SVGAImageView) view.findViewById(R.id.svga);
        tagTopImage = (ImageView) view.findViewById(R.id.iv_top);
    }

}
