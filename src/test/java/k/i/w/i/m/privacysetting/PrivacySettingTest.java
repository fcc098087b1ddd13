package k.i.w.i.m.privacysetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;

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
 * A privacy switch (in its labelled row of 隐私设置, in the settings of the "me" tab) is sent at
 * once; the server keeps it and the next visit shows it on.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class PrivacySettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void hidingGiftsIsSavedAndShown() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000091", "隐私用户");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        View hub = ProfileApp.openNext(KiwiMySettingActivity.class).getWindow().getDecorView();

        Tap.on(hub, "隐私设置");
        KiwiPrivacySettingActivity page = ProfileApp.openNext(KiwiPrivacySettingActivity.class);
        CompoundButton hideGift = page.findViewById(R.id.sb_hide_gift);
        assertSame(Screen.text(page.getWindow().getDecorView(), "隐藏收到的礼物").getParent(), hideGift.getParent()); // its labelled row
        assertTrue(Screen.shows(hideGift));
        assertFalse(hideGift.isChecked());
        ProfileApp.click(hideGift);
        assertTrue(hideGift.isChecked());
        ProfileApp.until(() -> BaseRuntimeData.getInstance().getUser().isHiddenGift());

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(1, saved.getHidden_gift());

        Tap.on(hub, "隐私设置");
        KiwiPrivacySettingActivity again = ProfileApp.openNext(KiwiPrivacySettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_hide_gift)).isChecked());
    }
}
