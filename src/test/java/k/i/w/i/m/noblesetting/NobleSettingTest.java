package k.i.w.i.m.noblesetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;
import k.i.w.i.m.assemble.activity.KiwiNobleSettingActivity;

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
 * A noble privilege (隐藏距离, its switch in its labelled row of 贵族特权设置, in the settings of
 * the "me" tab) is sent to the server and shown on the next visit.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class NobleSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void hideDistanceIsSaved() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000121", "贵族用户");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        View hub = ProfileApp.openNext(KiwiMySettingActivity.class).getWindow().getDecorView();

        View row = hub.findViewById(R.id.rl_noble_setting); // scrolled to, below the server's rows
        row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
        Tap.on(hub, "贵族特权设置");
        KiwiNobleSettingActivity page = ProfileApp.openNext(KiwiNobleSettingActivity.class);
        CompoundButton distance = page.findViewById(R.id.sb_hide_distance);
        assertSame(Screen.text(page.getWindow().getDecorView(), "隐藏距离").getParent(), distance.getParent()); // its labelled row
        assertTrue(Screen.shows(distance));
        assertFalse(distance.isChecked());
        ProfileApp.click(distance);
        // the signed-in user the app keeps is updated once the server has it
        ProfileApp.until(() -> com.app.model.BaseRuntimeData.getInstance().getUser().getHidden_location() == 1);
        ProfileApp.idle();
        assertTrue(distance.isChecked());

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(1, saved.getHidden_location());
        // the page reads the signed-in user, which the app refreshes from the server
        com.app.model.BaseRuntimeData.getInstance().setUser(saved);
        Tap.on(hub, "贵族特权设置");
        KiwiNobleSettingActivity again = ProfileApp.openNext(KiwiNobleSettingActivity.class);
        assertTrue(((CompoundButton) again.findViewById(R.id.sb_hide_distance)).isChecked());
    }
}
