package com.app.model.net;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近的http请求记录,网络诊断页展示和上报
 */
public class HttpLogStatistics {

    private static final int MAX_LOGS = 50;
    private static HttpLogStatistics instance = new HttpLogStatistics();
    private final List<HttpLog> logs = new ArrayList<>();

    public static HttpLogStatistics instance() {
        return instance;
    }

    public synchronized void add(HttpLog log) {
        if (log == null) {
            return;
        }
        logs.add(log);
        if (logs.size() > MAX_LOGS) {
            logs.remove(0);
        }
    }

    /**
     * 每条请求一行
     */
    public synchronized String getDetails() {
        StringBuilder sb = new StringBuilder();
        for (HttpLog log : logs) {
            sb.append(log.toString()).append("\r\n");
        }
        return sb.toString();
    }

    public synchronized StatisticsReport getReport() {
        StatisticsReport report = new StatisticsReport();
        for (HttpLog log : logs) {
            report.count++;
            if (log.isFail()) {
                report.failCount++;
            } else {
                report.totalTime += log.callTime;
            }
        }
        return report;
    }

    public static class StatisticsReport {
        public int count;
        public int failCount;
        public long totalTime;

        public String getReport() {
            int success = count - failCount;
            long average = success > 0 ? totalTime / success : 0;
            return "请求数: " + count + "  失败: " + failCount + "  平均耗时: " + average + "ms";
        }
    }
}
