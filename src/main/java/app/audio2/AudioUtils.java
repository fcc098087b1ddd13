/*
 * Holds one static helper taking a recording listener, an elapsed time and an amplitude.
 */
package app.audio2;

/**
 * 工具
 *
 */
public final class AudioUtils {

    public static void notifyProgress(AudioRecorderManager.RecordListener listener, long elapsedTime, int amp) {
    }
}
