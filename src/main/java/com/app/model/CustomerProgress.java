package com.app.model;

/**
 * Progress of a long step (an upload, a plugin download), in percent; -1 when it failed.
 */
public interface CustomerProgress {

    void onProgress(int progress);
}
