package k.i.w.i.m.mysetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.app.model.RuntimeData;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.GeneralSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiAccountSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiBlackListActivity;
import k.i.w.i.m.assemble.activity.KiwiFeedBackActivity;
import k.i.w.i.m.assemble.activity.KiwiFeeSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNetworkReportActivity;
import k.i.w.i.m.assemble.activity.KiwiNotificationSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNobleSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPermissionSettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersStatusActivity;
import k.i.w.i.m.assemble.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The settings hub, reached from the "me" tab, lists its menus and the server's (notifications,
 * fees, permission guide, network report), each row opens its screen, and sign-out (its row
 * and the dialog's button read 退出登录) ends the session.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class SettingsHubTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void rowsOpenTheirScreensAndSignOutEndsTheSession() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000001", "阿明"); // no 设置 in the nickname: the tap below finds the first text holding 设置

        // from the main page: the "me" tab's 设置
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        KiwiMySettingActivity hub = ProfileApp.openNext(KiwiMySettingActivity.class);
        assertNotNull(hub.findViewById(R.id.rl_blacklist));
        ProfileApp.until(() -> testsupport.Screen.shows(hub.findViewById(R.id.tv_cache_size))); // the general row with the cache size is on screen

        // the server's rows (the user's setting menus), each opening its page
        Object[][] links = {
                {"消息通知", KiwiNotificationSettingActivity.class, "允许本应用的通知"},
                {"收费设置", KiwiFeeSettingActivity.class, "免费"},
                {"权限设置", KiwiPermissionSettingActivity.class, "建议进行如下设置"},
                {"网络诊断", KiwiNetworkReportActivity.class, "开始检测"},
        };
        for (Object[] link : links) {
            Tap.on(hub.getWindow().getDecorView(), (String) link[0]);
            @SuppressWarnings("unchecked")
            Activity page = ProfileApp.openNext((Class<Activity>) link[1]);
            Screen.text(page.getWindow().getDecorView(), (String) link[2]);
        }

        Object[][] rows = {
                {R.id.rl_account_setting, KiwiAccountSettingActivity.class},
                {R.id.rl_privacy_setting, KiwiPrivacySettingActivity.class},
                {R.id.rl_blacklist, KiwiBlackListActivity.class},
                {R.id.rl_feedback, KiwiFeedBackActivity.class},
                {R.id.rl_teenager, KiwiTeenagersStatusActivity.class},
                {R.id.rl_noble_setting, KiwiNobleSettingActivity.class},
                {R.id.rl_general, GeneralSettingActivity.class},
                {R.id.rl_about_me, k.i.w.i.m.assemble.activity.KiwiAboutMeActivity.class},
        };
        for (Object[] row : rows) {
            ProfileApp.click(hub, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), ProfileApp.nextStarted().getComponent().getClassName());
        }

        // Sign out: the row that reads 退出登录, then the confirm dialog's button that reads so too,
        // logs out through the server.
        ProfileApp.click(testsupport.Screen.text(hub.getWindow().getDecorView(), "退出登录"));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(RuntimeData.getInstance().getLoginStatus());
        ProfileApp.click(testsupport.Screen.text(dialog.getWindow().getDecorView(), "退出登录"));
        ProfileApp.until(() -> !RuntimeData.getInstance().getLoginStatus());
        assertTrue(StandInServer.requests().contains("GET /api/users/logout"));
    }
}
