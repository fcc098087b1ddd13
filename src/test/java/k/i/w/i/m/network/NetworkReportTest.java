package k.i.w.i.m.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNetworkReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The network page (网络诊断, in the settings of the "me" tab) shows the connection, the
 * signed-in user and the app's request counts, and 刷新状态 refreshes them; 开始检测 starts the ping
 * of the server and lists its lines (the system's ping output, or why it could not run). Both
 * buttons stay on screen however long the info grows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class NetworkReportTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void statusIsShownAndRefreshed() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000141", "网络用户");
        for (int i = 0; i < 30; i++) {
            com.app.util.MLog.r("call", "report " + i); // some use: the report log the page's info ends with
        }
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        Tap.on(ProfileApp.openNext(KiwiMySettingActivity.class).getWindow().getDecorView(), "网络诊断");

        KiwiNetworkReportActivity page = ProfileApp.openNext(KiwiNetworkReportActivity.class);
        assertTrue(ProfileApp.text(page, R.id.txt_top_center).equals("网络状态"));
        String base = ProfileApp.text(page, R.id.txt_base_info);
        assertTrue(base, base.startsWith("网络类型: "));
        assertTrue(base, base.contains("WS状态: 未连接"));
        assertTrue(base, base.contains("uid: " + me.getId()));
        assertTrue(ProfileApp.text(page, R.id.txt_http_info).startsWith("请求数: "));

        Tap.on(page.getWindow().getDecorView(), "刷新状态");
        assertTrue(ProfileApp.text(page, R.id.txt_base_info).contains("uid: " + me.getId()));
        Button test = page.findViewById(R.id.btn_test);
        assertEquals("开始检测", test.getText().toString());
        Tap.on(page.getWindow().getDecorView(), "开始检测");
        TextView ping = page.findViewById(R.id.txt_ping_info);
        ProfileApp.until(() -> ping.getText().toString().trim().length() > 0);
        ((View) ping.getParent().getParent()).scrollTo(0, ping.getTop()); // the info scrolled to the ping lines
        ProfileApp.until(() -> Screen.shows(ping));
        ProfileApp.click(page, R.id.view_top_left);
        assertTrue(page.isFinishing());
    }
}
