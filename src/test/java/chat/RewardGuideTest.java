package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.api.BaseUrlRouterActivity;
import app.chat.dialog.RewardGuideDialog;
import app.chat.dialog.TipPopupDialog;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.braletia.chatinput.ChatInput2;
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
 * The love flower of the chat's more panel shows the server's tip of the pair's love tree.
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

        ChatInput2 input = widget.chatInput;
        input.showBottomIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View flower = null;
        for (int i = 0; i < input.morePanelGrid.getChildCount(); i++) {
            View item = input.morePanelGrid.getChildAt(i);
            if ("爱心花".equals(((TextView) item.findViewById(com.braletia.chatinput.R.id.tv_content)).getText().toString())) flower = item;
        }
        flower.findViewById(com.braletia.chatinput.R.id.root_view).performClick();
        assertEquals(View.INVISIBLE, input.findViewById(com.braletia.chatinput.R.id.view_more_point).getVisibility()); // its dot goes once tapped
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof TipPopupDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("我和" + partner.getNickname() + "的爱情树", ((TextView) tip.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("你们的亲密度 0℃", ((TextView) tip.findViewById(R.id.tv_content)).getText().toString());
        tip.dismiss();
    }
}
