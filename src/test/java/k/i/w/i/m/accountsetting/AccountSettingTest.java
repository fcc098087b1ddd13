package k.i.w.i.m.accountsetting;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiAccountSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * Account & security lists the server's rows with their bind state (the phone signed in with,
 * WeChat unbound), a bound row says so, WeChat without the app says so, and the cache is cleared.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class AccountSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowBindStateAndCacheClears() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000081", "账号用户");

        router.toAccountSetting();
        KiwiAccountSettingActivity page = ProfileApp.openNext(KiwiAccountSettingActivity.class);
        RecyclerView rows = page.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());
        View phone = ProfileApp.row(rows, 0);
        View weChat = ProfileApp.row(rows, 1);
        assertEquals("手机号", text(phone, R.id.tv_title));
        assertEquals("13800000081", text(phone, R.id.tv_state));
        assertEquals("微信", text(weChat, R.id.tv_title));
        assertEquals("未绑定", text(weChat, R.id.tv_state));

        ProfileApp.click(phone);
        assertEquals("已绑定", ProfileApp.latestToast());
        ProfileApp.click(weChat);
        assertEquals("未安装微信", ProfileApp.latestToast());

        ProfileApp.click(page, R.id.rl_clear_cache);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ProfileApp.click(confirm.findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> "清除缓存成功".equals(ProfileApp.latestToast()));
        assertEquals("0", ProfileApp.text(page, R.id.tv_cache_size));
    }
}
