/*
 * Contract for a GL-rendered video view: it joins GLSurfaceView rendering and SurfaceTexture frame
 * callbacks with play, scale type, percentage margins and a completion hook.
 */
package video.alpha;

import com.ss.ugc.android.alpha_player.model.ScaleType;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.ss.ugc.android.alpha_player.widget.GLTextureView;

public interface AlphaVideoView extends GLTextureView.RO13_2, GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener {
    void setPlayerListener(PlayerListener listener);

    void onCompletion();

    void setScaleType(ScaleType scaleType);

    void setMargin(float upPercent, float downPercent, float rightPercent, float leftPercent);

    void play();

    interface PlayerListener {
    }
}
