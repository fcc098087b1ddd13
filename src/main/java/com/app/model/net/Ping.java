/*
 * Runs the system ping command on a new thread and forwards each output line to the callback with
 * a 0-based index. It parses loss and round-trip figures from the output and ends with a summary
 * sent as status -1. isRunning allows one run per instance at a time. stop makes the reader quit
 * at the next line and suppresses the summary, and the callback is cleared after every run.
 */
package com.app.model.net;

import android.text.TextUtils;

import app.threadpool.ThreadManager;

import com.app.util.MLog;
import com.app.util.Util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

//ping 类
public class Ping {
    private RequestDataCallback<String> callback;
    private String host = "";
    private int pingTimes = 30;
    private boolean isRunning = false;

    private void pingAsync() {
        Process process;
        try {
            // 开始ping ,默认ping 30次
            String comd = "ping -c " + pingTimes + " " + host;
            // 参数分开传入,避免host中夹带其他参数
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", String.valueOf(pingTimes), host});

            MLog.i("ping", comd);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed start is reported as status -1 with the exception message.
            if (callback != null)
                callback.dataCallback(-1, e.getMessage());
            return;
        }

        isRunning = true;
        BufferedReader result = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        int index = 0;
        String loss = "", arg = "";
        try {
            while ((line = result.readLine()) != null) {
                if (!isRunning) {
                    //暂停 停止ping
                    break;
                }
                MLog.i("ping", line);
                if (callback != null) {
                    callback.dataCallback(index, line);
                }
                index++;
                // Example: in "30 packets transmitted, 30 received, 0% packet loss", i + 10 skips
                // "received, " and j + 1 keeps the percent sign, giving "0%".
                if (line.contains("packet loss")) {
                    int i = line.indexOf("received");
                    int j = line.indexOf("%");
                    MLog.i("ping", "丢包率:" + line.substring(i + 10, j + 1));
                    loss = line.substring(i + 10, j + 1);
                }
                // min/avg/max/mdev = 23.226/31.840/53.406/11.161 ms
                if (line.contains("avg")) {
                    // Example from the line above: "=" is found after the label, min becomes "
                    // 23", avg "31" and max "53". Only integer parts are kept, producing
                    // "min:23/avg:31/max:53".
                    int i = line.indexOf("=", 20);
                    int j = line.indexOf(".", i);
                    String min = line.substring(i + 1, j);
                    int z = line.indexOf("/", j);
                    j = line.indexOf(".", z);
                    String avg = line.substring(z + 1, j);
                    z = line.indexOf("/", j);
                    String max = line.substring(z + 1, line.indexOf(".", z));
                    arg = "min:" + min.trim() + "/avg:" + avg.trim() + "/max:" + max.trim();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The process is destroyed whether output ended normally, an exception occurred, or stop
        // was called.
        process.destroy();

        // Skipped after stop, so a stopped run sends no final -1 callback.
        if (isRunning) {
            String args = "" + host + "\r\n丢包率:" + loss + "  延迟:" + arg;
            if (callback != null)
                callback.dataCallback(-1, args);
        }
        isRunning = false;
        callback = null;
    }

    public void ping(String host, RequestDataCallback<String> callback) {
        ping(host, 30, callback);
    }

    public void stop() {
        this.isRunning = false;
    }

    /**
     * @param url      域名或者ip
     * @param pingTime ping 多少次
     * @param callback 每次ping的结果回调
     */
    public void ping(String url, int pingTime, RequestDataCallback<String> callback) {

        // A call made while a run is active is ignored, and its callback never fires.
        if (isRunning) {
            return;
        }
        host = Util.getHost(url);
        this.callback = callback;
        this.pingTimes = pingTime;
        // A URL with no extractable host ends at once with status -1, which marks the end of a
        // ping.
        if (TextUtils.isEmpty(host)) {
            MLog.e("ping", "empty host");
            if (callback != null)
                callback.dataCallback(-1, "empty host");//-1 表示ping结束
            return;
        }


        ThreadManager.getInstance().startNewThread(new Runnable() {
            @Override
            public void run() {
                pingAsync();
            }
        });

    }
}
