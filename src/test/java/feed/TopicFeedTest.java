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
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.PritaDex;

import k.i.w.i.m.assemble.activity.KiwiPritaDexDetailsActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** F8: a topic's page lists the dynamics posted under it, not the others. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicFeedTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheTopicsDynamics() throws Exception {
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(3, "红烧肉", "", "", "", "", 0, cb));
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(4, "到海边了", "", "", "", "", 0, cb));

        PritaDex topic = new PritaDex();
        topic.setId(3);
        topic.setName("美食分享");
        ApiFacade.getAppHost().openTopicDetail(topic);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiPritaDexDetailsActivity activity = Robolectric.buildActivity(KiwiPritaDexDetailsActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("红烧肉", content.getText().toString());
    }
}
