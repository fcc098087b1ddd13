/*
 * Decodes bitmaps from a file path through one shared instance, created when the class loads; the
 * two-pass sampling comes from the base class.
 */
package app.image2;

import android.graphics.BitmapFactory;

public final class FilePathDecoder extends BitmapDecoder<java.lang.String> {
    public static final app.image2.FilePathDecoder instance;

    @Override
    public android.graphics.Bitmap decodeBitmap(java.lang.String data,
    android.graphics.BitmapFactory.Options ops) {
        return BitmapFactory.decodeFile(data, ops);
    }

    static {
        app.image2.FilePathDecoder decoder = new app.image2.FilePathDecoder();
        instance = decoder;
    }
}
