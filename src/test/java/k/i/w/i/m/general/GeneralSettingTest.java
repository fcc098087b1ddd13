package k.i.w.i.m.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.GeneralSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** The general settings list is built from the user; turning gift effects off is saved. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class GeneralSettingTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static View rowTitled(RecyclerView list, String title) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = ProfileApp.row(list, i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row;
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void giftEffectsOffIsSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000111", "通用用户");

        router.toGeneralSetting();
        GeneralSettingActivity page = ProfileApp.openNext(GeneralSettingActivity.class);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        rowTitled(list, "座驾特效");
        rowTitled(list, "切换特效");
        CompoundButton giftEffects = rowTitled(list, "礼物特效").findViewById(R.id.sb_switch);
        assertTrue(giftEffects.isChecked());
        ProfileApp.click(giftEffects);
        // the signed-in user the app keeps is updated once the server has it
        ProfileApp.until(() -> com.app.model.BaseRuntimeData.getInstance().getUser().getGift_svga_status() == 0);

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(0, saved.getGift_svga_status());
        assertFalse(((CompoundButton) rowTitled(list, "礼物特效").findViewById(R.id.sb_switch)).isChecked());
    }
}
