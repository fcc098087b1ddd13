package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for SVGAPlayer's SVGAParser (served by no registry; it decodes for the renderer). The
 * member names are the ones the code calls: Companion.shareParser() the shared parser, init binds a context,
 * setFrameSize sets the frame size, decodeFromAssets parses an asset, decodeFromInputStream parses a stream. It reads the data whole and
 * hands back an entity (see SVGAVideoEntity), or reports an error when the data cannot be read or
 * is empty; callbacks come on the main thread, as the library's do.
 */
public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static class Companion {
        private static final SVGAParser SHARED = new SVGAParser();

        public static SVGAParser shareParser() {
            return SHARED;
        }
    }

    private Context context;
    private int frameWidth;
    private int frameHeight;

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
    }

    public void decodeFromAssets(String assetName, ParseCompletion callback) {
        if (context == null) {
            deliver(callback, 0);
            return;
        }
        try {
            decodeFromInputStream(context.getAssets().open(assetName), assetName, callback, true);
        } catch (IOException e) {
            deliver(callback, 0);
        }
    }

    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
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
    private static void deliver(ParseCompletion callback, int size) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (size == 0) {
                callback.onError();
            } else {
                callback.onComplete(new SVGAVideoEntity(size));
            }
        });
    }
}
