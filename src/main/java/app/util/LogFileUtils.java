package app.util;

import java.io.File;

/**
 * Reads a log file of the log directory.
 */
public final class LogFileUtils {

    /**
     * The whole file as text; "" when it is missing or cannot be read.
     */
    public static String readLogContent(String logDir, String fileName) {
        String content = IoUtils.readFileToString(new File(logDir, fileName));
        return content == null ? "" : content;
    }
}
