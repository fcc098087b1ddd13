/*
 * Receives bytes written, total length and fraction done, or -1 for all three when the length is
 * unknown.
 */
package app.upload.progress;

/**
 * @Description: 进度变化监听
 */

public interface ProgressListener {

    void onProgressChanged(long current, long total, float percent);
}
