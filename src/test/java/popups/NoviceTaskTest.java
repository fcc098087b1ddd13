package popups;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.chat.push.WsMessageHandler;

import calls.Popups;

import com.app.activity.WebActivity;
import com.app.core.Waits;
import com.app.model.protocol.bean.SignIn;
import com.bravatro.assemble.activity.MainActivity;
import com.bravatro.kiwi.R;
import com.bravatro.kiwi.view.taskview.NoviceTaskView;

import k.i.w.i.m.recommend.RecommendFragmentBear;
import k.i.w.i.m.yuanfen.YuanFenTabFragmentBear;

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
