package chat;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;
import app.api.AppController;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.callrecord.KiwiCallRecordFragment;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.callrecord.R;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * G9: a call the user placed (and hung up) is listed on the call records page with the callee;
 * a tap on the callee opens their profile. Nothing in the app hosts the page (an unhosted
 * fragment): the test hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CallRecordTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsThePlacedCallWithTheCallee() throws Exception {
        ChatLogin.startApp();
        int calleeId = ChatLogin.named("13800000005", "小北");
        ChatLogin.signIn("13800000004");

        // A call placed through the call API (as the call dialog does) and cancelled before answer.
        AgoraDialog call = new AgoraDialog();
        User callee = new User();
        callee.setId(calleeId);
        call.setReceiver(callee);
        call.setType("audio");
        AtomicReference<AgoraDialog> placed = new AtomicReference<>();
        ApiFacade.getUserApi().sendAgoraDialog(call, new RequestDataCallback<AgoraDialog>() {
            @Override
            public void dataCallback(AgoraDialog result) {
                placed.set(result);
            }
        });
        Waits.until(() -> placed.get() != null);
        assertEquals(0, placed.get().getError());
        AtomicReference<Object> closed = new AtomicReference<>();
        ApiFacade.getUserApi().fetchCloseDialog(placed.get().getId(), "", new RequestDataCallback<com.app.model.protocol.bean.Close>() {
            @Override
            public void dataCallback(com.app.model.protocol.bean.Close result) {
                closed.set(result);
            }
        });
        Waits.until(() -> closed.get() != null);

        // The page, hosted as a tab would host it.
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
        assertEquals(calleeId, AppController.getInstance().<UserForm>parseIntentExtra(profile).userid);
    }
}
