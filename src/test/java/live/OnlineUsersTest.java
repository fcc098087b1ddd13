package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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

import testsupport.SignedIn;

/**
 * K8: in the host's room, the online count opens the room's online list, which lists the viewer who
 * entered; from the viewer's card the host makes the viewer a manager, and the more menu's manager
 * list shows the viewer.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {

    @Test
    public void listsTheViewerInTheRoom() throws Exception {
        User viewer = SignedIn.user();
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        RtcVideoManager.getInstance().release();
        Room room = SignedIn.await(cb -> ApiFacade.getLiveRoomApi().fetchRoomInfo("", "", cb));
        ApiFacade.getAppHost().showRoomCard(room);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        LiveWidgetKiwi widget = Robolectric.buildActivity(KiwiStartLiveActivity.class, intent).setup().get().liveWidget;
        phone.post("/live/rooms/enter", "room_id", room.getId());

        widget.topView.onlineNumText.performClick();
        LiveOnlineUserDialogKiwi dialog = widget.onlineUserDialog;
        Waits.until(() -> dialog.isShowing() && dialog.adapter.getItemCount() == 1);
        dialog.recyclerView.measure(0, 0);
        dialog.recyclerView.layout(0, 0, 1080, 1920);
        TextView name = dialog.recyclerView.getChildAt(0).findViewById(R.id.tv_nickname);
        assertEquals(viewer.getNickname(), name.getText().toString());

        dialog.recyclerView.getChildAt(0).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof UserDetailDialog
                && ((UserDetailDialog) ShadowDialog.getLatestDialog()).presenter.getUser() != null);
        UserDetailDialog card = (UserDetailDialog) ShadowDialog.getLatestDialog();
        card.manageButton.performClick();
        RecyclerView actions = ((CategorySelectDialog) ShadowDialog.getLatestDialog()).recyclerView;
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

    /** The row of a list that shows the text. */
    private static View row(RecyclerView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static boolean hasText(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
