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

import k.i.w.i.m.assemble.activity.KiwiPritaDexListActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** The topic square lists the server's topics with how many have posted in each. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TopicSquareTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTopicsWithTheirPosters() throws Exception {
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(2, "早餐", "", "", "", "", 0, cb));

        ApiFacade.getAppHost().openTopicList();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiPritaDexListActivity activity = Robolectric.buildActivity(KiwiPritaDexListActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView name = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_name);
        TextView num = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_num);
        assertEquals("我的日常", name.getText().toString());
        assertEquals("1人参与", num.getText().toString());
    }
}
