package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.live.userdetail.UserDetailDialog;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.dialog.CategorySelectDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.liveonlineuser.LiveOnlineUserDialogKiwi;
import k.i.w.i.m.live.live.LiveWidgetKiwi;
import k.i.w.i.m.live.managerandbannder.MABDialogKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Screen;
import testsupport.SignedIn;

/**
 * In the host's room, the online count opens the room's online list, which lists the viewer who
 * entered; from the viewer's card (which lets the host mute and kick out the viewer) the host
 * makes the viewer a manager, and the more menu's manager list shows the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {

    @Test
    public void listsTheViewerInTheRoom() throws Exception {
        User viewer = SignedIn.user();
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().createRoom("", "", cb));
        ApiFacade.getAppHost().openStartLive(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        LiveWidgetKiwi widget = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get().liveWidget;
        phone.post("/live/rooms/enter", "room_id", room.getId());

        widget.topView.onlineNumText.performClick();
        LiveOnlineUserDialogKiwi dialog = widget.onlineUserDialog;
        Waits.until(() -> dialog.isShowing() && dialog.adapter.getItemCount() == 1);
        row(dialog.recyclerView, viewer.getNickname()).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof UserDetailDialog
                && ((UserDetailDialog) ShadowDialog.getLatestDialog()).presenter.getUser() != null);
        UserDetailDialog card = (UserDetailDialog) ShadowDialog.getLatestDialog();
        card.manageButton.performClick();
        RecyclerView actions = ((CategorySelectDialog) ShadowDialog.getLatestDialog()).recyclerView;
        // The host may also mute the viewer and kick them out
        row(actions, "禁言");
        row(actions, "踢出房间");
        row(actions, "设为场控").performClick();
        ShadowDialog.getLatestDialog().findViewById(com.bravatro.kiwi.R.id.tv_confirm).performClick();
        // the server has made the viewer a manager once the card's user shows it (the confirm closes at once)
        Waits.until(() -> card.presenter.getUser().isIs_operator());

        Thread.sleep(600); // the room's buttons let one tap through in half a second
        widget.findViewById(R.id.iv_menu).performClick();
        row(widget.moreMenuDialog.recyclerView, "场控列表").performClick();
        MABDialogKiwi managers = widget.moreMenuDialog.mangerDialog;
        Waits.until(() -> managers.isShowing() && managers.adapter.getItemCount() == 1);
        assertEquals(viewer.getId(), managers.presenter.getUsers().get(0).getId());
        RtcVideoManager.getInstance().release();
    }

    /** The row of a list that shows the text, once its window shows it. */
    private static View row(RecyclerView list, String text) throws InterruptedException {
        return list.findContainingItemView(Screen.text(list, text));
    }
}
