package k.i.w.i.m.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.form.UserForm;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiReportActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.chat.ChatWidgetBear;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;
import testsupport.Screen;

/**
 * A report of a user with its reason, text and a screenshot goes to the server (screenshot
 * uploaded first), shows the server's answer, and with "block too" on the user lands on the
 * blacklist; a 1:1 chat's report link opens the report of its other user. A screenshot that fails
 * to upload stops the report.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class ReportTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void reportIsSentAndAnswered() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000071", "被举报的人");
        ProfileApp.signIn("13800000072", "举报人");

        // The profile page's action sheet's "report" item.
        ProfileApp.host();
        router.openUserDetail(other.getId());
        KiwiUserDetailActivity profile = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> profile.widget.presenter.getCurrentUser() != null);
        ProfileApp.click(profile, R.id.iv_more);
        androidx.recyclerview.widget.RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        assertEquals("举报", ((TextView) ProfileApp.row(actions, 1).findViewById(R.id.tv_name)).getText().toString());
        ProfileApp.click(ProfileApp.row(actions, 1));
        KiwiReportActivity page = ProfileApp.openNext(KiwiReportActivity.class);

        ViewGroup reasons = page.findViewById(R.id.tfl_tag_view);
        assertEquals(5, reasons.getChildCount());
        assertEquals("骚扰谩骂", ((TextView) reasons.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        ProfileApp.click(reasons.getChildAt(1));
        assertTrue(((ViewGroup) page.findViewById(R.id.tfl_tag_view)).getChildAt(1).findViewById(R.id.tv_content).isSelected());

        ((EditText) page.findViewById(R.id.et_explain)).setText("私信里一直骂人");
        assertEquals("7/50", ProfileApp.text(page, R.id.tv_explain_length));
        androidx.recyclerview.widget.RecyclerView images = page.findViewById(R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(images, 0));
        ProfileApp.pick(page, 15, ProfileApp.photo("evidence"));
        assertEquals("1/4", ProfileApp.text(page, R.id.tv_report_image_number));

        ProfileApp.click(page, R.id.tv_report);
        ProfileApp.until(() -> "举报成功，我们会尽快处理".equals(ProfileApp.latestToast()));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("IS_BLACK", false));

        UserListP blacklist = ProfileApp.call(cb -> ApiFacade.getWishApi().fetchBlackList(null, cb));
        assertEquals(other.getId(), blacklist.getUsers().get(0).getId());
    }

    /** The report link over a 1:1 chat (the server's complain_url) opens the report of the chat's other user. */
    @Test
    public void theChatsReportLinkReportsTheOtherUser() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000074", "聊天对象");
        ProfileApp.signIn("13800000075", "聊天者");
        ProfileApp.host();
        UserForm form = new UserForm();
        form.userid = other.getId();
        router.openChat(form);
        KiwiChatActivity chat = ProfileApp.openNext(KiwiChatActivity.class);
        ChatWidgetBear widget = chat.findViewById(R.id.widget);
        ProfileApp.until(() -> widget.chatPresenter.getTargetUser() != null);
        View link = chat.findViewById(R.id.tv_p2p_chat_tip);
        ProfileApp.until(() -> Screen.shows(link));
        ProfileApp.click(link);
        KiwiReportActivity page = ProfileApp.openNext(KiwiReportActivity.class);
        Screen.text(page.getWindow().getDecorView(), "骚扰谩骂");
        ProfileApp.click(page, R.id.tv_report);
        ProfileApp.until(() -> "举报成功，我们会尽快处理".equals(ProfileApp.latestToast()));
    }

    /** The picked screenshot is gone from the phone when the report is sent: its upload fails, the page says so and sends nothing. */
    @Test
    public void aReportWhoseScreenshotFailsToUploadIsNotSent() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000076", "被举报的人");
        ProfileApp.signIn("13800000077", "举报人");
        ProfileApp.host();
        UserForm form = new UserForm();
        form.userid = other.getId();
        router.openReport(form);
        KiwiReportActivity page = ProfileApp.openNext(KiwiReportActivity.class);
        ProfileApp.click(ProfileApp.row(page.findViewById(R.id.recyclerview), 0));
        String screenshot = ProfileApp.photo("evidence");
        ProfileApp.pick(page, 15, screenshot);
        assertTrue(new java.io.File(screenshot).delete());

        ProfileApp.click(page, R.id.tv_report);
        ProfileApp.until(() -> ProfileApp.latestToast() != null);
        Thread.sleep(500);
        ProfileApp.settled();
        assertEquals("上传失败", ProfileApp.latestToast());
        assertFalse(StandInServer.requests().contains("POST /api/friends/complain"));
        assertFalse(page.isFinishing());
    }

    /** A family is reported without the block row (its switch off): nothing is blacklisted. */
    @Test
    public void aFamilyReportBlocksNoOne() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000073", "家族举报人");
        ProfileApp.host();
        UserForm form = new UserForm();
        form.setFrom("report_family");
        form.setFamily_id("12");
        router.openReport(form);
        KiwiReportActivity page = ProfileApp.openNext(KiwiReportActivity.class);
        assertEquals(android.view.View.GONE, page.findViewById(R.id.rl_black).getVisibility());

        ProfileApp.click(page, R.id.tv_report);
        ProfileApp.until(() -> "举报成功，我们会尽快处理".equals(ProfileApp.latestToast()));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
        assertFalse(shadowOf(page).getResultIntent().getBooleanExtra("IS_BLACK", true));
        UserListP blacklist = ProfileApp.call(cb -> ApiFacade.getWishApi().fetchBlackList(null, cb));
        assertTrue(blacklist.getUsers() == null || blacklist.getUsers().isEmpty());
    }
}
