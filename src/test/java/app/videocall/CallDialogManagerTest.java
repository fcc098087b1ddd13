package app.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;
import app.chat.push.WsMessageHandler;
import com.yhao.floatwindow.IFloatWindow;
import com.yhao.floatwindow.FloatWindow;
import app.rtc.RtcVideoManager;
import app.videocall2.VideoChatDialog;

import calls.Host;
import calls.OtherPhone;
import calls.SignedIn;
import calls.Toasts;

import com.app.calldialog.R;
import com.app.core.Waits;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiAnchorEvaluateActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * A call from the other user's profile (语音通话) rings on the call screen, the other phone
 * answers, the engine joins the channel with the app id setting (agora.app.id) and the peer comes
 * in; the microphone mutes, and hanging up closes the call on the server, leaves the channel and
 * closes the screen; the server lets the caller rate the answered call
 * (can_comment): its rating page opens and takes the caller's rating.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class CallDialogManagerTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Before
    public void grantMicrophoneAndCamera() {
        RtcVideoManager.getInstance().release(); // no engine an earlier test left is reused
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    @Test
    public void answeredCallIsHungUp() throws Exception {
        User callee = SignedIn.start("13800000051", ApiFacade.getAppHost());
        StandInServer.setDiamonds(SignedIn.start("13800000052", ApiFacade.getAppHost()).getId(), 600);
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        // on the callee's profile: its call button, then 语音通话 in the sheet of the server's abilities
        ((BaseUrlRouterActivity) ApiFacade.getAppHost()).openUserDetail(callee.getId());
        KiwiUserDetailActivity profile = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> profile.widget.presenter.getCurrentUser() != null); // the button needs the loaded profile
        ProfileApp.click(profile, app.userdetail.R.id.tv_bottom_call);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof CategorySelectDialog);
        View audio = Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "语音通话");
        while (!(audio.getParent() instanceof RecyclerView)) audio = (View) audio.getParent();
        ProfileApp.click(audio);
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() != null);
        VideoChatDialog screen = CallDialogManager.getInstance().peekVideoDialog();
        assertTrue(screen.isShowing());
        Waits.until(() -> screen.callData.getId() != null && !screen.callData.getId().isEmpty());
        String callId = screen.callData.getId();

        new OtherPhone(callee.getSid()).post("/api/dialogs/response", "id", callId, "response_type", "accept");
        Waits.until(() -> RtcVideoManager.getInstance().isJoined());
        RtcVideoManager.getInstance().videoEngine.eventListener.onUserJoined(callee.getId(), 0);
        // the join reaches the screen on the app's executor; it starts the call's timer, which
        // hanging up stops (a join handled after the hang-up would leave it reporting)
        Waits.until(() -> callId.equals(VideoChatDialog.callController.callId));
        Waits.until(() -> screen.isJoined); // the screen has the join too: only a joined call is rated when it closes
        screen.findViewById(R.id.iv_mute_audio).performClick();
        Waits.until(() -> Toasts.shown("麦克风已静音"));

        screen.findViewById(R.id.iv_dialog_close).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/dialogs/close"));
        Waits.until(() -> !screen.isShowing());
        assertFalse(RtcVideoManager.getInstance().isJoined());
        Intent rating = ProfileApp.nextStarted();
        assertEquals(KiwiAnchorEvaluateActivity.class.getName(), rating.getComponent().getClassName());

        // On the rating page the caller, not following the callee, follows them with 关注 (on);
        // then gives stars, a tag and a word; it closes once the server took them
        KiwiAnchorEvaluateActivity page = Robolectric.buildActivity(KiwiAnchorEvaluateActivity.class, rating).setup().get();
        TextView nickname = page.findViewById(k.i.w.i.m.evaluate.R.id.tv_nickname);
        Waits.until(() -> callee.getNickname().equals(nickname.getText().toString()));
        k.i.w.i.m.evaluate.AnchorEvaluateWidgetKiwi rate = page.findViewById(k.i.w.i.m.assemble.R.id.widget);
        Waits.until(() -> rate.presenter.getTargetUser() != null); // the server's options and user are in
        TextView follow = testsupport.Screen.text(page.getWindow().getDecorView(), "关注");
        familyvoice.FamilyVoiceOnScreenTest.readable(follow);
        assertFalse(follow.isSelected());
        follow.performClick();
        Waits.until(() -> rate.presenter.getTargetUser().isFollowing());
        assertTrue(follow.isSelected());
        User followed = testsupport.SignedIn.await(cb -> ApiFacade.getWishApi().requestUserByKey(callee.getId() + "", "", cb));
        assertTrue(followed.isFollowing());
        ((ViewGroup) page.findViewById(k.i.w.i.m.evaluate.R.id.ratingBar)).getChildAt(4).performClick();
        ViewGroup tags = page.findViewById(k.i.w.i.m.evaluate.R.id.recyclerview);
        // the options for the five stars show once the server's list is in
        Waits.until(() -> tags.getChildCount() == 2 && testsupport.Screen.shows(tags.getChildAt(0)));
        tags.getChildAt(0).performClick();
        ((EditText) page.findViewById(k.i.w.i.m.evaluate.R.id.et_content)).setText("很愉快");
        Thread.sleep(util.ClickUtil.MIN_CLICK_INTERVAL); // the page drops a tap soon after the last (关注)
        assertTrue(testsupport.Screen.shows(page.findViewById(k.i.w.i.m.evaluate.R.id.tv_commit)));
        page.findViewById(k.i.w.i.m.evaluate.R.id.tv_commit).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/dialogs/comment"));
        // the page closes a moment after the server's answer (which may come after the request is seen)
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return page.isFinishing();
        });
    }

    /** A call to me rings on the call screen; I answer, the engine joins, the caller hangs up. */
    @Test
    public void incomingCallIsAnsweredAndEndsWhenTheCallerHangsUp() throws Exception {
        User caller = SignedIn.start("13800000053", ApiFacade.getAppHost());
        User me = SignedIn.start("13800000054", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());

        OtherPhone phone = new OtherPhone(caller.getSid());
        String callId = phone.post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio")
                .getString("id");
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() != null
                && callId.equals(CallDialogManager.getInstance().peekVideoDialog().callData.getId()));
        VideoChatDialog screen = CallDialogManager.getInstance().peekVideoDialog();
        assertTrue(screen.findViewById(R.id.svga_answer).isShown());

        screen.findViewById(R.id.svga_answer).performClick();
        Waits.until(() -> RtcVideoManager.getInstance().isJoined());
        phone.post("/api/dialogs/close", "id", callId);
        Waits.until(() -> !screen.isShowing());
        assertFalse(RtcVideoManager.getInstance().isJoined());
    }

    /**
     * I call and the callee refuses: my call screen closes. The callee calls me back and I don't
     * answer: the ring counts down the server's 30 seconds, then the app ends the call itself.
     */
    @Test
    public void refusedAndUnansweredCallsEnd() throws Exception {
        User other = SignedIn.start("13800000055", ApiFacade.getAppHost());
        User me = SignedIn.start("13800000056", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        OtherPhone phone = new OtherPhone(other.getSid());

        CallDialogManager.getInstance().startCall(other, "audio", "chat");
        VideoChatDialog refused = screen(null);
        phone.post("/api/dialogs/response", "id", refused.callData.getId(), "response_type", "reject");
        Waits.until(() -> !refused.isShowing());
        assertEquals("reject", action(phone, refused));

        phone.post("/api/dialogs/call", "receiver_id", String.valueOf(me.getId()), "type", "audio");
        VideoChatDialog unanswered = screen(refused);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertTrue(unanswered.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Waits.until(() -> !unanswered.isShowing());
        Waits.until(() -> !"call".equals(action(phone, unanswered)));
    }

    /**
     * Narrowed, an answered call goes on in the small window over other apps; a tap on the
     * window brings the call screen back.
     */
    @Test
    public void narrowedCallGoesOnInTheSmallWindow() throws Exception {
        User callee = SignedIn.start("13800000057", ApiFacade.getAppHost());
        StandInServer.setDiamonds(SignedIn.start("13800000058", ApiFacade.getAppHost()).getId(), 600);
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        CallDialogManager.getInstance().startCall(callee, "audio", "chat");
        VideoChatDialog screen = screen(null);
        new OtherPhone(callee.getSid()).post("/api/dialogs/response", "id", screen.callData.getId(), "response_type", "accept");
        Waits.until(() -> RtcVideoManager.getInstance().isJoined());

        ShadowSettings.setCanDrawOverlays(true);
        screen.findViewById(R.id.iv_dialog_narrow).performClick();
        IFloatWindow small = FloatWindow.get("floatwindow_call_dialog_tag");
        assertTrue(small.isShowing());
        assertFalse(screen.isShowing());
        assertTrue(RtcVideoManager.getInstance().isJoined());

        small.getView().performClick();
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog().isShowing());
        assertNull(FloatWindow.get("floatwindow_call_dialog_tag"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        CallDialogManager.getInstance().peekVideoDialog().findViewById(R.id.iv_dialog_close).performClick();
        Waits.until(() -> !RtcVideoManager.getInstance().isJoined());
    }

    /** The caller's diamonds can't pay another second: the server ends the call on its report. */
    @Test
    public void callEndsWhenTheBalanceRunsOut() throws Exception {
        User callee = SignedIn.start("13800000059", ApiFacade.getAppHost());
        SignedIn.start("13800000060", ApiFacade.getAppHost());
        Robolectric.buildActivity(Host.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        CallDialogManager.getInstance().startCall(callee, "audio", "chat");
        VideoChatDialog screen = screen(null);
        OtherPhone phone = new OtherPhone(callee.getSid());
        phone.post("/api/dialogs/response", "id", screen.callData.getId(), "response_type", "accept");
        Waits.until(() -> RtcVideoManager.getInstance().isJoined());
        // the callee comes into the channel: the call's timer starts and reports at once
        RtcVideoManager.getInstance().videoEngine.eventListener.onUserJoined(callee.getId(), 0);

        Waits.until(() -> StandInServer.requests().contains("POST /api/dialogs/report"));
        Waits.until(() -> !screen.isShowing());
        assertFalse(RtcVideoManager.getInstance().isJoined());
        assertEquals("close", action(phone, screen));
    }

    private static String action(OtherPhone phone, VideoChatDialog call) {
        try {
            return phone.post("/api/dialogs/detail", "id", call.callData.getId()).getString("action");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the call screen (another than the last one) and its call's id. */
    private static VideoChatDialog screen(VideoChatDialog last) throws Exception {
        Waits.until(() -> CallDialogManager.getInstance().peekVideoDialog() != null
                && CallDialogManager.getInstance().peekVideoDialog() != last);
        VideoChatDialog screen = CallDialogManager.getInstance().peekVideoDialog();
        Waits.until(() -> screen.callData.getId() != null && !screen.callData.getId().isEmpty());
        return screen;
    }
}
