package com.ss.ugc.android.alpha_player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Stand-in for AlphaPlayer's GL texture view (not served): a plain TextureView, with the renderer
 * type (under the shrunk name the app's build had) that the app's alpha video view extends.
 */
public class GLTextureView extends TextureView {

    public GLTextureView(Context context) {
        super(context);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface RO13_2 {
    }
}
