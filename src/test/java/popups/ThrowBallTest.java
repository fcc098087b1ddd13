package popups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.chat.dialog.BrabBallDialog;
import app.chat.push.WsMessageHandler;
import app.videocall.CallDialogManager;

import calls.Host;
import calls.OtherPhone;
import calls.Popups;

import com.alibaba.fastjson.JSONObject;
import com.app.core.Waits;
import com.app.dialog.GeneralDialog;
import com.app.dialog.ThrowBallDialog;
import com.bravatro.assemble.activity.MainActivity;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.bravatro.kiwi.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import standin.server.StandInServer;
import testsupport.SignedIn;

/**
 * A ball thrown from the home page reaches the online users over the socket; the first to grab
 * it is in a call with its thrower; closing the thrower's dialog takes it back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThrowBallTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void firstToGrabTheBallTalksWithItsThrower() throws Exception {
        Popups.start();
        User thrower = SignedIn.user();
        OtherPhone throwing = new OtherPhone(RuntimeData.getInstance().getSid());
        SignedIn.user();
        OtherPhone rival = new OtherPhone(RuntimeData.getInstance().getSid());
        User me = SignedIn.user();
        Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        String ball = throwing.post("/api/dialogs/throw_ball").getString("dialog_id");
        BrabBallDialog dialog = ball();
        assertEquals(thrower.getNickname() + "抛出了绣球", dialog.titleView.getText().toString());
        dialog.responseView.performClick();
        Waits.until(() -> !dialog.isShowing() && CallDialogManager.getInstance().peekVideoDialog() != null);
        JSONObject call = throwing.post("/api/dialogs/histories").getJSONArray("dialogs").getJSONObject(0);
        assertEquals(me.getId(), call.getJSONObject("receiver").getIntValue("id"));
        assertEquals("accept", call.getString("action"));
        throwing.post("/api/dialogs/close", "id", call.getString("id"));
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() == null);

        // a ball someone else grabbed first: the server's word, and the invitation goes
        throwing.post("/api/dialogs/throw_ball");
        BrabBallDialog late = ball();
        assertEquals(0, rival.post("/api/dialogs/response", "id", late.action.getDialog_id(), "response_type", "accept").getIntValue("error"));
        late.responseView.performClick();
        Waits.until(() -> "绣球已被抢走了".equals(SignedIn.toast()));
        assertFalse(late.isShowing());
    }

    @Test
    public void ballThrownFromHomeIsTakenBackOnClose() throws Exception {
        app.navigation.AppRouter router = Popups.start();
        SignedIn.user();
        OtherPhone catcher = new OtherPhone(RuntimeData.getInstance().getSid());
        java.util.List<String> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        okhttp3.WebSocket socket = new okhttp3.OkHttpClient().newWebSocket(new okhttp3.Request.Builder()
                .url(StandInServer.baseUrl().replace("http", "ws") + "/ws?sid=" + RuntimeData.getInstance().getSid()).build(),
                new okhttp3.WebSocketListener() {
                    @Override
                    public void onMessage(okhttp3.WebSocket webSocket, String text) {
                        heard.add(text);
                    }
                });
        SignedIn.user();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        YuanFenTabFragmentBear home = (YuanFenTabFragmentBear) controller.get().currentMenu.getFragment();
        Waits.until(() -> home.presenter.getDescribe() != null);
        // the first tap shows the rules; once read, the next tap throws
        int asked = java.util.Collections.frequency(StandInServer.requests(), "GET /api/dialogs/throw_ball");
        home.getView().findViewById(R.id.iv_enter_throw_ball).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof GeneralDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals(asked, java.util.Collections.frequency(StandInServer.requests(), "GET /api/dialogs/throw_ball"));
        Thread.sleep(510);
        home.getView().findViewById(R.id.iv_enter_throw_ball).performClick();
        Waits.until(() -> router.throwBallDialog != null && router.throwBallDialog.isShowing());
        ThrowBallDialog thrown = router.throwBallDialog;
        Waits.until(() -> heard.stream().anyMatch(f -> f.contains("rob_throw_ball")));
        String ball = thrown.info.getDialog_id();

        // the close button wakes after the dialog's close time; closing takes the ball back
        assertFalse(thrown.closeView.isEnabled());
        ShadowLooper.idleMainLooper(thrown.info.getClose_time(), TimeUnit.SECONDS);
        thrown.closeView.performClick();
        Waits.until(() -> !thrown.isShowing());
        assertEquals("绣球已收回", catcher.post("/api/dialogs/response", "id", ball, "response_type", "accept").getString("error_reason"));
        socket.cancel();
        controller.pause().stop().destroy();
    }

    private static BrabBallDialog ball() throws InterruptedException {
        Object before = ShadowDialog.getLatestDialog();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof BrabBallDialog && ShadowDialog.getLatestDialog() != before);
        return (BrabBallDialog) ShadowDialog.getLatestDialog();
    }
}
