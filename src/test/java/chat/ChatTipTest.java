package chat;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import app.chat.push.WsMessageHandler;

import calls.Host;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.TopTipView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A message another user sends while the user is on another screen comes over the socket as
 * a "notify"; the router slides its banner over the screen with the sender and the text, and a
 * tap opens the banner's link, the chat with the sender.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatTipTest {

    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void bannerShowsTheMessageAndOpensItsChat() throws Exception {
        User other = SignedIn.user();
        User me = SignedIn.user();
        Host screen = Robolectric.buildActivity(Host.class).setup().get();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        StandInServer.sendChat(other.getId(), me.getId(), "在吗？");

        ViewGroup content = screen.findViewById(android.R.id.content);
        Waits.until(() -> content.getChildAt(content.getChildCount() - 1) instanceof TopTipView);
        TopTipView tip = (TopTipView) content.getChildAt(content.getChildCount() - 1);
        // The html views set their text once their image spans are loaded, off the main thread.
        TextView title = tip.findViewById(R.id.tv_title);
        TextView text = tip.findViewById(R.id.tv_content);
        Waits.until(() -> other.getNickname().equals(title.getText().toString()) && "在吗？".equals(text.getText().toString()));

        tip.performClick();
        android.content.Intent chat = ChatLogin.started(k.i.w.i.m.assemble.activity.KiwiChatActivity.class);
        assertEquals(other.getId(), app.api.AppController.getInstance().<com.app.model.form.UserForm>parseIntentExtra(chat).userid);
    }
}
