package com.app.player.ikj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.app.player.MyVideoView;

/**
 * The app's list and full-screen player: the library's video view that moves between row
 * containers and tells its owner of state changes through one callback.
 */
public class IjkVideoView extends MyVideoView {
    public boolean canCache;
    public StateChangedListener stateChangedListener;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether remote sources may be cached; no cache proxy is in the build, so every source plays
     * from its own URL.
     */
    public void setCanCache(boolean canCache) {
        this.canCache = canCache;
    }

    public void setStateChangedCallback(StateChangedListener listener) {
        this.stateChangedListener = listener;
    }

    /**
     * Takes the player out of its current parent and puts it into the given container, below the
     * container's other children unless onTop is set.
     */
    public void attachToContainer(ViewGroup container, boolean onTop) {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        if (onTop) {
            container.addView(this);
        } else {
            container.addView(this, 0);
        }
    }

    public void setRootView(ViewGroup root) {
        attachToContainer(root, false);
    }

    @Override
    protected void setPlayState(int playState) {
        super.setPlayState(playState);
        if (stateChangedListener != null) {
            stateChangedListener.onPlayStateChanged(this, playState);
        }
    }

    @Override
    protected void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        if (stateChangedListener != null) {
            stateChangedListener.onPlayerStateChanged(this, playerState);
        }
    }

    @Override
    public void release() {
        super.release();
        if (stateChangedListener != null) {
            StateChangedListener listener = stateChangedListener;
            stateChangedListener = null;
            listener.onPlayerReleased();
        }
    }

    public interface StateChangedListener {
        /** Screen mode: normal, full screen or tiny (VideoView.PLAYER_*). */
        void onPlayerStateChanged(IjkVideoView videoView, int playerState);

        /** Playback state (VideoView.STATE_*). */
        void onPlayStateChanged(IjkVideoView videoView, int playState);

        /** The player was released, so the row it played in shows its cover again. */
        void onPlayerReleased();
    }
}
