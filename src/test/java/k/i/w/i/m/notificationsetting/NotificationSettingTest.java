package k.i.w.i.m.notificationsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiNotificationSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** E4: a notification switch (vibration) is saved on the server and shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class NotificationSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void vibrationSwitchIsSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000101", "通知用户");

        router.showNotificationSetting();
        KiwiNotificationSettingActivity page = ProfileApp.openNext(KiwiNotificationSettingActivity.class);
        CompoundButton shake = page.findViewById(R.id.sb_shake_notification);
        boolean before = shake.isChecked();
        ProfileApp.click(shake);
        // the signed-in user the app keeps is updated once the server has it
        ProfileApp.until(() -> com.app.model.BaseRuntimeData.getInstance().getUser().getNotify_vibration_status() == (before ? 0 : 1));
        ProfileApp.until(() -> shake.isChecked() != before);

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(before ? 0 : 1, saved.getNotify_vibration_status());

        router.showNotificationSetting();
        KiwiNotificationSettingActivity again = ProfileApp.openNext(KiwiNotificationSettingActivity.class);
        assertEquals(!before, ((CompoundButton) again.findViewById(R.id.sb_shake_notification)).isChecked());
    }
}
