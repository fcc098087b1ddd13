package com.app.model;

/**
 * Receives the progress of an upload, in percent.
 */
public interface CustomerProgress {
    void onProgress(int progress);
}
