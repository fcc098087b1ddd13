package com.app.util;

/**
 * A log line sink a library can be given, so its lines land in the app's log.
 */
public interface IMLog {
    void log(String tag, String message);
}
