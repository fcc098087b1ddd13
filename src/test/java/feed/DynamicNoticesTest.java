package feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.ApiFacade;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.protocol.DynamicListP;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.DynamicComment;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiDynamicNotifyActivity;
import k.i.w.i.m.dynamicnotify.KiwiDynamicNotifyWidget;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** My dynamic notifications list who commented on my dynamic; a reply from there reaches them. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class DynamicNoticesTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheCommentOnMyDynamic() throws Exception {
        String mine = SignedIn.newMobile();
        User me = SignedIn.signIn(mine);
        Dynamic posted = SignedIn.await(cb -> UserApiClient.getInstance().publishDynamic(0, "新发型", "", "", "", "", 0, cb));
        User other = SignedIn.user();
        SignedIn.<DynamicComment>await(cb -> UserApiClient.getInstance().commentDynamic(posted.getId(), String.valueOf(me.getId()), "", "", "好看", cb));
        SignedIn.signIn(mine);

        ApiFacade.getAppHost().openDynamicNotify();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiDynamicNotifyActivity activity = Robolectric.buildActivity(KiwiDynamicNotifyActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView nickname = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_nickname);
        assertEquals(other.getNickname(), nickname.getText().toString());

        // a tap on the comment opens the reply box addressed to its writer, who gets the reply
        ProfileApp.click(list.findViewHolderForAdapterPosition(0).itemView);
        KiwiDynamicNotifyWidget widget = activity.widget;
        assertEquals(View.VISIBLE, widget.chatInput.getVisibility());
        assertEquals("回复@" + other.getNickname(), widget.chatInput.getEtContent().getHint().toString());
        widget.chatInputListener.onSendMessage(0, "谢谢夸奖", "");
        Waits.until(() -> widget.chatInput.getVisibility() == View.GONE);
        SignedIn.signIn(other.getMobile());
        DynamicListP notices = SignedIn.await(cb -> UserApiClient.getInstance().fetchDynamicNotices(new DynamicListP(), cb));
        assertEquals("谢谢夸奖", notices.getNotices().get(0).getMessage());
    }
}
