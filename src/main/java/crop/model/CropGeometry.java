package crop.model;

import android.graphics.RectF;

/**
 * Where things stand on screen, as BitmapCropTask reads them: imageRect is the area that is kept
 * (the crop box), cropRect the whole image as shown; scale is screen units per bitmap pixel.
 */
public class CropGeometry {

    private final RectF imageRect;
    private final RectF cropRect;
    private final float scale;
    private final float rotation;

    public CropGeometry(RectF imageRect, RectF cropRect, float scale, float rotation) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.scale = scale;
        this.rotation = rotation;
    }

    public RectF getImageRect() {
        return imageRect;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScale() {
        return scale;
    }

    public float getRotation() {
        return rotation;
    }
}
