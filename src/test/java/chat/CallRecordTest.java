package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.api.AppController;

import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;

import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.callrecord.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import calls.OtherPhone;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * A call another user made to the user (and hung up) is listed on the call records page, the
 * main page's 通话 tab, with the caller; a tap on the caller opens their profile.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallRecordTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheCallWithTheCaller() throws Exception {
        ChatLogin.startApp();
        int callerId = ChatLogin.named("13800000005", "小北");
        OtherPhone caller = new OtherPhone(ChatLogin.signIn("13800000005").getSid());
        User me = ChatLogin.signIn("13800000004");

        // 小北 calls the user from her phone and hangs up before the user answers.
        String callId = caller.post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio")
                .getString("id");
        caller.post("/api/dialogs/close", "id", callId);

        // the main page's 通话 tab, tapped, shows the call records
        ApiFacade.getAppHost().openMain(false, null, null, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, ChatLogin.started(MainActivity.class)).setup().get();
        View screen = main.getWindow().getDecorView();
        Screen.text(main.tabBar, "通话").performClick();
        View row = Screen.text(screen, "小北");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }

        // a tap on the avatar opens the other party's profile
        row.findViewById(R.id.iv_avatar).performClick();
        Intent profile = ChatLogin.started(KiwiUserDetailActivity.class);
        assertEquals(callerId, AppController.getInstance().<UserForm>parseIntentExtra(profile).userid);
    }
}
