package popups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Popups;

import com.app.activity.WebActivity;
import com.app.core.Waits;
import com.app.model.protocol.bean.SignIn;
import com.app.model.protocol.bean.User;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.taskview.NoviceTaskView;

import k.i.w.i.m.recommend.RecommendFragmentBear;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** The home page's newbie strip shows the user's first tasks, follows the server's word when one is done, and opens the tasks page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NoviceTaskTest {
    @After
    public void stop() {
        WsMessageHandler.getInstance().stopConnection();
        StandInServer.stop();
    }

    @Test
    public void stripFollowsTheTasksDone() throws Exception {
        Popups.start();
        SignedIn.user();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        YuanFenTabFragmentBear home = (YuanFenTabFragmentBear) controller.get().currentMenu.getFragment();
        Waits.until(() -> recommend(home) != null && strip(recommend(home)) != null);
        NoviceTaskView strip = strip(recommend(home));
        assertEquals(3, strip.adapter.getItemCount());
        Waits.until(() -> "新人任务 0/3".equals(strip.titleView.getText().toString()));
        assertEquals("每日签到", task(strip, 1).getText().toString());

        // signing in today: the server tells the page, the strip shows the task done
        SignIn signed = SignedIn.await(cb -> ApiFacade.getWishApi().signIn(cb));
        assertEquals(0, signed.getError());
        Waits.until(() -> strip(recommend(home)) != null
                && "新人任务 1/3".equals(strip(recommend(home)).titleView.getText().toString()));
        NoviceTaskView done = strip(recommend(home));
        assertEquals("已完成", task(done, 1).getText().toString());

        task(done, 0).performClick();
        Intent page = Shadows.shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void stripKeepsTheNewestTitleWhenAnOlderIconLoadsLate() throws Exception {
        Popups.start();
        User me = SignedIn.user();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        WsMessageHandler.getInstance().connectIfLoggedIn();
        Waits.until(() -> WsMessageHandler.getInstance().isConnected());
        YuanFenTabFragmentBear home = (YuanFenTabFragmentBear) controller.get().currentMenu.getFragment();
        Waits.until(() -> recommend(home) != null && strip(recommend(home)) != null);

        // the first title's icon comes from a slow host, which answers once the second title shows
        try (ServerSocket iconHost = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            Socket[] asked = new Socket[1];
            new Thread(() -> {
                try {
                    asked[0] = iconHost.accept();
                } catch (IOException e) {
                    // the test ends the host
                }
            }).start();
            String icon = "http://127.0.0.1:" + iconHost.getLocalPort() + "/icon.png";
            StandInServer.push(me.getId(), "interaction", List.of(tasks("新人任务 <img src=\"" + icon + "\" width=\"20\" height=\"20\"> 1/3")));
            Waits.until(() -> asked[0] != null);
            StandInServer.push(me.getId(), "interaction", List.of(tasks("新人任务 2/3")));
            Waits.until(() -> strip(recommend(home)) != null
                    && "新人任务 2/3".equals(strip(recommend(home)).titleView.getText().toString()));

            asked[0].getOutputStream().write("HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
            asked[0].close();
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("新人任务 2/3", strip(recommend(home)).titleView.getText().toString());
        }
        controller.pause().stop().destroy();
    }

    /** The server's word on the newbie strip, with the given title. */
    private static Map<String, Object> tasks(String title) {
        return Map.of("action", "newbie_task_info", "newbie_task_info", Map.of("title", title, "bg_color", "#FFF6DD",
                "tasks", List.of(Map.of("code_text", "上传头像", "status", "incomplete", "amount", "+10钻石",
                        "icon_url", "", "client_url", "url://m/tasks?refresh=1"))));
    }

    private static RecommendFragmentBear recommend(YuanFenTabFragmentBear home) {
        if (home.pagerAdapter == null) {
            return null;
        }
        for (Fragment f : home.pagerAdapter.getFragments()) {
            if (f instanceof RecommendFragmentBear && f.getView() != null) {
                return (RecommendFragmentBear) f;
            }
        }
        return null;
    }

    /** The list's first row, the strip, once it is on screen. */
    private static NoviceTaskView strip(RecommendFragmentBear recommend) {
        android.view.View row = recommend.recyclerView.getLayoutManager().findViewByPosition(0);
        NoviceTaskView strip = row == null ? null : row.findViewById(R.id.novice_task_view);
        return strip != null && Screen.shows(strip) ? strip : null;
    }

    /** A task's status once its cell is on screen. */
    private static TextView task(NoviceTaskView strip, int position) throws InterruptedException {
        Waits.until(() -> strip.recyclerView.findViewHolderForAdapterPosition(position) != null
                && Screen.shows(strip.recyclerView.findViewHolderForAdapterPosition(position).itemView));
        return strip.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_enter_status);
    }
}
