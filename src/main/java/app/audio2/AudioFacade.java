/*
 * Single entry point that forwards recording calls to the AudioRecorderManager singleton and
 * playback calls to the AudioPlayer singleton, keeping no state of its own. startRecord sets the
 * directory and listener before calling start4, because start4 needs a directory and the
 * recorder's release clears the listener. playUrl always passes priority 1, while playAsset passes
 * the caller's priority, so an asset played at a higher level can block later URL playback.
 */
package app.audio2;

public class AudioFacade {

    private AudioFacade() {

    }

    public static AudioFacade getInstance() {
        // The holder class is loaded on the first call, so the instance is created lazily and only
        // once.
        return FacadeHolder.instance;
    }

    private static class FacadeHolder {
        private static AudioFacade instance = new AudioFacade();
    }


    /**
     * 释放
     */
    public void releaseRecorder() {
        AudioRecorderManager.getInstance().release();
    }

    /**
     * 开始录音
     */
    public void startRecord(String audioDir,
                            AudioRecorderManager.RecordListener listener) {
        AudioRecorderManager.getInstance().setAudioDir(audioDir);
        AudioRecorderManager.getInstance().setListener(listener);
        AudioRecorderManager.getInstance().start4();
    }

    /**
     * 停止录音
     */
    public void stopRecording() {
        AudioRecorderManager.getInstance().stopRecording();
    }

    /**
     * 判断当前是否录音中
     */
    public boolean isRecording() {
        return AudioRecorderManager.getInstance().isRecording();
    }

    /**
     * ----------------------------- AudioPlayer <p/>
     * 本地音频播放
     */
    public void playAsset(String assetPath, boolean loop, int playPriority) {
        AudioPlayer.getInstance().playAsset(assetPath, loop, playPriority);
    }

    /**
     * 网络音频播放
     */
    public void playUrl(String url, boolean loop, AudioPlayer.PlayerListener listener) {
        // Priority 1 equals the player's idle level, so this request is dropped whenever an
        // earlier play raised the level above 1.
        AudioPlayer.getInstance().play(url, loop, 1, listener);
    }

    /**
     * 停止播放音频
     */
    public void stopPlayback() {
        AudioPlayer.getInstance().stop();
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        return AudioPlayer.getInstance().isPlaying2();
    }

    public AudioPlayer getPlayer() {
        return AudioPlayer.getInstance();
    }

    /**
     * 释放AudioPlayer
     */
    public void releasePlayer() {
        AudioPlayer.getInstance().release();
    }

    public void play(String url, AudioPlayer.PlayerListener listener) {
        playUrl(url, false, listener);
    }
}
