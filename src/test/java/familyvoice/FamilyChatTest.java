package familyvoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.chat.list.ChatListFragmentAuth;
import app.chat.push.WsMessageHandler;

import calls.OtherPhone;

import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.dao.bean.ChatListDM;
import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.bravatro.assemble.activity.MainActivity;
import com.draviria.family.R;
import com.draviria.family.ranking.FamilyRankingDialog;

import k.i.w.i.m.assemble.activity.KiwiFamilyDetailActivity;
import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;
import k.i.w.i.m.upgrade_remind.FamilyUpgradeRemindDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * The family chat opens for a member, from the main page's chat tab too (its family row); a text
 * typed in its input goes to the server and shows in the list, at the right in a bubble it reads on,
 * under a title whose 家族 is whole; its strip enters the open voice room. Its ranking and
 * level-up notice. Text measured as on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyChatTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    /** The patriarch of a new family in its chat, opened by the router. */
    static KiwiGalnoRioActivity chat(String mobile) throws Exception {
        Screens.start();
        Screens.signIn(mobile);
        Family family = Screens.createFamily("晚风家族");
        Screens.router.openGalnoRio(family);
        KiwiGalnoRioActivity activity = Screens.opened(KiwiGalnoRioActivity.class);
        Screens.until(() -> activity.widget.presenter.getFamilyInfo() != null);
        return activity;
    }

    /**
     * The signed-in member's family chat as the main page's chat tab opens it: a message of the family
     * (sent from another device of the member) puts the family's row on the tab, which the member taps.
     */
    static KiwiGalnoRioActivity fromChatTab(Family family) throws Exception {
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/family_chats/create",
                "family_id", String.valueOf(family.getId()), "content_type", "text/normal", "content", "今晚一起上麦");
        // stored as the socket brought it
        Screens.until(() -> ChatListDM.getGalnoRioList() != null && family.getName().equals(ChatListDM.getGalnoRioList().getName()));
        MainActivity page = MainPage.open();
        View main = page.getWindow().getDecorView();
        Tap.on(main, "消息");
        ChatListFragmentAuth tab = (ChatListFragmentAuth) page.getSupportFragmentManager().findFragmentByTag(MainActivity.TAB_CHAT);
        Screens.until(() -> { // the member scrolls down to it, below the menus
            tab.recyclerView.scrollToPosition(tab.recyclerView.getAdapter().getItemCount() - 1);
            return Screen.find(main, family.getName()) != null;
        });
        Tap.on(main, family.getName());
        return Screens.opened(KiwiGalnoRioActivity.class);
    }

    /** The chat tab's row of the member's family is named after it and opens its chat: the open room's strip, the family's page behind 家族. */
    @Test
    public void chatTabRowOpensTheFamilysChat() throws Exception {
        Family family = VoiceRoomSeatsTest.familyWithRoom("13800000097", "0");
        Screens.signIn("13800000098");
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> app.analytics.ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        KiwiGalnoRioActivity chat = fromChatTab(family);
        Screen.text(chat.getWindow().getDecorView(), "「夜聊」进行中");
        View familyButton = chat.findViewById(R.id.tv_top_right);
        assertTrue(Screen.shows(familyButton));
        familyButton.performClick();
        KiwiFamilyDetailActivity page = Screens.opened(KiwiFamilyDetailActivity.class);
        Screens.until(() -> "星河家族".contentEquals(((TextView) page.findViewById(R.id.tv_family_name)).getText()));
        assertTrue(Screen.shows(page.findViewById(R.id.tv_family_name)));
    }

    @Test
    public void textMessageIsSentAndShown() throws Exception {
        KiwiGalnoRioActivity activity = chat("13800000091");
        // the chat's history, once it comes, replaces what the chat lists: a text sent before it is dropped
        Screens.until(() -> activity.widget.presenter.chatListProtocol.getFamily_chats() != null);
        EditText input = activity.widget.chatInput.getEtContent();
        input.setText("今晚一起上麦");
        activity.findViewById(R.id.tv_send).performClick();

        Screens.until(() -> StandInServer.requests().contains("POST /api/family_chats/create"));
        Screens.until(() -> {
            for (Chat chat : activity.widget.presenter.getChatListRef()) {
                if (chat.getStatus() == 1 && chat.getContentObject() != null
                        && "今晚一起上麦".equals(chat.getContentObject().getContent())) {
                    return true;
                }
            }
            return false;
        });
        chat.PrivateChatTest.ownText(activity.getWindow().getDecorView(), "今晚一起上麦"); // at the right, readable
        assertEquals("", input.getText().toString());

        // the title's 家族 has room for its text under the status bar
        TextView family = activity.findViewById(R.id.tv_top_right);
        assertTrue(Screen.shows(family) && family.getHeight() >= family.getLineHeight() + family.getPaddingTop() + family.getPaddingBottom());
    }

    /** Photos picked after a batch whose second photo failed to upload are sent, from the first one. */
    @Test
    public void photosPickedAfterAFailedUploadAreSent() throws Exception {
        KiwiGalnoRioActivity activity = chat("13800000092");
        Screens.until(() -> activity.widget.presenter.chatListProtocol.getFamily_chats() != null);
        String photo = k.i.w.i.m.ProfileApp.photo("family_photo");
        // the picker's answer: the second photo's file is gone by the time it is uploaded
        activity.widget.onActivityResult(15, -1, picked(photo, photo + ".gone", photo));
        Screens.until(() -> images(activity, -1) == 1 && images(activity, 1) == 1);
        activity.widget.onActivityResult(15, -1, picked(photo));
        Screens.until(() -> images(activity, 1) == 2);
    }

    static android.content.Intent picked(String... paths) {
        List<com.luck.picture.lib.entity.LocalMedia> list = new java.util.ArrayList<>();
        for (String path : paths) {
            com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
            media.setPath(path);
            media.setMimeType("image/png");
            list.add(media);
        }
        return com.luck.picture.lib.PictureSelector.putIntentResult(list);
    }

    /** The chat's image messages, listed or still queued for the list, in a status: 1 sent, -1 failed. */
    static int images(KiwiGalnoRioActivity activity, int status) {
        java.util.Set<Chat> chats = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
        chats.addAll(activity.widget.presenter.getChatListRef());
        chats.addAll(activity.widget.presenter.sendQueue);
        int n = 0;
        for (Chat chat : chats) {
            if (chat.isImage() && chat.getStatus() == status) n++;
        }
        return n;
    }

    /** The chat's top contributor avatar opens the family's own ranking, its members by what they gave. */
    @Test
    public void rankingOpensFromTheChat() throws Exception {
        KiwiGalnoRioActivity activity = chat("13800000093");
        activity.findViewById(R.id.iv_top_right_contribute_avatar).performClick();
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof FamilyRankingDialog);
        FamilyRankingDialog ranking = (FamilyRankingDialog) ShadowDialog.getLatestDialog();
        String me = BaseRuntimeData.getInstance().getUser().getNickname();
        Screens.until(() -> me.contentEquals(ranking.goldNickname.getText()));
    }

    /** The family's level-up, pushed over the socket, is announced in its chat. */
    @Test
    public void levelUpgradeIsAnnounced() throws Exception {
        KiwiGalnoRioActivity activity = chat("13800000094");
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Screens.until(() -> WsMessageHandler.getInstance().isConnected());
        StandInServer.push(BaseRuntimeData.getInstance().getUser().getId(), "family", List.of(Map.of("action", "family_level_upgrade",
                "family_id", activity.widget.presenter.getFamilyInfo().getId(), "upgrade_info", Map.of("day_rank", "第1名", "total_rank", "未上榜"))));
        Screens.until(() -> ShadowDialog.getLatestDialog() instanceof FamilyUpgradeRemindDialog);
        assertEquals("第1名\n日榜", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_week_rank)).getText().toString());
    }

    /** A member's family chat shows the open voice room's strip, whose 进入语音房 enters the room. */
    @Test
    public void memberEntersTheOpenRoomFromTheChat() throws Exception {
        Family family = VoiceRoomSeatsTest.familyWithRoom("13800000095", "0");
        Screens.signIn("13800000096");
        Screens.<com.app.model.protocol.BaseProtocol>call(cb -> app.analytics.ApiFacade.getFamilyApi().joinFamilyFrom(String.valueOf(family.getId()), "", cb));
        org.robolectric.Shadows.shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA);
        app.rtc.RtcVideoManager.getInstance().release();
        Screens.router.openGalnoRio(family);
        KiwiGalnoRioActivity chat = Screens.opened(KiwiGalnoRioActivity.class);
        testsupport.Screen.text(chat.getWindow().getDecorView(), "「夜聊」进行中");
        testsupport.Screen.text(chat.getWindow().getDecorView(), "进入语音房").performClick();
        VoiceRoomSeatsTest.activity = Screens.opened(k.i.w.i.m.assemble.activity.KiwiLantaRenActivity.class);
        VoiceRoomSeatsTest.seats();
        app.rtc.RtcVideoManager.getInstance().release();
    }
}
