package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.assemble.activity.KiwiGarvaVexActivity;
import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.garvavex.GarvaVexWidgetKiwi;
import k.i.w.i.m.garvavex.R;
import k.i.w.i.m.p2pvideo.P2pVideoWidgetKiwi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/** A tap on a user of the video dating page opens the video cards of its list; following the one shown follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {

    @Test
    public void followsTheUserShown() throws Exception {
        User other = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1",
                "cover_url", StandInServer.baseUrl() + "/cover.jpg");
        SignedIn.user();
        ApiFacade.getAppHost().openP2pVideo();
        ActivityController<KiwiP2pVideoActivity> dating = Robolectric.buildActivity(KiwiP2pVideoActivity.class, next()).setup();
        ActivityController<KiwiGarvaVexActivity> controller = cardsFrom(dating, other);
        KiwiGarvaVexActivity activity = controller.get();
        GarvaVexWidgetKiwi widget = activity.findViewById(R.id.widget);

        TextView card = Screen.text(activity.getWindow().getDecorView(), other.getNickname());
        View follow = ((View) card.getParent()).findViewById(R.id.iv_follow);
        assertTrue(Screen.shows(follow));
        follow.performClick();
        Waits.until(() -> widget.presenter.getUser(0).isFollowing());
        controller.pause().stop().destroy();
        dating.pause().stop().destroy();
    }

    /** A user with no cover still gets a card of their own: their name, not an unbound card. */
    @Test
    public void showsAUserWithoutACover() throws Exception {
        User other = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1");
        SignedIn.user();
        ApiFacade.getAppHost().openP2pVideo();
        ActivityController<KiwiP2pVideoActivity> dating = Robolectric.buildActivity(KiwiP2pVideoActivity.class, next()).setup();
        ActivityController<KiwiGarvaVexActivity> controller = cardsFrom(dating, other);
        KiwiGarvaVexActivity activity = controller.get();
        Screen.text(activity.getWindow().getDecorView(), other.getNickname());
        controller.pause().stop().destroy();
        dating.pause().stop().destroy();
    }

    /** Taps the user's row in the dating grid: the video cards open, the first card theirs. */
    private static ActivityController<KiwiGarvaVexActivity> cardsFrom(ActivityController<KiwiP2pVideoActivity> dating, User other) throws Exception {
        P2pVideoWidgetKiwi grid = dating.get().findViewById(R.id.widget);
        TextView listed = Screen.text(dating.get().getWindow().getDecorView(), other.getNickname());
        grid.recommendFragment.recyclerView.findContainingItemView(listed).performClick();
        ActivityController<KiwiGarvaVexActivity> controller = Robolectric.buildActivity(KiwiGarvaVexActivity.class, next()).setup();
        GarvaVexWidgetKiwi widget = controller.get().findViewById(R.id.widget);
        assertEquals(other.getId(), widget.presenter.getUser(0).getId());
        return controller;
    }

    private static Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }
}
