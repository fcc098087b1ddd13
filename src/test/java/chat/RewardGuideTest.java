package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.api.BaseUrlRouterActivity;
import app.chat.dialog.RewardGuideDialog;
import app.chat.dialog.TipPopupDialog;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.braletia.chatinput.ChatInput2;
import com.bravatro.kiwi.R;

import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * The chat (from the main page) with a user whose profile carries a reward guide shows its
 * strip; a tap shows the guide's texts, and its button opens the guide's link through the router
 * and closes the dialog. The love flower of the chat's more panel (its + button) shows the server's
 * tip of the pair's love tree, which has no buttons: its close button closes it. Text measured as
 * on a device (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardGuideTest {
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void stop() {
        for (ActivityController<?> screen : screens) {
            screen.pause().stop().destroy();
        }
        app.chat.push.WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void showsTheGuideAndOpensItsLink() throws Exception {
        User partner = SignedIn.user();
        SignedIn.user();
        StandInServer.chatRewardGuide(partner.getId(), "聊天有奖励", "<b>积分</b>可兑换礼物", "继续聊天", "app://tasks");
        BaseUrlRouterActivity router = ChatLogin.startApp();
        KiwiChatActivity activity = PrivateChatTest.fromMain(partner.getId(), "在吗", screens);
        ChatWidgetBear widget = activity.findViewById(k.i.w.i.m.assemble.R.id.widget);
        View strip = activity.findViewById(k.i.w.i.m.chat.R.id.ll_reward_guide);
        Waits.until(() -> Screen.shows(strip));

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

        // the input's + button opens its panel, whose 爱心花 shows the tip; it has no buttons: its close button closes it
        ChatInput2 input = widget.chatInput;
        PrivateChatTest.tap(input.showBottomIcon);
        Tap.on(activity.getWindow().getDecorView(), "爱心花");
        assertEquals(View.INVISIBLE, input.findViewById(com.braletia.chatinput.R.id.view_more_point).getVisibility()); // its dot goes once tapped
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof TipPopupDialog);
        Dialog tip = ShadowDialog.getLatestDialog();
        View shown = tip.getWindow().getDecorView();
        Screen.text(shown, "我和" + partner.getNickname() + "的爱情树");
        Screen.text(shown, "你们的亲密度");
        assertNull(Screen.find(shown, "取消"));
        PrivateChatTest.tap(tip.findViewById(R.id.iv_close));
        assertFalse(tip.isShowing());
    }
}
