package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import app.api.UserApiClient;

import com.app.core.Waits;
import com.app.model.protocol.bean.Dynamic;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiChatActivity;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;
import k.i.w.i.m.assemble.activity.UserDynamicActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * A user's dynamics page, reached from the feed tab through the author's profile (its accost
 * icon drawn, the WebP placeholder), lists that user's posts under their name, not the viewer's
 * own; its gift button opens the gift panel below the list, its 搭讪 greets the author and its 私信
 * opens the author's chat. Text and images as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserDynamicsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void listsTheUsersDynamics() throws Exception {
        User author = SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "作者的动态", "", "", "", "", 0, cb));
        SignedIn.user();
        SignedIn.<Dynamic>await(cb -> UserApiClient.getInstance().publishDynamic(0, "我的动态", "", "", "", "", 0, cb));

        // the feed tab's row of the author's post: its avatar opens the author's profile
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "动态");
        View row = Screen.text(main, "作者的动态");
        while (row.findViewById(k.i.w.i.m.dynamiclist.R.id.iv_avatar) == null) {
            row = (View) row.getParent();
        }
        View avatar = row.findViewById(k.i.w.i.m.dynamiclist.R.id.iv_avatar);
        assertEquals(true, Screen.shows(avatar));
        ProfileApp.click(avatar);
        KiwiUserDetailActivity profile = ProfileApp.open(KiwiUserDetailActivity.class, next());
        View page = profile.getWindow().getDecorView();
        Screen.text(page, author.getNickname());

        // the accost button's animation placeholder draws (a WebP the animation decoder reads)
        ImageView accost = profile.findViewById(app.userdetail.R.id.iv_accost);
        Waits.until(() -> Screen.shows(accost) && centre(accost) == 0xFFFF6A8C);

        // the profile's dynamics row opens the author's dynamics
        View dynamics = profile.findViewById(app.userdetail.R.id.ll_dynamic);
        Waits.until(() -> {
            dynamics.requestRectangleOnScreen(new Rect(0, 0, dynamics.getWidth(), dynamics.getHeight()), true);
            return Screen.shows(dynamics);
        });
        ProfileApp.click(dynamics);
        UserDynamicActivity activity = ProfileApp.open(UserDynamicActivity.class, next());
        View screen = activity.getWindow().getDecorView();
        Screen.text(screen, author.getNickname());
        Screen.text(screen, "作者的动态");
        assertNull(Screen.find(screen, "我的动态"));
        assertNull("the gift panel shows before its button is tapped", Screen.find(screen, "赠送"));

        Tap.on(screen, "送礼物");
        Screen.text(screen, "赠送");
        Screen.text(screen, "作者的动态");

        // 搭讪 greets the author (the server's accost), 私信 opens the author's chat
        Tap.on(screen, "搭讪");
        Waits.until(() -> "打招呼成功".equals(ProfileApp.latestToast()));
        Tap.on(screen, "私信");
        KiwiChatActivity chat = ProfileApp.open(KiwiChatActivity.class, next());
        Screen.text(chat.getWindow().getDecorView(), author.getNickname());
    }

    private static android.content.Intent next() {
        return shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    }

    /** The colour at the middle of what the view draws. */
    private static int centre(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot.getPixel(view.getWidth() / 2, view.getHeight() / 2);
    }
}
