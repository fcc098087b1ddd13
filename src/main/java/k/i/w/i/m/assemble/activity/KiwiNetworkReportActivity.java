/*
 * Builds a network diagnostics screen. It gathers the connection type, Wi-Fi name, proxy,
 * WebSocket state, traffic and HTTP statistics into text views, and on request runs two ping tests
 * whose callbacks are passed through a Handler to the views. The test button starts both pings.
 * The ping of the current API address drives the progress bar and the log view, and its end code
 * -1 re-enables the button and calls uploadReport, which posts all collected text to the report
 * endpoint. pingLog is shared by the search-engine ping callback and the upload, and it is created
 * only when a test starts.
 */
package k.i.w.i.m.assemble.activity;

import app.chat.push.WsMessageHandler;

import android.content.Context;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.activity.BaseActivity;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.net.FlowManager;
import com.app.model.net.HTTPCaller;
import com.app.model.net.HttpLogStatistics;
import com.app.model.net.NameValuePair;
import com.app.model.net.Ping;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.util.MLog;
import com.app.util.Util;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.R;

/**
 * 网络状态报告
 */

public class KiwiNetworkReportActivity extends BaseActivity {
    public TextView wsInfoView;
    public TextView pingInfoView;
    public TextView baseInfoView;
    public TextView httpInfoView;
    public TextView pingResultView;
    public TextView baiduResultView;
    public Button refreshButton;
    public Button testButton;
    public Ping urlPing;
    public Ping baiduPing;
    /**
     * Collects the non-final lines from the search-engine ping. It is cleared when each test
     * starts and appended to the upload, so it holds whatever has arrived by the time the main
     * ping ends.
     */
    public StringBuilder pingLog;
    public ProgressBar pingWaitProgress;
    /**
     * Looked up only outside debug mode, so it stays null in debug builds; every use checks for
     * null.
     */
    public ProgressBar pingProgress;
    //ping 结果回调处理
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == -1) {//ping test结束
                pingResultView.setText((String) msg.obj);
                pingResultView.setVisibility(View.VISIBLE);
                testButton.setEnabled(true);
                if (null != pingProgress) {
                    pingProgress.setVisibility(View.GONE);
                }
                pingWaitProgress.setVisibility(View.GONE);
                // Reached only after a test has started, so pingLog already exists when
                // uploadReport reads it.
                uploadReport();
            }
            if (msg.what == -2) {//百度ping
                baiduResultView.setText((String) msg.obj);
                baiduResultView.setVisibility(View.VISIBLE);
            } else {
                pingInfoView.append("\r\n");
                pingInfoView.append((String) msg.obj);
                if (pingInfoView.getVisibility() == View.VISIBLE) {
                    // Keeps the last line in view. The top of the line past the end equals the
                    // full text height, so 900 px of text in a 300 px view scrolls to 600; shorter
                    // text scrolls back to 0.
                    int scrollAmount = pingInfoView.getLayout().getLineTop(
                            pingInfoView.getLineCount())
                            - pingInfoView.getHeight();
                    if (scrollAmount > 0)
                        pingInfoView.scrollTo(0, scrollAmount);
                    else
                        pingInfoView.scrollTo(0, 0);
                }
                if (null != pingProgress) {
                    // The message code is reused as the progress value, measured against the
                    // maximum of 50 set when the test starts.
                    pingProgress.setProgress(msg.what);
                }
            }
        }
    };

    @Override
    public void addViewAction() {
        // Relies on onCreateContent having found both buttons first.
        refreshButton.setOnClickListener(clickListener);
        testButton.setOnClickListener(clickListener);
        if (null != pingProgress) {
            pingProgress.setOnClickListener(clickListener);
        }
    }

    @Override
    public void onCreateContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kiwi_network_report);
        super.onCreateContent(savedInstanceState);
        baseInfoView = findViewById(R.id.txt_base_info);
        httpInfoView = findViewById(R.id.txt_http_info);
        pingInfoView = findViewById(R.id.txt_ping_info);
        wsInfoView = findViewById(R.id.txt_ws_info);
        // In debug mode the raw ping log is shown at once; otherwise the progress bar takes its
        // place until it is tapped.
        if (MLog.debug) {
            pingInfoView.setVisibility(View.VISIBLE);
        } else {
            pingProgress = findViewById(R.id.pb_ping_progress);
            pingProgress.setProgress(0);
        }
        pingResultView = findViewById(R.id.txt_ping_result);
        baiduResultView = findViewById(R.id.txt_ping_result_baidu);
        refreshButton = findViewById(R.id.btn_refresh);
        testButton = findViewById(R.id.btn_test);
        pingWaitProgress = findViewById(R.id.pb_ping_wait);

    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
        setTitle("网络状态");
        setLeftPic(R.mipmap.icon_title_back, clickListener);
        // Makes the log view scrollable so that the handler's scrollTo calls take effect.
        pingInfoView.setMovementMethod(ScrollingMovementMethod.getInstance());
        refreshAll();
        // The WebSocket log is read only here; refreshAll does not update it.
        wsInfoView.setText(WsMessageHandler.getInstance().readLog());
    }

    /**
     * 上报数据
     */
    public final void uploadReport() {
        // Joins the base info, the HTTP report, the HTTP details, the on-screen ping log and the
        // search-engine ping log, separated by CRLF.
        StringBuilder result = new StringBuilder();
        result.append(baseInfoView.getText());
        result.append("\r\n");
        result.append(httpInfoView.getText());
        result.append("\r\n");
        result.append(HttpLogStatistics.instance().getDetails());
        result.append("\r\n");
        result.append(pingInfoView.getText());
        result.append("\r\n");
        result.append(pingLog.toString());
        MLog.i("ping", result.toString());

        List<NameValuePair> params = new ArrayList<>();
        params.add(new NameValuePair("data", result.toString()));
        params.add(new NameValuePair("type", "network"));
        // The callback argument is null, so nothing here reacts to the response.
        HTTPCaller.Instance()
                .post(GeneralResultP.class,
                        "/api/users/report",
                        params,
                        null);
    }

    /**
     * 刷新所有状态
     */
    public final void refreshAll() {
        // Called on create and by the refresh button; it leaves the ping results and the WebSocket
        // log untouched.
        updateBaseInfo();
        updateHttpInfo();
    }

    public final void updateHttpInfo() {
        HttpLogStatistics.StatisticsReport report = HttpLogStatistics.instance().getReport();
        httpInfoView.setText(report.getReport());
    }

    /**
     * 更新网络状态
     */
    public final void updateBaseInfo() {
        StringBuilder infos = new StringBuilder();
        infos.append("网络类型: ");
        infos.append(Util.getAPNType(this));
        infos.append("    状态: ");
        infos.append(Util.isNetworkAvailable() ? "可用" : "不可用");
        infos.append("\r\n");

        boolean hasWifiInfo = false;
        // Adds the SSID only when Wi-Fi is connected and the connection info gives a non-empty
        // name. hasWifiInfo records this so that the proxy entry can pick its separator.
        if (Util.isWIFIConnected(this)) {
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wifi.getConnectionInfo();
            String wifiName = null != info ? info.getSSID() : null;
            if (!TextUtils.isEmpty(wifiName)) {
                hasWifiInfo = true;
                infos.append("当前WIFI: ");
                infos.append(wifiName);
                infos.append("    ");
            }
        }
        String host = Proxy.getDefaultHost();
        int port = Proxy.getDefaultPort();
        // A null host or a port of -1 means no default proxy is set, so the entry is left out.
        if (null != host && port > -1) {
            infos.append("代理: ");
            infos.append(host);
            infos.append(":");
            infos.append(port);
            // After a Wi-Fi name, the proxy entry ends the line; without one, the WebSocket status
            // follows on the same line.
            if (hasWifiInfo) {
                infos.append("\r\n");
            } else {
                infos.append("    ");
            }

        }
        infos.append("WS状态: ");
        infos.append(WsMessageHandler.getInstance().isConnected() ? "已连接" : "未连接");
        infos.append("  ");
        infos.append("uid: ");
        infos.append(BaseRuntimeData.getInstance().getUserId());

        infos.append("\r\n流量：");
        infos.append(FlowManager.instance().toLogString());
        // Fetched once and used both for the log output and for the displayed text.
        String httpDetail = HttpLogStatistics.instance().getDetails();
        MLog.e("http", httpDetail);
        infos.append(" ");
        infos.append("http:");
        infos.append(httpDetail);
        infos.append(" ");
        infos.append(MLog.getReportLog());
        baseInfoView.setText(infos.toString());
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Tapping the progress bar replaces it with the detailed log view.
            if (v.getId() == R.id.pb_ping_progress) {
                pingProgress.setVisibility(View.GONE);
                pingInfoView.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.view_top_left) {//返回
                finish();
            } else if (v.getId() == R.id.btn_test) {//开始ping测试
                // The button stays disabled until the handler receives -1 from the main ping.
                v.setEnabled(false);
                // The pings and the log are created on the first test and reused afterwards.
                if (null == urlPing) {
                    urlPing = new Ping();
                }
                if (null == baiduPing) {
                    baiduPing = new Ping();
                }
                if (null == pingLog) {
                    pingLog = new StringBuilder();
                }
                pingLog.setLength(0);
                pingWaitProgress.setVisibility(View.VISIBLE);
                pingResultView.setVisibility(View.GONE);
                baiduResultView.setVisibility(View.GONE);
                pingInfoView.setText("");
                if (null != pingProgress) {
                    pingProgress.setVisibility(View.VISIBLE);
                    // Matches the 50 passed to both ping calls below.
                    pingProgress.setMax(50);
                }

                // 利用百度测试ping
                baiduPing.ping("http://www.baidu.com", 50, new RequestDataCallback<String>() {
                    @Override
                    public void dataCallback(int msg, String obj) {
                        // Only the final -1 result reaches the UI, relabelled -2 so that the
                        // handler routes it to its own view and does not end the test.
                        // Intermediate lines go into pingLog.
                        if (msg == -1) {
                            Message message = handler.obtainMessage();
                            message.what = -2;
                            message.obj = obj;
                            handler.sendMessage(message);
                        } else {
                            pingLog.append(obj);
                        }
                    }
                });
                // 测试当前接口地址
                urlPing.ping(RuntimeData.getInstance().urlManager.currentUrl, 50, new RequestDataCallback<String>() {
                    @Override
                    public void dataCallback(int msg, String obj) {
                        // Forwards every code unchanged, so this ping alone decides when the test
                        // ends and when the report is uploaded.
                        Message message = handler.obtainMessage();
                        message.what = msg;
                        message.obj = obj;
                        handler.sendMessage(message);
                    }
                });
            } else if (v.getId() == R.id.btn_refresh) {//刷新状态
                refreshAll();
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both pings are null if no test was ever run, hence the checks.
        if (null != urlPing) {
            urlPing.stop();
        }
        if (null != baiduPing) {
            baiduPing.stop();
        }
    }
}
