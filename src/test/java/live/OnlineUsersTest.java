package live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.rtc.RtcVideoManager;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.Room;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiStartLiveActivity;
import k.i.w.i.m.live.R;
import k.i.w.i.m.live.liveonlineuser.LiveOnlineUserDialogKiwi;
import k.i.w.i.m.live.live.LiveWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** K8: in the host's room, the online count opens the room's online list, which lists the viewer who entered. */
@RunWith(RobolectricTestRunner.class)
public class OnlineUsersTest {

    @Test
    public void listsTheViewerInTheRoom() throws Exception {
        User viewer = SignedIn.user();
        OtherPhone phone = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        RuntimeData.getInstance().getAppConfig().agoraId = "appid"; // the project carries no vendor id (BaseConst)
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
        RtcVideoManager.getInstance().release();
    }
}
