package com.draviria.groupchat.ranking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.analytics.ApiFacade;

import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.draviria.groupchat.R;
import com.draviria.groupchat.chat.GroupChatWidget;

import k.i.w.i.m.assemble.activity.KiwiGroupChatActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * The group's ranking sheet crowns the giver of a gift in the group on its fortune tab and,
 * on its love tab, the pair the gift passed between, with what it was worth.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LoveRankingTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void giftPairTopsTheLoveRanking() throws Exception {
        Popups.start();
        User receiver = SignedIn.user();
        GroupChat group = join();
        User me = SignedIn.user();
        join();
        StandInServer.setDiamonds(me.getId(), 100);
        Gift sent = SignedIn.await(cb -> ApiFacade.getNotificationApi().sendGift("groupchat", "",
                String.valueOf(receiver.getId()), "2", 2, String.valueOf(group.getId()), cb));
        assertEquals(0, sent.getError());

        // the group's room, opened as the group list opens it; its ranking icon opens the sheet
        ApiFacade.getAppHost().openGroupChat(group);
        KiwiGroupChatActivity room = Popups.opened(KiwiGroupChatActivity.class);
        GroupChatWidget widget = room.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.presenter.getGroup() != null);
        room.findViewById(R.id.iv_top_right_contribute_avatar).performClick();
        GroupRankingDialog sheet = widget.rankingDialog;
        assertTrue(sheet.isShowing());
        // The fortune tab it opens on crowns the giver with the diamonds given
        Waits.until(() -> me.getNickname().equals(sheet.goldNickname.getText().toString()));
        assertEquals("20", sheet.goldValue.getText().toString());
        sheet.findViewById(R.id.tv_love).performClick();
        TextView value = sheet.loveHeaderView.findViewById(R.id.tv_first_love_value);
        Waits.until(() -> "20".equals(value.getText().toString()));
    }

    private static GroupChat join() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        GroupChat group = groups.getGroups().get(0);
        return SignedIn.await(cb -> ApiFacade.getRelationApi().enterGroup(String.valueOf(group.getId()), "", cb));
    }
}
