package io.agora.rtc.mediaio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for Agora's AgoraSurfaceView (the served SDK loads Android-only native code): a SurfaceView that serves as a video sink. */
public class AgoraSurfaceView extends SurfaceView implements IVideoSink {
    public AgoraSurfaceView(Context context) {
        super(context);
    }

    public AgoraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
