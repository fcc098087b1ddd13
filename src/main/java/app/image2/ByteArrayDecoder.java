/*
 * Decodes bitmaps from the whole of a non-null in-memory byte array through one shared instance,
 * created when the class loads.
 */
package app.image2;

import android.graphics.BitmapFactory;

public final class ByteArrayDecoder extends BitmapDecoder<byte[]> {
    public static final app.image2.ByteArrayDecoder instance;

    @Override
    public android.graphics.Bitmap decodeBitmap(byte[] data,
    android.graphics.BitmapFactory.Options ops) {
        return BitmapFactory.decodeByteArray(data, 0, data.length, ops);
    }

    static {
        app.image2.ByteArrayDecoder decoder = new app.image2.ByteArrayDecoder();
        instance = decoder;
    }
}
