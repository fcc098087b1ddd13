package com.draviria.groupchat.ranking;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.analytics.ApiFacade;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.protocol.GroupChatListP;
import com.app.model.protocol.bean.Gift;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.User;
import com.draviria.groupchat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * H4, O4: the group's ranking sheet crowns the giver of a gift in the group on its fortune tab and,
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

        // as the group chat screen opens it
        GroupRankingDialog sheet = new GroupRankingDialog(Robolectric.buildActivity(Host.class).setup().get());
        sheet.reloadRanking(group.getId());
        sheet.show();
        // H4: the fortune tab it opens on crowns the giver with the diamonds given
        Waits.until(() -> me.getNickname().equals(sheet.goldNickname.getText().toString()));
        assertEquals("20", sheet.goldValue.getText().toString());
        sheet.findViewById(R.id.tv_love).performClick();
        TextView value = sheet.loveHeaderView.findViewById(R.id.tv_first_love_value);
        Waits.until(() -> "20".equals(value.getText().toString()));
    }

    private static GroupChat join() throws Exception {
        GroupChatListP groups = SignedIn.await(cb -> ApiFacade.getRelationApi().refreshGroupList(null, "", cb));
        GroupChat group = groups.getGroups().get(0);
        SignedIn.<GroupChat>await(cb -> ApiFacade.getRelationApi().createGroup(String.valueOf(group.getId()), "", cb));
        return group;
    }
}
