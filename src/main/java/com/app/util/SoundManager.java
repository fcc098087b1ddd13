/*
 * Forwards audio requests to the shared AudioFacade and its player, keeping an older static-style
 * call pattern available. It keeps no state of its own: the priority, pause and playing checks
 * read or change the facade's player. Playback, asset playback, stop and release go straight to
 * the facade. getInstance hands out one shared instance.
 */
package com.app.util;

import android.content.Context;

import app.audio2.AudioFacade;
import app.audio2.AudioPlayer;

@Deprecated
public class SoundManager {

    private SoundManager() {
    }

    /**
     * The JVM creates the instance when Holder is first used, which is normally on the first
     * getInstance call.
     */
    public static class Holder {

        public static SoundManager instance = new SoundManager();

        private Holder() {
        }
    }

    public static SoundManager getInstance() {
        return Holder.instance;
    }

    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_NORMAL = 2;
    public static final int LEVEL_MIDDLE = 3;
    public static final int LEVEL_HEIGHT = 4;

    public void setAudioLevel(int level) {
        AudioFacade.getInstance().getPlayer().setPlayPriority(level);
    }

    public void resetLevel() {
        AudioFacade.getInstance().getPlayer().resetState();
    }

    /**
     * Returns the player's paused state, so true means the player is paused.
     */
    public boolean isCallLevel() {
        return AudioFacade.getInstance().getPlayer().isPaused();
    }

    public boolean isPlaying() {
        return AudioFacade.getInstance().getPlayer().isPlaying2();
    }

    public void stopPlay() {
        AudioFacade.getInstance().stopPlayback();
    }

    public void playAssetsAudio(Context context, String filePath, boolean isResetIndex, int playPriority) {
        AudioFacade.getInstance().playAsset(filePath, isResetIndex, playPriority);
    }

    public synchronized void play(Context context, String filePath, boolean isResetIndex, int playPriority) {
        // Every listener callback is empty, so start, error, completion, stop and time events from
        // this playback are ignored.
        AudioFacade.getInstance().play(filePath, new AudioPlayer.PlayerListener() {

            @Override
            public void onPlayStart() {
            }

            @Override
            public void onPlayError(String errMsg) {
            }

            @Override
            public void onPlayComplete() {
            }

            @Override
            public void onPlayStop() {
            }

            @Override
            public void onPlayDestroy() {
            }

            @Override
            public void onPlayTime(long timeLen) {
            }
        });
    }

    /**
     * Releases the player through the facade, rather than only stopping playback as stopPlay does.
     */
    public void onDestroy() {
        AudioFacade.getInstance().releasePlayer();
    }
}
