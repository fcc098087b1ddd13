package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for SVGAPlayer's SVGAParser (served by no registry; it decodes for the renderer). The
 * member names are the ones the code calls: Ul7.AY1() the shared parser, Hz21 binds a context,
 * XY25 sets the frame size, xe14 parses an asset, jn16 parses a stream. It reads the data whole and
 * hands back an entity (see SVGAVideoEntity), or reports an error when the data cannot be read or
 * is empty; callbacks come on the main thread, as the library's do.
 */
public class SVGAParser {
    public interface TY3_2 {
        void tu0(SVGAVideoEntity videoItem);

        void onError();
    }

    public static class Ul7 {
        private static final SVGAParser SHARED = new SVGAParser();

        public static SVGAParser AY1() {
            return SHARED;
        }
    }

    private Context context;
    private int frameWidth;
    private int frameHeight;

    public void Hz21(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void XY25(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void xe14(String assetName, TY3_2 callback) {
        if (context == null) {
            deliver(callback, 0);
            return;
        }
        try {
            jn16(context.getAssets().open(assetName), assetName, callback, true);
        } catch (IOException e) {
            deliver(callback, 0);
        }
    }

    public void jn16(InputStream inputStream, String cacheKey, TY3_2 callback, boolean closeInputStream) {
        int size = 0;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = inputStream.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            size = out.size();
        } catch (IOException e) {
            size = 0;
        } finally {
            if (closeInputStream) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        deliver(callback, size);
    }

    /** Hands the result (an error when no data was read) to the callback on the main thread. */
    private static void deliver(TY3_2 callback, int size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (size == 0) {
                callback.onError();
            } else {
                callback.tu0(new SVGAVideoEntity(size));
            }
        });
    }
}
