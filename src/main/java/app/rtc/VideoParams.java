/*
 * Carries the arguments of one video setup call as a single object that fits in a message's obj;
 * fields a call does not read keep their defaults.
 */
package app.rtc;

import android.view.SurfaceView;

import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;

public class VideoParams {
    public IVideoSource source;
    public IVideoSink sink;
    public SurfaceView localView;
    public int localUid;
    public boolean muteLocal;
    public SurfaceView remoteView;
    public int remoteUid;
    /**
     * Posted as text with status 24 once setupVideoStreams or setupRemoteStream finishes.
     */
    public int token;
}
