package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import com.app.core.Waits;

import k.i.w.i.m.assemble.activity.KiwiTelriNexActivity;
import k.i.w.i.m.telrinex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** C9: video speed dating asks the server for a match; with nobody online it offers to wait in the background; back leaves the match. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingTest {

    @Test
    public void nobodyOnlineOffersTheBackgroundWait() throws Exception {
        StandInServer.stop();
        SignedIn.user();
        ApiFacade.getAppHost().showNickTag("video");
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<KiwiTelriNexActivity> controller = Robolectric.buildActivity(KiwiTelriNexActivity.class, intent).setup();
        KiwiTelriNexActivity activity = controller.get();

        TextView backend = activity.findViewById(R.id.tv_backend);
        Waits.until(() -> backend.getVisibility() == View.VISIBLE && backend.getText().length() > 0);
        assertEquals("暂无在线用户，请稍后再试", backend.getText().toString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Waits.until(() -> StandInServer.requests().contains("GET /api/dialogs/fast_close"));
        controller.pause().stop().destroy();
    }
}
