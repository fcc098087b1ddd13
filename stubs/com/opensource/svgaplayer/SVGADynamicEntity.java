package com.opensource.svgaplayer;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for SVGAPlayer's SVGADynamicEntity (served by no registry): images to put in place of named layers. */
public class SVGADynamicEntity {
    public final Map<String, Bitmap> bitmaps = new HashMap<>();
    public final Map<String, String> imageUrls = new HashMap<>();

    public void setDynamicBitmap(Bitmap bitmap, String forKey) {
        bitmaps.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        imageUrls.put(forKey, url);
    }
}
