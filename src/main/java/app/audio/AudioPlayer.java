/*
 * Plays audio through the shared AudioFacade player and keeps the calling screen's icons in step
 * with playback. startPlay records the URL and view settings, then hands the URL to AudioFacade
 * with playerListener. That listener turns start events into showPlaying, turns stop, completion,
 * error and destroy events into resetView, and forwards events to the optional PlayListener. Three
 * kinds of view can show playback: an ImageView run by AudioAnimator, an SVGA view loading the
 * source in its tag, and an AnsenImageView toggled through its selected state. release resets the
 * views, frees the facade player and clears the listener and URL.
 */
package app.audio;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.widget.ImageView;

import com.braletia.shape.AnsenImageView;
import com.app.base.R;
import com.app.model.RuntimeData;
import com.app.svga.SVGAImageView;

import app.analytics.ApiFacade;
import app.audio2.AudioFacade;
import app.threadpool.ThreadManager;
import app.util.NetUtil;

/**
 * 音频播放器
 */
public class AudioPlayer {
    public AnsenImageView frameView;
    public boolean animIsRight;
    public boolean animUseWhiteIcon;
    public AudioAnimator audioAnimator;
    public PlayListener playListener;
    public ImageView animImageView;
    public SVGAImageView svgaView;
    /**
     * Image shown in the SVGA view after playback ends; changed through setPlaceholder.
     */
    public int placeholderResId = R.mipmap.audio_play_placeholder;
    /**
     * Last URL passed to startPlay; resume replays it, and release clears it so resume then does
     * nothing.
     */
    public String currentUrl;
    public app.audio2.AudioPlayer.PlayerListener playerListener = new app.audio2.AudioPlayer.PlayerListener() {
        @Override
        public void onPlayStart() {
            AudioPlayer.this.showPlaying();
            if (AudioPlayer.this.playListener != null) {
                AudioPlayer.this.playListener.onPlay();
            }
        }

        @Override
        public void onPlayStop() {
            AudioPlayer.this.resetView();
            if (AudioPlayer.this.playListener != null) {
                AudioPlayer.this.playListener.onPause();
            }
        }

        @Override
        public void onPlayComplete() {
            AudioPlayer.this.resetView();
            if (AudioPlayer.this.playListener != null) {
                AudioPlayer.this.playListener.onComplete();
            }
        }

        @Override
        public void onPlayError(String msg) {
            AudioPlayer.this.resetView();
            if (AudioPlayer.this.playListener != null) {
                AudioPlayer.this.playListener.onError(msg);
            }
        }

        @Override
        public void onPlayTime(long time) {
            if (AudioPlayer.this.playListener != null) {
                // Playback time arrives as a long and is narrowed to int for onProgress.
                AudioPlayer.this.playListener.onProgress((int) time);
            }
        }

        @Override
        public void onPlayDestroy() {
            AudioPlayer.this.resetView();
        }
    };

    public interface PlayListener {
        void onComplete();
        void onError(String msg);
        void onPause();
        void onPlay();
        void onProgress(int currentPosition);
    }

    /**
     * A player made this way reports only to the views, since playListener stays null.
     */
    public AudioPlayer() {
        this(null);
    }

    public AudioPlayer(PlayListener listener) {
        playListener = listener;
    }

    /**
     * 开始播放音频
     *
     * @param context   Context
     * @param url       播放地址
     * @param imageView 动画ImageView
     * @param isRight   动画播放方向 如果为true，则为向右播放
     */
    public void play(Context context, String url, ImageView imageView, boolean isRight) {
        playWithOptions(context, url, imageView, isRight, false);
    }

    /**
     * 开始播放音频，支持白色图标
     *
     * @param context      Context
     * @param url          播放地址
     * @param imageView    动画ImageView
     * @param isRight      动画播放方向
     * @param useWhiteIcon 是否使用白色图标
     */
    public synchronized void playWithOptions(Context context, String url, ImageView imageView, boolean isRight, boolean useWhiteIcon) {
        // Always asks for the low-volume toast.
        startPlay(context, url, imageView, isRight, useWhiteIcon, true);
    }

    public boolean isPlaying() {
        return AudioFacade.getInstance().isPlaying();
    }

