package k.i.w.i.m.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiNetworkReportActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * E14: the network page shows the connection, the signed-in user and the app's request counts, and
 * refreshes them; 开始检测 starts the ping of the server and lists its lines (the system's ping
 * output, or why it could not run).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class NetworkReportTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void statusIsShownAndRefreshed() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000141", "网络用户");

        router.showErrorPage();
        KiwiNetworkReportActivity page = ProfileApp.openNext(KiwiNetworkReportActivity.class);
        assertTrue(ProfileApp.text(page, R.id.txt_top_center).equals("网络状态"));
        String base = ProfileApp.text(page, R.id.txt_base_info);
        assertTrue(base, base.startsWith("网络类型: "));
        assertTrue(base, base.contains("WS状态: 未连接"));
        assertTrue(base, base.contains("uid: " + me.getId()));
        assertTrue(ProfileApp.text(page, R.id.txt_http_info).startsWith("请求数: "));

        ProfileApp.click(page, R.id.btn_refresh);
        assertTrue(ProfileApp.text(page, R.id.txt_base_info).contains("uid: " + me.getId()));
        Button test = page.findViewById(R.id.btn_test);
        assertEquals("开始检测", test.getText().toString());
        test.performClick();
        TextView ping = page.findViewById(R.id.txt_ping_info);
        ProfileApp.until(() -> ping.getText().toString().trim().length() > 0 && Screen.shows(ping));
        ProfileApp.click(page, R.id.view_top_left);
        assertTrue(page.isFinishing());
    }
}
