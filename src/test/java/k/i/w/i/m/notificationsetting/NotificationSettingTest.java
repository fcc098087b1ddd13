package k.i.w.i.m.notificationsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNotificationSettingActivity;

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
 * A notification switch (振动, in its labelled row of 消息通知, in the settings of the "me" tab)
 * is saved on the server and shown on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class NotificationSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void vibrationSwitchIsSaved() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000101", "通知用户");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        View hub = ProfileApp.openNext(KiwiMySettingActivity.class).getWindow().getDecorView();

        Tap.on(hub, "消息通知");
        KiwiNotificationSettingActivity page = ProfileApp.openNext(KiwiNotificationSettingActivity.class);
        CompoundButton shake = page.findViewById(R.id.sb_shake_notification);
        assertSame(Screen.text(page.getWindow().getDecorView(), "振动").getParent(), shake.getParent()); // its labelled row
        assertTrue(Screen.shows(shake));
        boolean before = shake.isChecked();
        ProfileApp.click(shake);
        // the signed-in user the app keeps is updated once the server has it
        ProfileApp.until(() -> com.app.model.BaseRuntimeData.getInstance().getUser().getNotify_vibration_status() == (before ? 0 : 1));
        ProfileApp.until(() -> shake.isChecked() != before);

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(before ? 0 : 1, saved.getNotify_vibration_status());

        Tap.on(hub, "消息通知");
        KiwiNotificationSettingActivity again = ProfileApp.openNext(KiwiNotificationSettingActivity.class);
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.sb_shake_notification)).isChecked());
    }
}
