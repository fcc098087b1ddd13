package com.bravatro.giftanim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import familyvoice.FamilyVoiceOnScreenTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A gift given in a group reaches the members over the message channel, and the page in front
 * shows it in a gift slot: who gave it, which gift, readable over the light page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GiftAnimationTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void groupGiftPlaysInASlotOverThePage() throws Exception {
        Popups.start();
        User receiver = SignedIn.user();
        GroupChat group = join();
        User me = SignedIn.user();
        join();
        StandInServer.setDiamonds(me.getId(), 100);
        Activity page = Robolectric.buildActivity(Host.class).setup().get();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        // the group's gift panel sends so: two lollipops
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("groupchat", "",
                String.valueOf(receiver.getId()), "2", 2, String.valueOf(group.getId()), cb));
        assertEquals(0, sent.getError());
        Waits.until(() -> slot(page) != null);
        GiftAnimView slot = slot(page);
        assertEquals(me.getNickname(), slot.nicknameText.getText().toString());
        assertEquals("棒棒糖", slot.giftNameText.getText().toString());
        assertEquals(2, slot.getAnimMessage().getGiftNum());
        Waits.until(() -> slot.giftNumText.getText().length() > 0);
        readsOnWhite(slot.nicknameText); // over the light page
        readsOnWhite(slot.giftNameText);
        readsOnWhite(slot.giftNumText);
    }

    /** A dear gift (跑车) comes with its full-screen animation, which the page in front plays over everything. */
    @Test
    public void dearGiftPlaysFullScreen() throws Exception {
        Popups.start();
        User receiver = SignedIn.user();
        GroupChat group = join();
        User me = SignedIn.user();
        join();
        StandInServer.setDiamonds(me.getId(), 2000);
        Activity page = Robolectric.buildActivity(Host.class).setup().get();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        SignedIn.<Gift>await(cb -> ApiFacade.getNotificationApi().sendGift("groupchat", "",
                String.valueOf(receiver.getId()), "5", 1, String.valueOf(group.getId()), cb));
        // the player over the whole page loads the gift's animation and plays it (the stand-in's SVGA player is done at once)
        Waits.until(() -> page.findViewById(R.id.svga_gift) != null);
        com.app.svga.SVGAImageView player = page.findViewById(R.id.svga_gift);
        Waits.until(() -> player.currentUrl != null && player.currentUrl.contains("/files/gifts/5.svga"));
        assertEquals(page.getWindow().getDecorView().getWidth(), player.getWidth());
        assertEquals(page.getWindow().getDecorView().getHeight(), player.getHeight());
    }

    private static GroupChat join() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        GroupChat group = groups.getGroups().get(0);
        SignedIn.<GroupChat>await(cb -> ApiFacade.getRelationApi().enterGroup(String.valueOf(group.getId()), "", cb));
        return group;
    }

    /** The view as its window draws it over a white page: its lightest and darkest pixels differ at 3:1 or more. */
    private static void readsOnWhite(TextView view) {
        Rect shown = new Rect(); // where the layout puts it (the count's pulse scales it over the gift's picture)
        view.getDrawingRect(shown);
        ((ViewGroup) view.getRootView()).offsetDescendantRectToMyCoords(view, shown);
        assertTrue("unreadable: " + view.getText(), FamilyVoiceOnScreenTest.contrast(view, shown) >= 3);
    }

    private static GiftAnimView slot(Activity page) {
        ViewGroup slots = page.findViewById(R.id.ll_gift_parent);
        for (int i = 0; slots != null && i < slots.getChildCount(); i++) {
            GiftAnimView view = (GiftAnimView) slots.getChildAt(i);
            if (view.getAnimMessage() != null) {
                return view;
            }
        }
        return null;
    }
}
