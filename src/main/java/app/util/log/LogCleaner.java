/*
 * Uploads the newest log file that is not today's and deletes the logs sorted before it, keeping
 * that file when the upload fails. startCleanup runs this on a new thread through CleanUpTask,
 * which calls runCleanup and so deleteOldLogs. deleteOldLogs is synchronized, so overlapping runs
 * on one instance take turns. Names are ordered by plain string sort, so yyyyMMdd.log names fall
 * in date order with today's last among them.
 */
package app.util.log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.report.DataReporter;
import app.util.LogFileUtils;

public final class LogCleaner {
    public File logDir = null;
    public DataReporter uploader = null;

    public LogCleaner(String logPath, DataReporter uploader) {
        logDir = new File(logPath);
        this.uploader = uploader;
    }

    /**
     * 删除过期日志
     * 逻辑：按文件名排序目录下的日志，读取最新一个非当天日志的内容并上传，
     * 然后删除当天以前的日志；上传失败时保留该日志
     */
    public final synchronized void deleteOldLogs() throws JSONException {
        if (logDir == null) {
            return;
        }

        // 检查目录是否存在
        if (logDir.exists() && logDir.isDirectory() &&
                logDir.list().length != 0) {
            List<String> fileList = new ArrayList<String>();
            String[] files = logDir.list();
            for (String file : files) {
                fileList.add(file);
            }
            Collections.sort(fileList);  // 按文件名顺序查找日志文件

            String logFileName = fileList.get(fileList.size() - 1); // 取序号最大的，即最后一个文件
            int fileCount = fileList.size();  // 文件总数
            Date now = Calendar.getInstance().getTime();

            // 当前文件名
            String curFileName = new SimpleDateFormat("yyyyMMdd").format(now)
                    + ".log";
            // With files [A, B, today], B is chosen and fileCount becomes 2; a lone today file
            // returns with nothing uploaded or deleted.
            if (logFileName.equals(curFileName)) {
                // 如果是当前文件，则使用文件列表的倒数第二个 
                if (fileList.size() < 2) {
                    return;
                }
                logFileName = fileList.get(fileList.size() - 2);
                fileCount = fileCount - 1;
            }

            // 读取日志内容
            String logContent = LogFileUtils.readLogContent(logDir.getAbsolutePath(), logFileName);
            String json = buildErrorJson(logContent);

            // 上传到服务器
            boolean uploadSuccess = uploader.sendReport(json);
            if (uploadSuccess == false) {
                // The chosen file sits at index fileCount-1, so lowering the count spares it: in
                // [A, B, today] a failed upload deletes only A and keeps B.
                fileCount = fileCount - 1;  // 上传失败，不删除要上传的文件
            }            

            // 删除旧日志文件
            for (int i = 0; i < fileCount; ++i) {
                logFileName = fileList.get(i);
                File logFile = new File(logDir, logFileName);
                logFile.delete();
            }
        }
    }


    public static void runCleanup(LogCleaner cleaner) throws JSONException {
        cleaner.deleteOldLogs();
    }

    public final void startCleanup() {
        new Thread(new CleanUpTask(this)).start();
    }

    /**
     * Returns an empty string if building the object throws, and that empty string is what gets
     * uploaded.
     */
    public static String buildErrorJson(String logContent) {
        JSONObject jsonData = new JSONObject();
        try {
            jsonData.put("type", "id");
            jsonData.put("error", logContent);
        } catch (JSONException e) {
            return "";
        } catch (Exception e) {
            return "";
        }

        return jsonData.toString();
    }
}
