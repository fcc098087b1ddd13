package com.app.webwidget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

/**
 * Custom WebView
 */

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(wrapContext(context), attrs, defStyle);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(wrapContext(context), attrs);
    }

    // On Android 5.0 and 5.1 the WebView gets a context with a default configuration.
    public static Context wrapContext(Context context) {
        Context ctx = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ctx = context.createConfigurationContext(new Configuration());
            }
        }
        return ctx;
    }

    /**
     * Sets whether the background should be transparent.
     *
     * @param transparent Defines whether the background should be transparent.
     */
    public void setTransparent(boolean transparent) {
        // Passing false leaves the current layer type and background untouched.
        if (transparent) {
            // Software layer goes with the fully transparent background set next.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
    }


}
