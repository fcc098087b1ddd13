package app.util;

import java.io.File;

public final class LogFileUtils {

    /**
     * The text of the log file fileName in logDir, or null when it can't be read.
     */
    public static String readLogContent(String logDir, String fileName) {
        return IoUtils.readFileToString(new File(logDir, fileName));
    }
}
