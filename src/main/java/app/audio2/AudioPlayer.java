/*
 * Plays audio from app assets or URLs through one lazily created MediaPlayer, using a numeric
 * priority to decide whether a new request may replace the current one. play checks the priority
 * and hands the work to the shared executor, where startPlayback sets up the player, requests
 * transient audio focus and prepares the source. The player's callbacks then start playback, spawn
 * a progress thread and report to a single listener. Requesting the URL that is already playing
 * toggles it off. Completion and release give up audio focus; completion, errors and release lower
 * the priority, while stop leaves it unchanged.
 */
package app.audio2;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import app.threadpool.ThreadManager;

public class AudioPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener {
    private PlayerListener listener;
    private MediaPlayer player;

    //当前播放的音频URL
    private String currentUrl = "";

    // --------------------------- 播放优先级 ------------------------------
    private int playState = PlayState.STATE_EMPTY;

    /**
     * Only two levels are named here, and callers pass plain ints. A request is accepted only when
     * its level is at least the current playState.
     */
    private static class PlayState {
        /**
         * 空闲状态
         */
        protected static final int STATE_EMPTY = 0x01;

        /**
         * 低级状态
         */
        protected static final int STATE_LOW = 0x03;
    }

    /**
     * Keeps the highest level seen. With playState 3, a call with 1 is ignored and a call with 5
     * raises it. Only resetState, onCompletion, onError and release lower it.
     */
    public void setPlayPriority(int level) {
        if (level < this.playState) {
            return;
        }
        this.playState = level;
    }

    public boolean isPaused() {
        return PlayState.STATE_LOW == this.playState;
    }

    /**
     * Asks the MediaPlayer directly, and turns a missing player or an exception from isPlaying
     * into false.
     */
    public boolean isPlaying2() {
        try {
            if (player != null) {
                return player.isPlaying();
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 本地资源
     */
    public void playAsset(String assetPath, boolean loop, int playPriority) {
        play("asset://" + assetPath, loop, playPriority, null);
    }

    /**
     * 播放音频
     */
    public void play(final String url, final boolean loop, int playPriority, PlayerListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Example: after playAsset with priority 3, playState is 3, so a playUrl request at
        // priority 1 returns here without any callback.
        if (playPriority < playState) {
            return;
        }
        playState = playPriority;
        // The listener is swapped before the task runs, so a stop callback raised while the
        // previous playback is replaced goes to the new listener.
        this.listener = listener;
        // Playback is posted to the main thread through the shared executor, so it runs after the
        // caller returns.
        ThreadManager.getInstance().getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // 播放同一条音频 && 正在播放 -> 停止
                if (TextUtils.equals(url, currentUrl) && isPlaying2()) {
                    stop();
                } else {
                    playInternal(AudioPlayer.this, url, loop);
                }
            }
        });
    }


