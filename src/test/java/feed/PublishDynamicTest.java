package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import app.analytics.ApiFacade;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;



import k.i.w.i.m.assemble.activity.KiwiCreateDynamicActivity;
import k.i.w.i.m.dynamiclist.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** F3: publishing a dynamic of text alone is refused with the page's own message; nothing is sent. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PublishDynamicTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void textWithoutPicturesShowsTheMessage() throws Exception {
        SignedIn.user();

        ApiFacade.getAppHost().openCreateDynamic(null);
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        KiwiCreateDynamicActivity activity = Robolectric.buildActivity(KiwiCreateDynamicActivity.class, intent).setup().get();
        EditText content = activity.findViewById(R.id.et_content);
        content.setText("今天天气很好");

        activity.findViewById(R.id.view_top_right).performClick();
        assertEquals("发动态需图片哦～", SignedIn.toast());
        assertFalse(StandInServer.requests().stream().anyMatch(r -> r.startsWith("POST /api/feeds/create")));
    }
}
