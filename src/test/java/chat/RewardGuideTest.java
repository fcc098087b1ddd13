package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;

import app.api.BaseUrlRouterActivity;
import app.callback3.ActionHandler;
import app.chat.dialog.RewardGuideDialog;

import com.app.model.protocol.bean.User;

import json.JsonUtil;

import com.bravatro.kiwi.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G12: the reward guide a chat partner's profile carries shows its texts; its button opens the
 * guide's link through the router and closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RewardGuideTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void showsTheGuideAndOpensItsLink() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        AtomicReference<Object> opened = new AtomicReference<>();
        router.setPageCallback(new ActionHandler() {
            @Override
            public boolean handle(Object url) {
                opened.set(url);
                return true;
            }

            @Override
            public void onResult(Object obj) {
            }
        });

        // The partner's profile as /api/users/profile sends it, parsed as HTTPCaller parses it.
        User partner = JsonUtil.parseObject("{\"id\":7,\"nickname\":\"小南\",\"chat_reward_guide\":{"
                + "\"title\":\"聊天有奖励\",\"content\":\"每回复一条消息可得积分\",\"tips\":\"<b>积分</b>可兑换礼物\","
                + "\"button_content\":\"继续聊天\",\"client_url\":\"app://tasks\"}}", User.class);

        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();
        RewardGuideDialog dialog = new RewardGuideDialog(chat, partner.getChat_reward_guide());
        dialog.show();
        assertEquals("聊天有奖励", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("积分可兑换礼物", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());

        TextView button = dialog.findViewById(R.id.tv_keep_talking);
        assertEquals("继续聊天", button.getText().toString());
        button.performClick();
        assertEquals("app://tasks", opened.get());
        assertFalse(dialog.isShowing());
    }
}
