/*
 * An image view that fetches a bitmap from a URL without caching and then resizes itself to the
 * bitmap's pixel size before showing it. A null or empty URL clears the image and makes no
 * request.
 */
package com.bravatro.kiwi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.braletia.shape.AnsenImageView;
import com.app.model.net.RequestDataCallback;

import app.image.ImagePresenter;

public class AutoSizeImgeView extends AnsenImageView {

    public AutoSizeImgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLoader();
    }


    /**
     * The view must already have layout params, meaning it has been added to a parent. Sizes are
     * raw bitmap pixels, so a 300x200 bitmap gives a 300x200 px view whatever the screen density.
     */
    private void setBitmapSize(Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        layoutParams.width = bitmapWidth;
        layoutParams.height = bitmapHeight;
        this.setLayoutParams(layoutParams);
        this.setImageBitmap(bitmap);
    }

    private ImagePresenter loader;

    private void initLoader() {
        loader = new ImagePresenter();
    }

    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageBitmap(null);
            return;
        }
        loader.loadBitmapNoCache(url, new RequestDataCallback<Bitmap>() {
            @Override
            public void dataCallback(Bitmap object) {
                // A null result leaves the current image and size as they were.
                if (object != null) {
                    setBitmapSize(object);
                }
            }
        });
    }
}
