package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.app.core.Waits;

import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.assemble.activity.KiwiTelriNexActivity;
import k.i.w.i.m.telrinex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** C9: video speed dating, from the home tab's top menu, asks the server for a match; with nobody online it offers to wait in the background; back leaves the match. */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingTest {

    @Test
    public void nobodyOnlineOffersTheBackgroundWait() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.appMenu("home_top_nav", "视频速配", "app://dialogs/fast?type=video", "");
        SignedIn.user();
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // the home tab's top menu, tapped where the user sees it
        HomePage page = new HomePage();
        TextView menu = Screen.text(page.controller.get().getWindow().getDecorView(), "视频速配");
        ((RecyclerView) page.home.topMenuPager.getChildAt(0)).findContainingItemView(menu).performClick();
        AtomicReference<Intent> intent = new AtomicReference<>();
        Waits.until(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && KiwiTelriNexActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent.set(next);
            }
            return intent.get() != null;
        });
        ActivityController<KiwiTelriNexActivity> controller = Robolectric.buildActivity(KiwiTelriNexActivity.class, intent.get()).setup();
        KiwiTelriNexActivity activity = controller.get();

        TextView backend = activity.findViewById(R.id.tv_backend);
        Waits.until(() -> backend.getVisibility() == View.VISIBLE && backend.getText().length() > 0);
        assertEquals("暂无在线用户，请稍后再试", backend.getText().toString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Waits.until(() -> StandInServer.requests().contains("GET /api/dialogs/fast_close"));
        controller.pause().stop().destroy();
        page.close();
    }
}
