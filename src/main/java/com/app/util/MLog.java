package com.app.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.app.model.RuntimeData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

import app.util.log.LogRecord;
import app.util.log.LogWriter;

/**
 * 日志工具
 * d/i/w 只在 debug 时输出到 logcat，e 总是输出；r 记入上报日志（getReportLog 取出）；
 * flush 及 i(tag, msg, true) 通过 LogWriter 写入日志目录下当天的 yyyyMMdd.log 文件
 */
public class MLog {
    private static final String TAG = "MLog";
    private static final int REPORT_LOG_MAX = 200;

    public static boolean debug = false;

    private static final LinkedList<String> reportLogs = new LinkedList<>();

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    /**
     * save 为 true 时同时写入日志文件
     */
    public static void i(String tag, String msg, boolean save) {
        i(tag, msg);
        if (save) {
            flush(new LogRecord("I", tag, msg, "", "", "", "").toString(), false);
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (debug) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void r(String msg) {
        r(TAG, msg);
    }

    /**
     * 上报日志：保留最近 REPORT_LOG_MAX 条，带时间
     */
    public static void r(String tag, String msg) {
        i(tag, msg);
        String line = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date())
                + " " + tag + ": " + msg;
        synchronized (reportLogs) {
            reportLogs.add(line);
            if (reportLogs.size() > REPORT_LOG_MAX) {
                reportLogs.removeFirst();
            }
        }
    }

    public static String getReportLog() {
        StringBuilder builder = new StringBuilder();
        synchronized (reportLogs) {
            for (String line : reportLogs) {
                builder.append(line).append("\n");
            }
        }
        return builder.toString();
    }

    public static void flush(String content) {
        flush(content, true);
    }

    /**
     * 写入日志文件；print 为 true 时同时输出到 logcat
     */
    public static void flush(String content, boolean print) {
        if (print) {
            Log.i(TAG, String.valueOf(content));
        }
        Context context = RuntimeData.getInstance().getContext();
        if (context == null) {
            return;
        }
        String fileName = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()) + ".log";
        if (!TextUtils.equals(fileName, LogWriter.fileName) || TextUtils.isEmpty(LogWriter.logDir)) {
            LogWriter.configure(StorageUtil.getInternalFileStorageDirectory() + "/log", fileName, context.getPackageName());
        }
        LogWriter.logMessage(content);
    }
}
