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

import k.i.w.i.m.assemble.activity.KiwiMineDynamicActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** My dynamics lists what I published, the newest first. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MyDynamicsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsMyDynamics() throws Exception {
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "第一条", "", "", "", "", 0, cb));
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "第二条", "", "", "", "", 0, cb));

        ApiFacade.getAppHost().openMineDynamic();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiMineDynamicActivity activity = Robolectric.buildActivity(KiwiMineDynamicActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("第二条", content.getText().toString());
    }
}
