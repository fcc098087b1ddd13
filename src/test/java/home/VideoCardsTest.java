package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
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
import testsupport.SignedIn;

/** C8: a tap on a user of the video dating page opens the video cards of its list; following the one shown follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {

    @Test
    public void followsTheUserShown() throws Exception {
        User other = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1",
                "cover_url", StandInServer.baseUrl() + "/cover.jpg");
        SignedIn.user();
        ApiFacade.getAppHost().showAvatarPicker();
        ActivityController<KiwiP2pVideoActivity> dating = Robolectric.buildActivity(KiwiP2pVideoActivity.class, next()).setup();
        P2pVideoWidgetKiwi grid = dating.get().findViewById(R.id.widget);
        Waits.until(() -> grid.recommendFragment != null && grid.recommendFragment.presenter != null
                && !grid.recommendFragment.presenter.getUsers3().isEmpty());
        assertEquals(other.getId(), grid.recommendFragment.presenter.getUser3(0).getId());
        RecyclerView users = grid.recommendFragment.recyclerView;
        users.measure(0, 0);
        users.layout(0, 0, 1080, 100000);
        users.findViewHolderForAdapterPosition(0).itemView.performClick();

        ActivityController<KiwiGarvaVexActivity> controller = Robolectric.buildActivity(KiwiGarvaVexActivity.class, next()).setup();
        KiwiGarvaVexActivity activity = controller.get();
        GarvaVexWidgetKiwi widget = activity.findViewById(R.id.widget);
        assertEquals(other.getId(), widget.presenter.getUser(0).getId());

        RecyclerView pages = (RecyclerView) widget.viewPager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        pages.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        Waits.until(() -> widget.presenter.getUser(0).isFollowing());
        controller.pause().stop().destroy();
        dating.pause().stop().destroy();
    }

    private static Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }
}
