package crop.model;

import android.graphics.Bitmap;

/**
 * How a cropped image is written: size limits (0 for none), format, quality, source and target.
 */
public class SaveOptions {

    private final int maxWidth;
    private final int maxHeight;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final String srcPath;
    private final String destPath;

    public SaveOptions(int maxWidth, int maxHeight, Bitmap.CompressFormat compressFormat, int quality,
                       String srcPath, String destPath) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.compressFormat = compressFormat;
        this.quality = quality;
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public String getDestPath() {
        return destPath;
    }
}
