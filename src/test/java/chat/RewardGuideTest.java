package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.api.BaseUrlRouterActivity;
import app.chat.dialog.RewardGuideDialog;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * G12: the chat with a user whose profile carries a reward guide shows its strip; a tap shows the
 * guide's texts, and its button opens the guide's link through the router and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardGuideTest {
    private ActivityController<KiwiChatActivity> chat;

    @After
    public void stop() {
        if (chat != null) {
            chat.pause().stop().destroy();
        }
        StandInServer.stop();
    }

    @Test
    public void showsTheGuideAndOpensItsLink() throws Exception {
        User partner = SignedIn.user();
        SignedIn.user();
        StandInServer.chatRewardGuide(partner.getId(), "聊天有奖励", "<b>积分</b>可兑换礼物", "继续聊天", "app://tasks");
        BaseUrlRouterActivity router = ChatLogin.startApp();
        UserForm form = new UserForm();
        form.userid = partner.getId();
        router.openChat(form);
        chat = Robolectric.buildActivity(KiwiChatActivity.class, ChatLogin.started(KiwiChatActivity.class)).setup();
        ChatWidgetBear widget = chat.get().findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> widget.chatPresenter.getTargetUser() != null); // the chat's user loaded
        View strip = chat.get().findViewById(k.i.w.i.m.chat.R.id.ll_reward_guide);
        assertEquals(View.VISIBLE, strip.getVisibility());

        strip.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(RewardGuideDialog.class, dialog.getClass());
        assertEquals("聊天有奖励", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("积分可兑换礼物", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());

        AtomicReference<Object> opened = ChatLogin.pagesOpened(router);
        TextView button = dialog.findViewById(R.id.tv_keep_talking);
        assertEquals("继续聊天", button.getText().toString());
        button.performClick();
        assertEquals("app://tasks", opened.get());
        assertFalse(dialog.isShowing());
    }
}
