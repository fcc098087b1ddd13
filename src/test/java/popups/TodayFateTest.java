package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import app.chat.dialog.TodayFateDialog;
import app.chat.push.WsMessageHandler;
import app.presenter.UserSelectPresenter;

import calls.Host;
import calls.Popups;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import android.widget.CheckBox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** Today's fate from the socket: six users at most, one kept selected, greeted in one go; the switch closes it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TodayFateTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void fateGreetsTheUsersKeptSelected() throws Exception {
        Popups.start();
        for (int i = 0; i < 7; i++) {
            SignedIn.user();
        }
        User me = SignedIn.user();
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        assertEquals(6, StandInServer.todayFate(me.getId()));
        TodayFateDialog dialog = fate();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        assertEquals(6, list.getAdapter().getItemCount());
        // all come selected; taking off all but the last leaves it, which can't be taken off
        for (int i = 0; i < 6; i++) {
            tap(list, i);
        }
        assertEquals("至少选择一个搭讪", SignedIn.toast());
        assertTrue(users(dialog).getUser(5).isSelect());
        assertFalse(users(dialog).getUser(0).isSelect());
        int greeted = users(dialog).getUser(5).getId();
        dialog.findViewById(R.id.tv_accost).performClick();
        Waits.until(() -> !dialog.isShowing());
        // the one greeted is talked with now, and not among the next fate's six
        assertEquals(6, StandInServer.todayFate(me.getId()));
        TodayFateDialog next = fate();
        for (int i = 0; i < 6; i++) {
            assertTrue(users(next).getUser(i).getId() != greeted);
        }
        // turning the daily fate off stays off, and no fate comes any more
        CheckBox open = next.findViewById(R.id.cb_open_accost);
        open.setChecked(false);
        // the app keeps the profile the server answers with, then settles the switch on it
        Waits.until(() -> BaseRuntimeData.getInstance().getUser().getClose_chat_matching() == 1);
        assertFalse(open.isChecked());
        assertEquals(0, StandInServer.todayFate(me.getId()));
    }

    private static TodayFateDialog fate() throws InterruptedException {
        Object before = ShadowDialog.getLatestDialog();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof TodayFateDialog && ShadowDialog.getLatestDialog() != before);
        TodayFateDialog dialog = (TodayFateDialog) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return dialog;
    }

    private static void tap(RecyclerView list, int position) throws InterruptedException {
        Thread.sleep(510); // the list lets one tap through in half a second
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static UserSelectPresenter users(TodayFateDialog dialog) {
        return (UserSelectPresenter) dialog.getPresenter();
    }
}
