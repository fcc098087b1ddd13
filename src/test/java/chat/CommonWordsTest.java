package chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;

import com.app.core.Waits;
import com.app.model.dao.bean.ChatMsgDM;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiCommonWordsAddActivity;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiCommondWordsActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A common word added on the add page is saved on the server and listed; an empty one is
 * refused. A word chosen from a chat is sent in it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommonWordsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static Intent nextStarted() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    private static RecyclerView laidOut(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void addedWordIsListedAndAnEmptyOneIsRefused() throws Exception {
        BaseUrlRouterActivity router = ChatLogin.startApp();
        ChatLogin.signIn("13800000002");

        router.openCommonWords();
        ActivityController<KiwiCommondWordsActivity> words = Robolectric.buildActivity(KiwiCommondWordsActivity.class, nextStarted()).setup();
        RecyclerView list = words.get().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        // "添加" asks the server whether one more may be added, then opens the add page.
        words.get().findViewById(R.id.view_top_right).performClick();
        Waits.until(() -> shadowOf(words.get()).peekNextStartedActivity() != null);
        Intent addIntent = shadowOf(words.get()).getNextStartedActivity();
        assertEquals(KiwiCommonWordsAddActivity.class.getName(), addIntent.getComponent().getClassName());
        ActivityController<KiwiCommonWordsAddActivity> add = Robolectric.buildActivity(KiwiCommonWordsAddActivity.class, addIntent).setup();

        EditText input = add.get().findViewById(R.id.et_commondwords);
        input.setText("   ");
        add.get().findViewById(R.id.view_top_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("常用语不能为空", ChatLogin.lastToast());

        // The save button takes one tap per half second (NormalClickListener, wall clock).
        Thread.sleep(600);
        input.setText("晚上好呀");
        TextView count = add.get().findViewById(R.id.tv_count);
        assertEquals("4/30", count.getText().toString());
        add.get().findViewById(R.id.view_top_right).performClick();
        Waits.until(() -> add.get().isFinishing());

        // Back on the list, it reloads on resume.
        words.pause().resume();
        Waits.until(() -> list.getAdapter().getItemCount() == 4);
        TextView last = laidOut(words.get()).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_content);
        assertEquals("晚上好呀", last.getText().toString());
    }

    /** The common words button of a private chat opens the list; a tapped word is sent in the chat. */
    @Test
    public void aWordChosenInTheChatIsSent() throws Exception {
        User other = SignedIn.user();
        SignedIn.user();
        UserForm form = new UserForm();
        form.userid = other.getId();
        ApiFacade.getAppHost().openChat(form);
        ActivityController<KiwiChatActivity> chat = Robolectric.buildActivity(KiwiChatActivity.class,
                ChatLogin.started(KiwiChatActivity.class)).setup();
        try {
            ChatWidgetBear widget = chat.get().findViewById(R.id.widget);
            Waits.until(() -> widget.chatPresenter.getTargetUser() != null); // the chat's user loaded
            chat.get().findViewById(k.i.w.i.m.chat.R.id.atv_common_words).performClick();
            KiwiCommondWordsActivity words = Robolectric.buildActivity(KiwiCommondWordsActivity.class,
                    ChatLogin.started(KiwiCommondWordsActivity.class)).setup().get();
            RecyclerView list = words.findViewById(R.id.recyclerview);
            Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
            TextView first = laidOut(words).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
            String word = first.getText().toString();
            laidOut(words).findViewHolderForAdapterPosition(0).itemView.performClick();
            assertTrue(words.isFinishing());
            Waits.until(() -> {
                for (ChatMsgDM m : new java.util.ArrayList<>(widget.chatPresenter.getMessageList())) {
                    if (word.equals(m.getTextContent())) return StandInServer.requests().contains("POST /api/chats/create");
                }
                return false;
            });
        } finally {
            chat.pause().stop().destroy();
        }
    }
}
