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
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import k.i.w.i.m.assemble.activity.KiwiTelriNexActivity;
import k.i.w.i.m.telrinex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * Video speed dating, from the home tab's top menu, asks the server for a match; with nobody online it offers to
 * wait in the background; back leaves the match. With someone online, the audio match's page names who waits.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingTest {

    @Test
    public void nobodyOnlineOffersTheBackgroundWait() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.appMenu("home_top_nav", "视频速配", "app://dialogs/fast?type=video", "");
        SignedIn.user();
        HomePage page = new HomePage();
        ActivityController<KiwiTelriNexActivity> controller = fromTopMenu(page, "视频速配");
        KiwiTelriNexActivity activity = controller.get();

        TextView backend = activity.findViewById(R.id.tv_backend);
        Waits.until(() -> backend.getVisibility() == View.VISIBLE && backend.getText().length() > 0);
        assertEquals("暂无在线用户，请稍后再试", backend.getText().toString());

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Waits.until(() -> StandInServer.requests().contains("GET /api/dialogs/fast_close"));
        controller.pause().stop().destroy();
        page.close();
    }

    /** Audio speed dating with another user online: the matching page's scrolling line names who waits to be matched. */
    @Test
    public void matchingPageNamesWhoWaits() throws Exception {
        StandInServer.stop();
        SignedIn.server();
        StandInServer.appMenu("home_top_nav", "语音速配", "app://dialogs/fast?type=audio", "");
        User other = SignedIn.user();
        AtomicBoolean open = new AtomicBoolean(); // the other user's phone, online on its socket
        WebSocket online = new OkHttpClient().newWebSocket(new Request.Builder()
                .url(StandInServer.baseUrl().replace("http", "ws") + "/ws?sid=" + RuntimeData.getInstance().getSid()).build(),
                new WebSocketListener() {
                    @Override
                    public void onOpen(WebSocket webSocket, Response response) {
                        open.set(true);
                    }
                });
        Waits.until(open::get);
        SignedIn.user();
        HomePage page = new HomePage();
        ActivityController<KiwiTelriNexActivity> controller = fromTopMenu(page, "语音速配");

        TextView line = Screen.text(controller.get().getWindow().getDecorView(), "正在等待匹配");
        assertEquals(other.getNickname() + "正在等待匹配", line.getText().toString());
        controller.pause().stop().destroy();
        online.close(1000, null);
        page.close();
    }

    /** The home tab's top menu, tapped where the user sees it: the matching page it opens. */
    private static ActivityController<KiwiTelriNexActivity> fromTopMenu(HomePage page, String title) throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        TextView menu = Screen.text(page.controller.get().getWindow().getDecorView(), title);
        ((RecyclerView) page.home.topMenuPager.getChildAt(0)).findContainingItemView(menu).performClick();
        AtomicReference<Intent> intent = new AtomicReference<>();
        Waits.until(() -> {
            Intent next = shadowOf(application).getNextStartedActivity();
            if (next != null && KiwiTelriNexActivity.class.getName().equals(next.getComponent().getClassName())) {
                intent.set(next);
            }
            return intent.get() != null;
        });
        return Robolectric.buildActivity(KiwiTelriNexActivity.class, intent.get()).setup();
    }
}
