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

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiMineDynamicActivity;
import k.i.w.i.m.assemble.activity.KiwiPicturePreviewActivity;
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

    /** Deleting my newest dynamic, a tap on a picture of the next one, its row not drawn again yet, opens that picture. */
    @Test
    public void pictureOpensAfterTheDynamicAboveIsDeleted() throws Exception {
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "第一条", "", "", "", "feed/one.png", 0, cb));
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "第二条", "", "", "", "", 0, cb));

        ApiFacade.getAppHost().openMineDynamic();
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = shadowOf(app).getNextStartedActivity();
        KiwiMineDynamicActivity activity = Robolectric.buildActivity(KiwiMineDynamicActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        RecyclerView pictures = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_image);
        ProfileApp.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete));
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        Waits.until(() -> list.getAdapter().getItemCount() == 1);

        ProfileApp.click(pictures.getChildAt(0).findViewById(R.id.iv_image));
        assertEquals(KiwiPicturePreviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
