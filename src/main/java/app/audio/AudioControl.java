/*
 * Contract for playing, pausing, stopping and checking audio, plus volume.
 */
package app.audio;

public interface AudioControl {
    void pause();
    void play(String url);
    void playWithDuration(String url, long duration);
    void setVolume(int volume);
    void stop();
    boolean isPlaying();
}
