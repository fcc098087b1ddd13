package familyvoice;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.app.model.protocol.bean.Chat;
import com.app.model.protocol.bean.Family;
import com.draviria.family.R;

import k.i.w.i.m.assemble.activity.KiwiGalnoRioActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/** I4: the family chat opens for a member; a text typed in its input goes to the server and shows in the list. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FamilyChatTest {

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void textMessageIsSentAndShown() throws Exception {
        Screens.start();
        Screens.signIn("13800000091");
        Family family = Screens.createFamily("晚风家族");

        Screens.router.openGalnoRio(family);
        KiwiGalnoRioActivity activity = Screens.opened(KiwiGalnoRioActivity.class);
        Screens.until(() -> activity.widget.presenter.getFamilyInfo() != null);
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
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Screens.until(() -> {
            Screens.layout(list);
            return shows(list, "今晚一起上麦");
        });
        assertEquals("", input.getText().toString());
    }

    private static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView) {
            return view.isShown() && ((android.widget.TextView) view).getText().toString().contains(text);
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
