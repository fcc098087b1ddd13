package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * The profile editor's nickname row opens the nickname editor with the current name; it counts
 * and cuts at the server's limit and hands the trimmed name back to the row. An empty name shows its
 * message and keeps the old one. (The profile editor saving it: EditInfoTest.)
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class NicknameTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void newNameComesBackTrimmedAndEmptyNameShowsItsMessage() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000021", "旧昵称");
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity page = ProfileApp.openNext(KiwiEditInfoActivity.class);

        ShadowActivity.IntentForResult asked = ProfileApp.tapRow(page, "昵称");
        KiwiNickNameActivity screen = ProfileApp.open(KiwiNickNameActivity.class, asked.intent);
        EditText edit = screen.findViewById(R.id.et_nickname);
        assertEquals("旧昵称", edit.getText().toString());
        assertEquals("3/20", ProfileApp.text(screen, R.id.tv_count));
        // the server's upper limit (20) cuts a longer name as it is typed
        edit.setText("一二三四五六七八九十一二三四五六七八九十多余");
        assertEquals("20/20", ProfileApp.text(screen, R.id.tv_count));
        ProfileApp.click(screen, R.id.iv_clear);
        ProfileApp.click(screen, R.id.view_top_left);
        assertTrue(screen.isFinishing());
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("昵称不能为空", ProfileApp.latestToast());
        ProfileApp.answer(page, asked, screen);
        assertEquals("旧昵称", ProfileApp.rowText(page, "昵称"));

        asked = ProfileApp.tapRow(page, "昵称");
        KiwiNickNameActivity again = ProfileApp.open(KiwiNickNameActivity.class, asked.intent);
        ((EditText) again.findViewById(R.id.et_nickname)).setText("  新的昵称 ");
        ProfileApp.click(again, R.id.view_top_left);
        ProfileApp.answer(page, asked, again);
        assertEquals("新的昵称", ProfileApp.rowText(page, "昵称"));
    }
}
