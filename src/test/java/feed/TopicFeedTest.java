package feed;

import static org.junit.Assert.assertEquals;

import app.analytics.ApiFacade;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.protocol.bean.Dynamic;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiPritaDexDetailsActivity;
import k.i.w.i.m.assemble.activity.KiwiPritaDexListActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** F8: a topic's page, opened from its row of the topic square, lists the dynamics posted under it, not the others. */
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

        // a tap on the topic's row of the topic square opens its page
        ApiFacade.getAppHost().openTopicList();
        KiwiPritaDexListActivity square = ProfileApp.openNext(KiwiPritaDexListActivity.class);
        RecyclerView topics = square.findViewById(R.id.recyclerview);
        Waits.until(() -> topics.getAdapter() != null && topics.getAdapter().getItemCount() == 4);
        ProfileApp.click(ProfileApp.row(topics, 2));
        KiwiPritaDexDetailsActivity activity = ProfileApp.openNext(KiwiPritaDexDetailsActivity.class);

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("红烧肉", content.getText().toString());
    }
}
