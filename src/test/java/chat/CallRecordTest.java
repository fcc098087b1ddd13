package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppController;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.callrecord.KiwiCallRecordFragment;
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

/**
 * G9: a call another user made to the user (and hung up) is listed on the call records page with
 * the caller; a tap on the caller opens their profile. Nothing in the app hosts the page (an
 * unhosted fragment): the test hosts it.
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

        // The page, hosted as a tab would host it (nothing in the app hosts it).
        FragmentActivity host = Robolectric.buildActivity(calls.Host.class).setup().get();
        KiwiCallRecordFragment page = new KiwiCallRecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        RecyclerView list = page.getView().findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname);
        assertEquals("小北", name.getText().toString());
        assertEquals(View.GONE, page.getView().findViewById(R.id.tv_empty).getVisibility());

        // a tap on the avatar opens the other party's profile
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_avatar).performClick();
        Intent profile = ChatLogin.started(KiwiUserDetailActivity.class);
        assertEquals(callerId, AppController.getInstance().<UserForm>parseIntentExtra(profile).userid);
    }
}
