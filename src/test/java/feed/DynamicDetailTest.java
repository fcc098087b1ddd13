package feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.ApiFacade;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.form.UserForm;
import com.app.model.protocol.bean.Dynamic;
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

import standin.server.StandInServer;
import testsupport.SignedIn;

/** A dynamic's detail shows it; a comment sent from its input is counted on it; a like lists me under its likes. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DynamicDetailTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void showsTheDynamicAndTakesACommentAndALike() throws Exception {
        SignedIn.user();
        Dynamic posted = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "在看海", "", "", "", "", 0, cb));
        User me = SignedIn.user();

        ApiFacade.getAppHost().openDynamicDetail(new UserForm(posted.getId(), false));
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiDynamicDetailActivity activity = Robolectric.buildActivity(KiwiDynamicDetailActivity.class, intent).setup().get();
        KiwiDynamicDetailWidget widget = activity.widget;

        RecyclerView post = widget.recyclerView;
        Waits.until(() -> post.getAdapter() != null && post.getAdapter().getItemCount() == 1);
        post.measure(0, 0);
        post.layout(0, 0, 1080, 1920);
        TextView content = post.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("在看海", content.getText().toString());

        widget.chatInputCallback.onSendMessage(0, "真好看", "");
        // the server's reply counts it on the dynamic the page shows
        Waits.until(() -> "1".equals(widget.presenter.getDynamic().getComment_num()));

        ProfileApp.click(ProfileApp.row(post, 0).findViewById(R.id.rl_like));
        Waits.until(() -> "1".equals(widget.presenter.getDynamic().getLike_num()));
        assertEquals("1", ((TextView) ProfileApp.row(post, 0).findViewById(R.id.tv_like)).getText().toString());
        widget.viewPager.setCurrentItem(1);
        RecyclerView likes = widget.likeList.recyclerView;
        Waits.until(() -> likes.getAdapter() != null && likes.getAdapter().getItemCount() == 1);
        TextView liker = ProfileApp.row(likes, 0).findViewById(R.id.tv_nickname);
        assertEquals(me.getNickname(), liker.getText().toString());
        assertEquals("1", widget.presenter.getDynamic().getLike_num()); // the like page's count
    }
}
