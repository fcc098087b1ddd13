package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import calls.OtherPhone;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;

import java.time.Duration;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiP2pVideoActivity;
import k.i.w.i.m.p2pvideo.P2pVideoWidgetKiwi;
import k.i.w.i.m.p2pvideo.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * 视频交友 on the home tab opens the video dating page with its recommend and nearby tabs, each
 * listing the users who take video dates, each nickname (painted white) on its cover.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class P2pVideoTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void tabsListVideoDaters() throws Exception {
        StandInServer.stop(); // no other test's video daters
        User dater = SignedIn.user();
        new OtherPhone(RuntimeData.getInstance().getSid()).post("/api/users/update", "video_dating_status", "1");
        SignedIn.user();
        Tap.on(MainPage.open().getWindow().getDecorView(), "视频交友");
        KiwiP2pVideoActivity activity = ProfileApp.openNext(KiwiP2pVideoActivity.class);
        P2pVideoWidgetKiwi widget = activity.findViewById(R.id.widget);

        TextView name = Screen.text(activity.getWindow().getDecorView(), dater.getNickname());
        assertEquals(R.id.tv_nickname, name.getId());
        assertOnCover(name);
        assertEquals(2, widget.tabAdapter.getCount());

        View screen = activity.getWindow().getDecorView();
        Tap.on(screen, "附近的人");
        // the pager slides to the tab frame by frame, as the display draws the window
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Waits.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(new Canvas(frame));
            return widget.viewPager.getScrollX() == widget.viewPager.getWidth();
        });
        assertOnCover(Screen.text(widget.tabAdapter.getItem(1).getView(), dater.getNickname()));
    }

    /** The nickname lies on the cover's picture as drawn (not on a band the picture leaves in its view). */
    private static void assertOnCover(TextView name) {
        ImageView cover = ((View) name.getParent()).findViewById(R.id.iv_avatar);
        RectF picture = new RectF(cover.getDrawable().getBounds());
        cover.getImageMatrix().mapRect(picture);
        picture.offset(cover.getLeft() + cover.getPaddingLeft(), cover.getTop() + cover.getPaddingTop());
        assertTrue(picture + " under " + name.getText(),
                picture.contains(name.getLeft(), name.getTop(), name.getRight(), name.getBottom()));
    }
}