    /**
     * 初始化资源
     */
    private void initAudio() {
        // The player and audio manager are created once and reused. Release nulls the player, so
        // the next playback builds a new one, while the mode and speaker settings are applied only
        // when the audio manager is first obtained.
        if (player == null) {
            player = new MediaPlayer();
        }
        if (audioManager == null) {
            AudioManager audioManager = (AudioManager)RuntimeData.getInstance().getContext().getSystemService(Context.AUDIO_SERVICE);
            this.audioManager = audioManager;
            if (this.audioManager != null) {
                //将音频模式设置为普通模式 && 设置扬声器开启
                this.audioManager.setMode(AudioManager.MODE_NORMAL);
                try {
                    this.audioManager.setSpeakerphoneOn(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Drops the priority back to the idle level, so any later request is accepted.
     */
    public void resetState() {
        this.playState = PlayState.STATE_EMPTY;
    }

    /**
     * 停止播放
     */
    public void stop() {
        // Resets the player to idle so it can take a new data source. playState and currentUrl are
        // left as they are, so a low-priority request may still be refused afterwards.
        try {
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.reset();
                if (this.audioManager != null) {
                    this.audioManager.abandonAudioFocus(null);
                }
                if (this.listener != null) {
                    this.listener.onPlayStop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // Releases the native player and nulls it. resetState runs outside the try, so the
        // priority drops even if a callback throws.
        try {
            if (player != null) {
                player.reset();
                player.release();
                player = null;
            }
            if (this.audioManager != null) {
                this.audioManager.abandonAudioFocus(null);
            }
            if (this.listener != null) {
                this.listener.onPlayDestroy();
            }
            // The listener receives onPlayDestroy first and is then cleared, so later callbacks
            // reach nobody until play sets a new one.
            this.listener = null;
        } catch (Exception e) {

        }
        this.resetState();
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            player.reset();
        } catch (Exception e) {
        }
        if (this.audioManager != null) {
            this.audioManager.abandonAudioFocus(null);
        }
        // A STATE_LOW level survives completion, keeping isPaused true and refusing requests below
        // 3. Any other level returns to idle.
        if (this.playState != PlayState.STATE_LOW) {
            this.playState = PlayState.STATE_EMPTY;
        }
        if (this.listener != null) {
            this.listener.onPlayComplete();
        }
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        if (player != null) {
            try {
                player.reset();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.playState = PlayState.STATE_EMPTY;
        if (this.listener != null) {
            this.listener.onPlayError("播放出错 what :" + what + "; extra:" + extra);
        }
        // Returning false tells MediaPlayer the error was not handled, so it also calls
        // onCompletion, which gives up audio focus and sends onPlayComplete after onPlayError.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            if (player != null) {
                // Playback is started only here, after preparation, and not in startPlayback.
                player.start();
            }
            if (progressTask != null) {
                // Each successful preparation starts a new polling thread that runs while the
                // player reports it is playing.
                new Thread(progressTask).start();
            }
            if (this.listener != null) {
                this.listener.onPlayStart();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 播放进度管理
     */
    private Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            try {
                //播放器不为空 && 正在播放
                while (player != null && player.isPlaying()) {
                    try {
                        if (listener != null) {
                            listener.onPlayTime(player.getCurrentPosition());
                            MLog.d("AudioPlayManager","onPlayTime");
                        } else {
                            return;
                        }
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 音频中枢
     */
    private AudioManager audioManager;

    /**
     * ---------------------------------------- 播放
     */
    private void startPlayback(String url, boolean loop) {
        //初始化资源
        initAudio();
        try {
            // Calling stop here sends onPlayStop to the listener just set by play, before the new
            // source is loaded.
            if (player.isPlaying()) {
                stop();
            }
            // reset returns the player to idle, which MediaPlayer requires before a new data
            // source can be set.
            player.reset();
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);
            player.setOnCompletionListener(this);
            player.setLooping(loop);
            currentUrl = url;
            //获取音频焦点
            int audioFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);//短暂获取焦点
            if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                MLog.d("AudioPlayManager", "申请获取焦点成功");
                //模式
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //本地资源播放
                if (url.startsWith("asset://")) {
                    AssetFileDescriptor descriptor = RuntimeData.getInstance().getContext().getAssets().openFd(url.substring("asset://".length()));
                    try {
                        player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
                    } finally {
                        // The descriptor is closed once setDataSource has used it, even if that
                        // call throws.
                        descriptor.close();
                    }
                } else {
                    //网络音频资源播放
                    player.setDataSource(url);
                }
                //开始播放
                player.prepare();
            } else if (audioFocus == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
                //失败
                if (this.listener != null) {
                    this.listener.onPlayError("没有权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing asset or a bad URL, releases the player, which also
            // clears the listener and drops the priority to idle.
            release();
        }
    }

    /**
     * ----------------------------------- 内部开启播放
     */
    private static void playInternal(AudioPlayer audioPlayer, String url, boolean loop) {
        audioPlayer.startPlayback(url, loop);
    }

    public static AudioPlayer getInstance() {
        return PlayerHolder.instance;
    }

    private static class PlayerHolder {
        private static AudioPlayer instance = new AudioPlayer();
    }

    /**
     * onPlayTime comes from the progress thread and play work runs on the executor, so listeners
     * may be called off the thread that started playback.
     */
    public interface PlayerListener {

        void onPlayComplete();

        void onPlayDestroy();

        void onPlayError(String msg);

        void onPlayStart();

        void onPlayStop();

        /**
         * Position in milliseconds, as returned by MediaPlayer.getCurrentPosition.
         */
        void onPlayTime(long currentTime);
    }
}
