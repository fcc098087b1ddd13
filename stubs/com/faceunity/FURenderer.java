package com.faceunity;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for FaceUnity's FURenderer (not served; the real one drives a native beauty renderer
 * that is set up with a licence key). There is no renderer here and nothing to verify a licence
 * with, so setup is refused and the renderer stays off.
 */
public class FURenderer {
    private static boolean ready = false;

    public static void initFURenderer(Context context) {
        ready = false;
        Log.w("FURenderer", "beauty renderer not available: licence not verified");
    }

    public static boolean isReady() {
        return ready;
    }
}
