/*
 * Adapts the LogPrinter interface onto MLog, sending both error methods to MLog.e, while info,
 * warn and debug all go to MLog.d at one shared level.
 */
package app.logging;

import com.app.util.MLog;
import app.log2.LogPrinter;

public class MLogAdapter implements LogPrinter {
    @Override
    public void error(String tag, String message) {
        MLog.e(tag, message);
    }

    @Override
    public void errorWithThrowable(String tag, String message, Throwable throwable){
        // A null throwable leaves the message as is; otherwise its message is appended directly,
        // with no separator.
        if (throwable != null) {
            message = message + throwable.getMessage();
        }
        MLog.e(tag + " error", message);
    }


    @Override
    public void info(String tag, String message) {
        MLog.d(tag,message);

    }

    @Override
    public void warn(String tag, String message) {
        MLog.d(tag,message);

    }

    @Override
    public void debug(String tag, String message) {
        MLog.d(tag,message);

    }
}
