package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import app.analytics.ApiFacade;

import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * E13: the effects sheet of a room shows the user's settings; shielding gift effects and choosing
 * the smooth mode are saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class SpecialEffectsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void shieldingAndModeAreSaved() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000131", "看直播的人");

        // The room page opens the sheet.
        SpecialEffectsManagementDialog sheet = new SpecialEffectsManagementDialog(ProfileApp.host());
        sheet.show();
        CompoundButton gift = sheet.findViewById(R.id.gift_svga_status);
        assertFalse("effects shown: not shielded", gift.isChecked());
        assertTrue(sheet.findViewById(R.id.tv_hd_mode).isSelected());

        ProfileApp.click(gift);
        ProfileApp.until(() -> StandInServer.requests().contains("POST /api/users/update"));
        ProfileApp.click(sheet.findViewById(R.id.tv_smooth_mode));
        ProfileApp.until(() -> sheet.findViewById(R.id.tv_smooth_mode).isSelected());
        assertFalse(sheet.findViewById(R.id.tv_hd_mode).isSelected());

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(0, saved.getGift_svga_status());
        assertEquals("dim", saved.getSpecial_effects_type());
        assertTrue(gift.isChecked());
    }
}
