package k.i.w.i.m.assemble.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import calls.Calling;
import calls.Host;
import calls.SignedIn;

import com.app.core.Waits;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.evaluate.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;

import standin.server.StandInServer;

/**
 * N5: after a call the router opens the rating page for it; the caller gives stars, a tag and a
 * word, and the page closes once the server took the rating.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KiwiAnchorEvaluateActivityTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void ratingOfAnAnsweredCallIsSent() throws Exception {
        app.api.BaseUrlRouterActivity router = app.analytics.ApiFacade.getAppHost();
        User callee = SignedIn.start("13800000031", router);
        SignedIn.start("13800000032", router);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AgoraDialog call = Calling.answered(callee, "audio");

        router.showTimePeriod(call.getId());
        Intent intent = shadowOf(host).getNextStartedActivity();
        KiwiAnchorEvaluateActivity page = Robolectric.buildActivity(KiwiAnchorEvaluateActivity.class, intent).setup().get();
        TextView nickname = page.findViewById(R.id.tv_nickname);
        Waits.until(() -> callee.getNickname().equals(nickname.getText().toString()));

        ViewGroup stars = page.findViewById(R.id.ratingBar);
        stars.getChildAt(4).performClick();
        ViewGroup tags = page.findViewById(R.id.recyclerview);
        // the options for the five stars show once the server's list is in
        Waits.until(() -> {
            tags.measure(0, 0);
            tags.layout(0, 0, 1080, 400);
            return tags.getChildCount() == 2;
        });
        tags.getChildAt(0).performClick();
        ((EditText) page.findViewById(R.id.et_content)).setText("很愉快");
        page.findViewById(R.id.tv_commit).performClick();

        Waits.until(() -> StandInServer.requests().contains("POST /api/dialogs/comment"));
        // the page closes a moment after the server took the rating
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(page.isFinishing());
    }
}
