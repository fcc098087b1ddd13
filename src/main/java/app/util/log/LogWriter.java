/*
 * Appends comma-joined lines, each starting with a configured prefix, to one file in a configured
 * directory, and starts the file over once it would pass 51200. configure must run first: until
 * fileName and prefix are non-empty, writeEntries returns without writing. logThrowable and
 * logMessage wrap their text as a one-item list for writeEntries. Every method is static and
 * synchronized on the class, so lines from different threads do not interleave.
 */
package app.util.log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.util.ReportValidator;

public final class LogWriter {
    public static String logDir = "";
    public static String fileName = "";
    public static String prefix = "";

    /**
     * 设置日志输出目录和文件名
     */
    public static synchronized void configure(String logPath, String logFileName, String appName) {
        logDir = logPath;
        fileName = logFileName;
        prefix = appName;
    }

    /**
     * 写日志
     *
     * @param params 写入日志的参数列表
     */
    public static synchronized void writeEntries(List<String> params) {
        if (ReportValidator.isEmpty(fileName) || ReportValidator.isEmpty(prefix)) {
            return;
        }

        // 每条日志格式为
        // prefix, params[0], params[1], params[2], ......
        StringBuffer logContent = new StringBuffer();
        logContent.append(prefix);

        for (String param : params) {
            // With prefix "app" and params [x, y], the line written is "app, x, y".
            logContent.append(", " + param);
        }

        logContent.append("\n");

        FileWriter writer = null;

        try {
            File file = new File(logDir);
            if (file.exists() == false) {
                file.mkdirs();
            }

            // 创建日志文件
            File logFile = new File(logDir, fileName);
            if (logFile.exists() == false) {
                logFile.createNewFile();
            }

            long existSize = logFile.length();

            // 超过50KB时覆盖原文件
            if ((existSize + logContent.length()) <= 51200L) {
                writer = new FileWriter(logFile, true);  // 在原文件后追加
            } else {
                writer = new FileWriter(logFile);        // 覆盖原文件
            }

            // 进行日志写入
            writer.write(logContent.toString());
            writer.flush();
            writer.close();
        } catch (Exception err) {
            return;
        }
    }

    /**
     * 记录异常信息
     */
    public static synchronized void logThrowable(Throwable throwable) {
        List<String> params = new ArrayList<String>();
        String error = "";
        // A null throwable still writes a line holding the prefix and an empty field.
        if (throwable != null) {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            error = stringWriter.toString();
        }

        params.add(error);
        writeEntries(params);
    }

    /**
     * 记录普通日志
     */
    public static synchronized void logMessage(String message) {
        List<String> params = new ArrayList<String>();
        params.add(message);
        writeEntries(params);
    }
}
