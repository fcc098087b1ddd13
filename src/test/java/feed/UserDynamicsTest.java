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
import com.app.model.protocol.bean.User;

import app.user.form.RingPopupForm;

import k.i.w.i.m.assemble.activity.UserDynamicActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** F6: a user's dynamics page lists that user's posts under their name, not the viewer's own. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDynamicsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheUsersDynamics() throws Exception {
        User author = SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "作者的动态", "", "", "", "", 0, cb));
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "我的动态", "", "", "", "", 0, cb));

        RingPopupForm form = new RingPopupForm();
        form.setUserid(author.getId());
        form.setNickName(author.getNickname());
        ApiFacade.getAppHost().showPaymentPage(form);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        UserDynamicActivity activity = Robolectric.buildActivity(UserDynamicActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Waits.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView content = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content);
        assertEquals("作者的动态", content.getText().toString());
        TextView title = activity.findViewById(R.id.txt_top_center);
        assertEquals(author.getNickname(), title.getText().toString());
    }
}
