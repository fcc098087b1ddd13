/*
 * Runnable whose run method returns at once without doing anything.
 */
package com.app.webwidget;

public class NoOpRunnable implements Runnable {

    public void run() {
        // No-op
    }
}
