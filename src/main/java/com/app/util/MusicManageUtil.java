/*
 * Keeps one shared player for the user's local music list. It plays tracks through
 * RtcVideoManager's audio mixing and turns the mixing events it receives into AudioStatusChange
 * callbacks. Callers pick a track with playMusic and control it with stopMusic, pauseMusic and
 * resumeMusic. The engine then reports back through agoraStatus, which records currentState and
 * currentReason and handles them on the thread pool. A stop the user did not ask for, with a
 * reason other than the default, moves on through findNextMusic. The list is kept as JSON in
 * SPManager under a per-user key.
 */
package com.app.util;

import app.agora.AgoraStatusListener;
import app.agora.AudioMixConfig;
import app.agora.Result;
import app.agora.RtcManager;
import app.agora.RtcUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.rtc.RtcVideoManager;

import app.threadpool.ThreadManager;

import com.app.model.protocol.bean.LocalMusic;
import com.app.util.MusicManageUtil.Companion.InstanceFactory;

import java.util.ArrayList;
import java.util.List;

import json.JsonUtil;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicManageUtil implements AgoraStatusListener {
    private List<LocalMusic> localMusics;
    private LocalMusic playingMusic;
    private int playingMusicPosition = -1;
    private AudioStatusChange callback;
    private long lastClickTime;
    private int volume = 50;
    private int playModel = 1;
    /**
     * Starts at 713, the value isStop checks, with reason 724; release restores the same values.
     */
    private int currentState = 713;
    private String currentReason = "724";
    /**
     * Starts true, so the first stop event after creation ends playback instead of advancing.
     */
    private boolean isFromUserStop = true; //主动停止
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getInstance call; SYNCHRONIZED mode makes concurrent first calls share
     * one instance.
     */
    private static final Lazy instanceDelegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.INSTANCE);

    public final int getVolume() {
        return volume;
    }

    public final void setVolume(int volume) {
        this.volume = volume;
    }

    private MusicManageUtil() {}

    public final int getPlayModel() {
        return playModel;
    }

    public final void setPlayModel(int playModel) {
        this.playModel = playModel;
    }

    private final void setPlayingMusic(LocalMusic playingMusic) {
        this.playingMusic = playingMusic;
    }

    public final int getCurrentState() {
        return currentState;
    }

    public final String getCurrentReason() {
        return currentReason;
    }

    public final void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public final void setCurrentReason(String currentReason) {
        this.currentReason = currentReason;
    }

    private final void audioAgoraStatus(int state, final String reason) {
        currentState = state;
        // A null or empty reason becomes 724, so currentReason never holds either.
        currentReason = reason == null || reason.length() == 0 ? "724" : reason;
        // The runnable reads currentState when it runs, not the state passed in, so a later event
        // may already have changed what it sees.
        ThreadManager.getInstance().getExecutor().execute((new Runnable() {
            @Override
            public final void run() {
                // While playing, every event reapplies the stored volume and reports the mixing
                // position and duration.
                if (isPlaying()) {
                    RtcVideoManager.getInstance().setMixingVolume(getVolume());
                    AudioStatusChange callback = MusicManageUtil.this.callback;
                    if (callback != null) {
                        RtcManager rtcManager = RtcVideoManager.getInstance();
                        int position = rtcManager.getMixingPosition();
                        RtcManager videoManager = RtcVideoManager.getInstance();
                        callback.onMusicPlay(position, videoManager.getMixingDuration());
                    }
                } else if (isStop()) {
                    if (isFromUserStop) {
                        setCurrentReason("724");
                    }

                    // A stop whose reason is "724" or missing, or that the user asked for, ends
                    // playback; any other reason is taken as a track ending and plays the next one.
                    if ("724".equals(reason) || reason == null || reason.length() == 0 || isFromUserStop) {
                        // Cleared here so that only one stop after stopMusic counts as
                        // user-requested; the next stop with another reason will advance.
                        isFromUserStop = false;
                        clearPlaying();
                        AudioStatusChange callback = MusicManageUtil.this.callback;
                        if (callback != null) {
                            callback.onMusicStop(true);
                        }
                    } else {
                        // 非主动停止时自动播放下一首
                        playMusic(findNextMusic());
                        AudioStatusChange callback = MusicManageUtil.this.callback;
                        if (callback != null) {
                            callback.onAutoPlay(getPlayingMusicPosition());
                        }
                    }
                } else if (isPaused()) {
                    AudioStatusChange callback = MusicManageUtil.this.callback;
                    if (callback != null) {
                        callback.onMusicPaused();
                    }
                } else if (isError()) {
                    // An error drops the current track, just as a final stop does.
                    clearPlaying();
                    AudioStatusChange callback = MusicManageUtil.this.callback;
                    if (callback != null) {
                        callback.onMusicError();
                    }
                }

            }
        }));
    }

    @Override
    public void agoraStatus(int type, int state, String reason) {
        // Type 52 resets the player but keeps the listener registered, type 56 carries mixing
        // state, and every other type is ignored.
        if (type != 52) {
            if (type == 56) {
                audioAgoraStatus(state, reason);
            }
        } else {
            this.release(false);
        }

    }

    /**
     * Used by the lazy factory; it only delegates to the private constructor.
     */
    public MusicManageUtil(DefaultConstructorMarker marker) {
        this();
    }

    public final boolean isPlaying() {
        return currentState == 710;
    }

    public final boolean isStop() {
        return currentState == 713;
    }

    public final boolean isPaused() {
        return currentState == 711;
    }

    public final boolean isError() {
        return currentState == 714;
    }

    public final boolean isOrderCycle() {
        return playModel == 1;
    }

    public final boolean isSingleCycle() {
        return playModel == -1;
    }

    /**
     * If parsing throws, the method returns null and localMusics keeps its old value. Otherwise
     * whatever parseArray returns is stored, null included.
     */
    public final List<LocalMusic> getMusicFormSP() {
        try {
            String json = SPManager.getInstance().getString(SPUtilKeyManage.getUserKey("_MUSIC_DATA"));
            List<LocalMusic> arrayList = JsonUtil.parseArray(json, LocalMusic.class);
            this.localMusics = arrayList;
            return arrayList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final LocalMusic getPlayingMusic() {
        return this.playingMusic;
    }

    public final int getPlayingMusicPosition() {
        return this.playingMusicPosition;
    }

    public final void setPlayingMusicPosition(int playingMusicPosition) {
        this.playingMusicPosition = playingMusicPosition;
    }

    public final void registerListener() {
        RtcVideoManager.getInstance().registerEventHandler(MusicManageUtil.class, this);
    }

    public final void release() {
        this.release(true);
    }

    public final void setOrderCycle() {
        playModel = 1;
    }

    public final void setSingleCycle() {
        playModel = -1;
    }

    @Override
    public void agoraStatus(int type, int state, String reason, Result result) {
        // This overload only forwards to RtcUtil.startSession.
        RtcUtil.startSession(this, type, state, reason, result);
    }

    public final void playMusic(final LocalMusic music) {
        if (music != null) {
            final long nowTime = System.currentTimeMillis();
            long delay;
            // 两次播放间隔不足500ms时延迟执行
            if (nowTime - this.lastClickTime >= (long) 500) {
                if (FileUtil.isFileExists(music.getPath())) {
                    // Only the track is recorded here; playingMusicPosition is left to
                    // findNextMusic or setPlayingMusicPosition to keep in step.
                    this.setPlayingMusic(music);
                    // The path and the shared instance's playModel are both passed to the engine.
                    RtcVideoManager.getInstance().startAudioMixing(new AudioMixConfig(music.getPath(), MusicManageUtil.Companion.getInstance().playModel));
                } else {
                    app.analytics.ApiFacade.getAppHost().showToast("文件不存在");
                }

                // lastClickTime is updated even when the file is missing, so a failed attempt
                // still throttles the next one.
                this.lastClickTime = nowTime;
            } else {
                // Example: a request 200 ms after the last start waits 500 - 200 = 300 ms. The 500
                // cap only applies if the clock reads earlier than lastClickTime.
                delay = (long) 500 - (nowTime - this.lastClickTime);
                if (delay > (long) 500) {
                    delay = 500L;
                }

                ThreadManager.getInstance().getExecutor().executeDelayed((new Runnable() {
                    @Override
                    public final void run() {
                        if (FileUtil.isFileExists(music.getPath())) {
                            setPlayingMusic(music);
                            RtcVideoManager.getInstance().startAudioMixing(new AudioMixConfig(music.getPath(), MusicManageUtil.Companion.getInstance().getPlayModel()));
                        } else {
                            app.analytics.ApiFacade.getAppHost().showToast("文件不存在");
                        }

                        // On the delayed path, lastClickTime takes the time of the request, not of
                        // the actual start.
                        lastClickTime = nowTime;
                    }
                }), delay);
            }

        }
    }

    public final void stopMusic() {
        // Marks the coming stop event as user-requested, so audioAgoraStatus ends playback instead
        // of moving to the next track.
        isFromUserStop = true;
        RtcVideoManager.getInstance().setMixingStop();
    }

    public final void pauseMusic() {
        RtcVideoManager.getInstance().pauseMixing();
    }

    public final void resumeMusic() {
        RtcVideoManager.getInstance().resumeMixing();
    }

    /**
     * Position -1 means no track, so findNextMusic in order mode then starts from index 0.
     */
    public final void clearPlaying() {
        playingMusic = null;
        playingMusicPosition = -1;
    }

    public final void setCallback(AudioStatusChange callback) {
        this.callback = callback;
    }

    public final List<LocalMusic> getLocalMusics() {
        // Reloads from storage whenever the list is null or empty, and never returns null.
        if (localMusics == null || localMusics.isEmpty()) {
            List<LocalMusic> musicFormSP = getMusicFormSP();
            if (musicFormSP != null) {
                localMusics = musicFormSP;
            }

            if (localMusics == null) {
                localMusics = new ArrayList<>();
            }
        }

        // Notifies on every call, not only when the list changed. findNextMusic calls this several
        // times, so one advance can fire several notifications.
        AudioStatusChange statusChange = callback;
        if (statusChange != null) {
            statusChange.onMusicListChange(localMusics);
        }

        return localMusics;
    }

    public final List<LocalMusic> getMusics() {
        // Unlike getLocalMusics, this neither reloads from storage nor notifies the callback.
        if (localMusics == null) {
            localMusics = new ArrayList<>();
        }

        return localMusics;
    }

    public final void setLocalMusics(List<LocalMusic> localMusics) {
        this.localMusics = localMusics;
        AudioStatusChange statusChange = callback;
        if (statusChange != null) {
            statusChange.onMusicListChange(localMusics);
        }

    }

    public final void putMusicToSP() {
        // Writes the list as JSON under the same per-user key that getMusicFormSP reads.
        SPManager.getInstance().putString(SPUtilKeyManage.getUserKey("_MUSIC_DATA"), JsonUtil.toJSONString(localMusics));
    }

    public final void release(boolean removeListener) {
        // The callback is cleared before stopping, so the stop event that follows reaches no
        // listener. stopMusic also sets isFromUserStop, so that stop ends playback.
        playingMusic = null;
        currentReason = "724";
        callback = null;
        currentState = 713;
        playingMusicPosition = -1;
        this.stopMusic();
        // registerEventClass is called only when removeListener is true: release() passes true and
        // the type 52 event passes false.
        if (removeListener) {
            RtcVideoManager.getInstance().registerEventClass(MusicManageUtil.class);
        }

    }

    public final LocalMusic findNextMusic() {
        // Example in order mode with three tracks: position 1 gives 2; position 2 gives 3, which
        // is past the end, so it wraps to 0; position -1 after clearPlaying gives 0.
        int nextPosition = playingMusicPosition + 1;
        if (getLocalMusics().isEmpty()) {
            clearPlaying();
            MLog.d("kestrel", "没有下一首歌曲");
            return null;
        }
        LocalMusic music;
        if (isOrderCycle()) {
            MLog.d("kestrel", "isOrderCycle");
            if (nextPosition < getLocalMusics().size()) {
                MLog.d("kestrel", "isOrderCycle nextPosition = " + nextPosition);
                MLog.d("kestrel", "isOrderCycle = " + getLocalMusics().get(nextPosition).toString());
                playingMusicPosition = nextPosition;
                music = getLocalMusics().get(playingMusicPosition);
            } else {
                MLog.d("kestrel", "isOrderCycle nextPosition = 0 " + getLocalMusics().get(0).toString());
                playingMusicPosition = 0;
                music = getLocalMusics().get(0);
            }
        } else {
            // Any mode other than 1, single cycle included, returns the track at the current
            // position again and leaves the position unchanged.
            music = getLocalMusics().get(playingMusicPosition);
        }
        return music;
    }

    /**
     * The playback callbacks fired from audioAgoraStatus run on the thread pool; onMusicListChange
     * runs on whichever thread changed or read the list.
     */
    public interface AudioStatusChange {
        void onMusicPlay(int position, int duration);

        void onMusicPaused();

        void onMusicStop(boolean finished);

        void onMusicError();

        void onMusicListChange(List<LocalMusic> musics);

        void onAutoPlay(int position);

        /**
         * Empty bodies for every callback, usable by implementers as no-op defaults.
         */
        public static final class DefaultImpls {
            public static void onAutoPlay(AudioStatusChange change, int position) {
            }

            public static void onMusicError(AudioStatusChange change) {
            }

            public static void onMusicListChange(AudioStatusChange change, List<LocalMusic> musics) {
            }

            public static void onMusicPaused(AudioStatusChange change) {
            }

            public static void onMusicPlay(AudioStatusChange change, int position, int duration) {
            }

            public static void onMusicStop(AudioStatusChange change, boolean finished) {
            }
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Every caller gets the same instance, which InstanceFactory builds on first use.
         */
        public final MusicManageUtil getInstance() {
            Lazy lazy = MusicManageUtil.instanceDelegate;
            return (MusicManageUtil)lazy.getValue();
        }

        static final class InstanceFactory extends Lambda<MusicManageUtil> implements Function0<MusicManageUtil> {
            public static final InstanceFactory INSTANCE = new InstanceFactory();

            public InstanceFactory() {
                super(0);
            }

            @Override
            public final MusicManageUtil invoke() {
                return new MusicManageUtil(null);
            }
        }
    }
}
