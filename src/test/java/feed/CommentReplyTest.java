package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.api.BaseUrlRouterActivity;
import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.dialog.CategorySelectDialog;
import com.app.model.form.UserForm;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiDynamicDetailActivity;
import k.i.w.i.m.dynamicdetail.KiwiDynamicDetailWidget;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CommentReplyTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /** The author taps a comment to reply to its writer (who is told), then deletes it from its menu. */
    @Test
    public void theAuthorRepliesToACommentThenDeletesIt() throws Exception {
        SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        String authorMobile = SignedIn.newMobile();
        ProfileApp.signIn(authorMobile, "作者");
        Dynamic posted = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "看日落", "", "", "", "", 0, cb));
        String fanMobile = SignedIn.newMobile();
        User fan = ProfileApp.signIn(fanMobile, "路人");
        SignedIn.<DynamicComment>await(cb -> UserApiClient.getInstance().commentDynamic(posted.getId(), String.valueOf(fan.getId()), "", "", "真美", cb));
        SignedIn.signIn(authorMobile);

        router.openDynamicDetail(new UserForm(posted.getId(), false));
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiDynamicDetailWidget widget = Robolectric.buildActivity(KiwiDynamicDetailActivity.class, intent).setup().get().widget;
        // the comments come with the page; the user pulls to refresh once the list is laid out
        Waits.until(() -> widget.commentList.presenter.getCommentList().size() == 1 && widget.presenter.getDynamic() != null);
        View page = widget.getRootView();
        page.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 1080, 1920);
        Dynamic shown = widget.presenter.getDynamic();
        DynamicListP loaded = widget.commentList.presenter.commentPage;
        widget.onRefresh(widget.smartRefreshLayout);
        RecyclerView comments = widget.commentList.recyclerView;
        // the refreshed dynamic and comments set its comment count: they land before the reply is sent
        Waits.until(() -> widget.presenter.getDynamic() != shown && widget.commentList.presenter.commentPage != loaded
                && comments.getAdapter() != null && comments.getAdapter().getItemCount() == 1);

        // a tap on another's comment addresses the reply to its writer
        ProfileApp.click(ProfileApp.row(comments, 0));
        assertEquals(fan.getId(), widget.replyTarget.getUser_id());
        assertEquals("回复@" + fan.getNickname(), widget.chatInput.getEtContent().getHint().toString());
        widget.chatInputCallback.onSendMessage(0, "谢谢", "");
        Waits.until(() -> "2".equals(widget.presenter.getDynamic().getComment_num()));
        assertNull(widget.replyTarget);

        // a long press opens the author's menu: reply, delete, cancel
        ProfileApp.row(comments, 0).performLongClick();
        ProfileApp.idle();
        CategorySelectDialog menu = (CategorySelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView items = menu.findViewById(R.id.recyclerview);
        assertEquals(3, items.getAdapter().getItemCount());
        View delete = ProfileApp.row(items, 1);
        assertEquals("删除", ((TextView) delete.findViewById(R.id.tv_name)).getText().toString());
        ProfileApp.click(delete);
        Waits.until(() -> "1".equals(widget.presenter.getDynamic().getComment_num()));

        // the replied-to user finds the reply among the notices
        SignedIn.signIn(fanMobile);
        DynamicListP notices = SignedIn.await(cb -> UserApiClient.getInstance().fetchDynamicNotices(new DynamicListP(), cb));
        assertEquals("谢谢", notices.getNotices().get(0).getMessage());
    }

    /** One the author has blacklisted gets the server's refusal of a comment; nothing is counted. */
    @Test
    public void aBlockedUsersCommentIsRefused() throws Exception {
        SignedIn.server();
        BaseUrlRouterActivity router = ApiFacade.getAppHost();
        String fanMobile = SignedIn.newMobile();
        User fan = ProfileApp.signIn(fanMobile, "路人");
        ProfileApp.signIn(SignedIn.newMobile(), "作者");
        Dynamic posted = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "看日出", "", "", "", "", 0, cb));
        SignedIn.<GeneralResultP>await(cb -> ApiFacade.getWishApi().blackUser(fan.getId(), cb));
        SignedIn.signIn(fanMobile);

        router.openDynamicDetail(new UserForm(posted.getId(), false));
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiDynamicDetailWidget widget = Robolectric.buildActivity(KiwiDynamicDetailActivity.class, intent).setup().get().widget;
        Waits.until(() -> widget.presenter.getDynamic() != null);
        widget.chatInputCallback.onSendMessage(0, "你好", "");
        Waits.until(() -> "对方已将你拉黑".equals(SignedIn.toast()));
        assertEquals("0", widget.presenter.getDynamic().getComment_num());
    }
}