    public void playWithSvga(Context context, String url, SVGAImageView svgaImageView, String svgaUrl) {
        this.svgaView = svgaImageView;
        if (svgaImageView != null) {
            svgaImageView.setTag(svgaUrl);
        }
        // Passing a null ImageView leaves only the SVGA view to show playback; its tag holds the
        // animation source that showPlaying loads.
        play(context, url, null, false);
    }

    public void stop() {
        AudioFacade.getInstance().stopPlayback();
    }

    public void resume() {
        if (TextUtils.isEmpty(currentUrl)) {
            return;
        }
        // Starts the stored URL again through playerListener, so the views are refreshed on its
        // start event.
        AudioFacade.getInstance().play(currentUrl, playerListener);
    }

    /**
     * 开始播放音频
     *
     * @param context      Context
     * @param url          播放地址
     * @param imageView    动画ImageView
     * @param isRight      动画播放方向 如果为true，则为向右播放
     * @param useWhiteIcon 是否使用白色图标
     * @param isLog        音量为0时是否提示调大音量
     */
    public synchronized void startPlay(Context context, String url, ImageView imageView, boolean isRight, boolean useWhiteIcon, boolean isLog) {
        if (context == null) {
            context = RuntimeData.getInstance().getContext();
        }
        // When the host reports audio as blocked, nothing is stored or played.
        if (ApiFacade.getAppHost().isAudioBlocked()) {
            return;
        }
        // 初始化动画
        if (audioAnimator == null) {
            // The animator is built on a pool thread, so a first start event can arrive while it
            // is still null; showPlaying and resetView skip the frame animation in that case.
            ThreadManager.getInstance().getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    audioAnimator = new AudioAnimator(playListener);
                }
            });
        }
        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A music stream volume of 0 only triggers the toast when isLog is true; playback goes
        // ahead either way.
        if (mgr != null && mgr.getStreamVolume(AudioManager.STREAM_MUSIC) < 1) {
            if (isLog) {
                NetUtil.showToast(context, "请调大音量后播放", true, true);
                showVolumeToast();
            }
        }
        // These fields are read later by showPlaying when the player reports its start, not here.
        animImageView = imageView;
        animIsRight = isRight;
        animUseWhiteIcon = useWhiteIcon;
        currentUrl = url;
        AudioFacade.getInstance().play(url, playerListener);
    }

    public final void resetView() {
        try {
            // Exceptions from the view calls are caught and dropped so view failures do not
            // propagate out of the listener callbacks.
            if (animImageView != null && audioAnimator != null) {
                audioAnimator.stopAnimation();
            }
            if (svgaView != null) {
                svgaView.stopAnimation(true);
                svgaView.setImageResource(placeholderResId);
            }
            if (frameView != null) {
                frameView.setSelected(false);
            }
        } catch (Exception e) {}
    }

    /**
     * 使用加载大图动画方式
     *
     * @param context            Context
     * @param url                播放地址
     * @param svgaImageView      加载大图的View
     * @param ansenImageView     图片帧动画View
     * @param defaultResourceUrl 默认加载大图地址
     */
    public void playWithViews(Context context, String url, SVGAImageView svgaImageView, AnsenImageView ansenImageView, String defaultResourceUrl) {
        svgaView = svgaImageView;
        frameView = ansenImageView;
        if (svgaImageView != null) {
            svgaImageView.setTag(defaultResourceUrl);
        }
        if (ansenImageView != null) {
            ansenImageView.setTag(defaultResourceUrl);
        }
        play(context, url, null, false);
    }

    public final void showVolumeToast() {
        // Cancels the volume toast 2000 ms after it was shown.
        ThreadManager.getInstance().getExecutor().executeDelayed(new Runnable() {
            @Override
            public void run() {
                NetUtil.cancelToast();
            }
        }, 2000);
    }

    public void release() {
        resetView();
        AudioFacade.getInstance().releasePlayer();
        playerListener = null;
        animImageView = null;
        currentUrl = null;
    }

    public final void showPlaying() {
        // The SVGA source comes from the view's tag, set by playWithSvga or playWithViews; a tag
        // that is not a String is ignored.
        if (svgaView != null && svgaView.getTag() instanceof String) {
            svgaView.loadSource((String) svgaView.getTag());
        }
        if (frameView != null) {
            frameView.setSelected(true);
        }
        if (animImageView != null && audioAnimator != null) {
            audioAnimator.startAnimation(animImageView, animIsRight, animUseWhiteIcon);
        }
    }

    public void setPlaceholder(int resourceId) {
        placeholderResId = resourceId;
    }
}
