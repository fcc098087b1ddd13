package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import calls.OtherPhone;

import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.p2pvideo.P2pVideoWidgetKiwi;
import k.i.w.i.m.p2pvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Screen;
import testsupport.SignedIn;

/** C7: the video dating page shows its recommend and nearby tabs, the recommend tab the users who take video dates. */
@RunWith(RobolectricTestRunner.class)
public class P2pVideoTest {

    @Test
    public void recommendTabListsVideoDaters() throws Exception {
        User dater = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1");
        SignedIn.user();
        ApiFacade.getAppHost().showAvatarPicker();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<KiwiP2pVideoActivity> controller = Robolectric.buildActivity(KiwiP2pVideoActivity.class, intent).setup();
        KiwiP2pVideoActivity activity = controller.get();
        P2pVideoWidgetKiwi widget = activity.findViewById(R.id.widget);

        TextView name = Screen.text(activity.getWindow().getDecorView(), dater.getNickname());
        assertEquals(R.id.tv_nickname, name.getId());
        assertEquals(2, widget.tabAdapter.getCount());
        controller.pause().stop().destroy();
    }
}
