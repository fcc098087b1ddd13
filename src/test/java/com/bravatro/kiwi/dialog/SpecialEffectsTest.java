package com.bravatro.kiwi.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import live.PrepareLiveTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * The effects sheet of a room (opened from the menu of the host's room, gone live from the
 * main page) shows the user's settings; shielding gift effects (the switch in its labelled row) and
 * choosing the smooth mode (which then looks chosen) are saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "com.umeng")
public class SpecialEffectsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void shieldingAndModeAreSaved() throws Exception {
        ProfileApp.start();
        SignedIn.user();
        // The host, gone live from the main page, opens the sheet from the room's menu.
        KiwiStartLiveActivity page = PrepareLiveTest.goLive();
        LiveWidgetKiwi widget = page.liveWidget;
        ProfileApp.until(() -> widget.room != null);
        ProfileApp.click(page, R.id.iv_menu);
        RecyclerView menu = widget.moreMenuDialog.findViewById(R.id.rv_menu);
        int item = 0;
        while (!"特效管理".equals(((TextView) ProfileApp.row(menu, item).findViewById(R.id.menu_title)).getText().toString())) item++;
        ProfileApp.click(ProfileApp.row(menu, item));
        SpecialEffectsManagementDialog sheet = widget.effectsDialog;
        assertTrue(sheet.isShowing());
        CompoundButton gift = sheet.findViewById(R.id.gift_svga_status);
        assertFalse("effects shown: not shielded", gift.isChecked());
        assertTrue(sheet.findViewById(R.id.tv_hd_mode).isSelected());

        assertSame(Screen.text(sheet.getWindow().getDecorView(), "屏蔽礼物特效").getParent(), gift.getParent()); // its labelled row
        assertTrue(Screen.shows(gift));
        ProfileApp.click(gift);
        // the server's reply becomes the signed-in user (the stand-in logs a request before it handles it)
        ProfileApp.until(() -> 0 == ApiFacade.getWishApi().getCurrentUser().getGift_svga_status());
        testsupport.Tap.on(sheet.getWindow().getDecorView(), "流畅模式");
        TextView smooth = sheet.findViewById(R.id.tv_smooth_mode);
        TextView hd = sheet.findViewById(R.id.tv_hd_mode);
        ProfileApp.until(smooth::isSelected);
        assertFalse(hd.isSelected());
        assertNotEquals(hd.getCurrentTextColor(), smooth.getCurrentTextColor()); // the chosen mode looks chosen

        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals(0, saved.getGift_svga_status());
        assertEquals("dim", saved.getSpecial_effects_type());
        assertTrue(gift.isChecked());

        // the host closes the room again
        sheet.dismiss();
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.until(() -> widget.closeRoomDialog != null && widget.closeRoomDialog.isShowing());
        ProfileApp.click(widget.closeRoomDialog.findViewById(R.id.tv_confirm));
        ProfileApp.until(page::isFinishing);
        RtcVideoManager.getInstance().release();
    }
}
