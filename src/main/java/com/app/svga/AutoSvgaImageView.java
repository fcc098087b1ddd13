/*
 * SVGA view that, once an animation has parsed, resizes its own layout params to the animation's
 * native video size.
 */
package com.app.svga;

import com.opensource.svgaplayer.SVGAVideoEntity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class AutoSvgaImageView extends SVGAImageView {

	public AutoSvgaImageView(Context context) {
		super(context);
	}

	@Override
	public void onVideoLoaded(SVGAVideoEntity videoEntity) {
		super.onVideoLoaded(videoEntity);
		if (videoEntity == null) {
			return;
		}
		ViewGroup.LayoutParams params = getLayoutParams();
		// Sizes are truncated to whole pixels; the view must already have layout params, for
		// example from being added to a parent.
		params.width = (int) videoEntity.getVideoSize().getWidth();
		params.height = (int) videoEntity.getVideoSize().getHeight();
		setLayoutParams(params);
	}

	public AutoSvgaImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AutoSvgaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

}
