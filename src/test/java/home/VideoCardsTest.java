package home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.analytics.ApiFacade;
import app.analytics.ServiceFactory;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.UserListP;
import com.app.model.protocol.bean.User;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.assemble.activity.KiwiGarvaVexActivity;
import k.i.w.i.m.garvavex.GarvaVexWidgetKiwi;
import k.i.w.i.m.garvavex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** C8: the video cards page shows the users a list handed it; following the one shown follows them on the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoCardsTest {

    @Test
    public void followsTheUserShown() throws Exception {
        User other = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "cover_url", StandInServer.baseUrl() + "/cover.jpg");
        SignedIn.user();
        // the other user's row of a list, handed on as a list's item click does (NightFragmentBear.openChat),
        // then AppRouter.showNotification
        UserListP page = SignedIn.await(cb -> ApiFacade.getLiveFightApi().searchUserList("/api/user_search/recommend", new UserListP(), cb));
        UserListP list = new UserListP();
        List<User> users = new ArrayList<>();
        for (User user : page.getUsers()) {
            if (user.getId() == other.getId()) {
                users.add(user);
            }
        }
        list.setUsers(users);
        list.setApiUrl("/api/user_search/recommend");
        ApiFacade.getAppHost().putUserList("NightFragmentBear", list);
        ServiceFactory.userApi().putStorage("user_list_key", "NightFragmentBear");
        ApiFacade.getAppHost().showNotification();
        Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        ActivityController<KiwiGarvaVexActivity> controller = Robolectric.buildActivity(KiwiGarvaVexActivity.class, intent).setup();
        KiwiGarvaVexActivity activity = controller.get();
        GarvaVexWidgetKiwi widget = activity.findViewById(R.id.widget);
        assertEquals(other.getId(), widget.presenter.getUser(0).getId());

        RecyclerView pages = (RecyclerView) widget.viewPager.getChildAt(0);
        pages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 1080, 1920);
        pages.getChildAt(0).findViewById(R.id.iv_follow).performClick();
        Waits.until(() -> widget.presenter.getUser(0).isFollowing());
        controller.pause().stop().destroy();
    }
}
