package k.i.w.i.m.privacysetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiPrivacySettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** E3: a privacy switch is sent at once; the server keeps it and the next visit shows it on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class PrivacySettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void hidingGiftsIsSavedAndShown() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000091", "隐私用户");

        router.toPrivacySetting();
        KiwiPrivacySettingActivity page = ProfileApp.openNext(KiwiPrivacySettingActivity.class);
        CompoundButton hideGift = page.findViewById(R.id.sb_hide_gift);
        assertFalse(hideGift.isChecked());
        ProfileApp.click(hideGift);
        assertTrue(hideGift.isChecked());
        ProfileApp.until(() -> BaseRuntimeData.getInstance().getUser().isHiddenGift());

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(1, saved.getHidden_gift());

        router.toPrivacySetting();
        KiwiPrivacySettingActivity again = ProfileApp.openNext(KiwiPrivacySettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_hide_gift)).isChecked());
    }
}
