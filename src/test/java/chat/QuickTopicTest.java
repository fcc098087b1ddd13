package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;
import com.chat.topicgroup.topic.QuickChatTopicFragment;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

import standin.server.StandInServer;

/** G7: the topics tab of the chat quick panel lists the server's topics; a tap hands one to the chat. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickTopicTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTopicsAndHandsTheTappedOne() throws Exception {
        ChatLogin.startApp();
        User me = ChatLogin.signIn("13800000006");

        // ChatTopicGroupActivityDialog puts the tab in its pager this way.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QuickChatTopicFragment tab = QuickChatTopicFragment.createForUser(me);
        AtomicReference<String> chosen = new AtomicReference<>();
        tab.topicSelectListener = chosen::set;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = tab.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("你平时喜欢做什么？", first.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("你平时喜欢做什么？", chosen.get());
        assertTrue(host.isFinishing());
    }
}
