package k.i.w.i.m.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiFeedBackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/**
 * A feedback with its type, text and a screenshot goes to the server (the screenshot uploaded
 * first), shows the server's thanks and closes; too short a text shows its message.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class FeedbackTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void feedbackIsSentAndThanked() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000061", "反馈用户");

        router.toFeedback();
        KiwiFeedBackActivity page = ProfileApp.openNext(KiwiFeedBackActivity.class);
        RecyclerView types = page.findViewById(R.id.recyclerview_type);
        assertEquals(5, types.getAdapter().getItemCount());
        assertTrue(ProfileApp.row(types, 0).findViewById(R.id.tv_type).isSelected());
        ProfileApp.click(ProfileApp.row(types, 1));
        assertTrue(ProfileApp.row(types, 1).findViewById(R.id.tv_type).isSelected());
        assertEquals("0/3", ProfileApp.text(page, R.id.tv_image_number));

        EditText text = page.findViewById(R.id.et_feedback);
        text.setText("闪退了");
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("内容不能少于8个字", ProfileApp.latestToast());

        // The grid's last slot opens the picker.
        RecyclerView images = page.findViewById(R.id.recyclerview_image);
        ProfileApp.click(ProfileApp.row(images, 0));
        ProfileApp.pick(page, 15, ProfileApp.photo("screenshot"));
        assertEquals("1/3", ProfileApp.text(page, R.id.tv_image_number));

        text.setText("打开消息页面时程序闪退了两次");
        ProfileApp.click(page, R.id.tv_commit);
        ProfileApp.until(() -> "提交成功，感谢你的反馈".equals(ProfileApp.latestToast()));
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        assertTrue(page.isFinishing());
        assertTrue(StandInServer.requests().contains("POST /api/feedbacks/create"));
    }
}
