package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.analytics.ApiFacade;

import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

/**
 * D4: the nickname editor opens with the current name, hands the new one back to the profile editor,
 * which saves it; the saved name is what the editor shows next time. An empty name shows its message
 * and keeps the old one.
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
    public void newNameIsSavedAndEmptyNameShowsItsMessage() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000021", "旧昵称");
        UserOptionP options = ProfileApp.call(cb -> ApiFacade.getWishApi().loadUserOption(null, cb));

        // The profile editor's nickname row.
        ProfileApp.host();
        router.showOptionDialog(options, "旧昵称");
        KiwiNickNameActivity screen = ProfileApp.openNext(KiwiNickNameActivity.class);
        EditText edit = screen.findViewById(R.id.et_nickname);
        assertEquals("旧昵称", edit.getText().toString());
        assertEquals("3/20", ProfileApp.text(screen, R.id.tv_count));
        // the server's upper limit (20) cuts a longer name as it is typed
        edit.setText("一二三四五六七八九十一二三四五六七八九十多余");
        assertEquals("20/20", ProfileApp.text(screen, R.id.tv_count));

        edit.setText("  新的昵称 ");
        ProfileApp.click(screen, R.id.view_top_left);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String nickname = shadowOf(screen).getResultIntent().getStringExtra("str");
        assertEquals("新的昵称", nickname);

        // The profile editor saves what came back.
        Hashtable<String, String> form = new Hashtable<>();
        form.put("nickname", nickname);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().submitUserForm(form, cb));
        assertTrue(saved.getError_reason(), saved.isErrorNone());
        User me = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals("新的昵称", me.getNickname());

        // Next time the editor shows the saved name; emptying it shows the message and keeps it.
        router.showOptionDialog(options, me.getNickname());
        KiwiNickNameActivity again = ProfileApp.openNext(KiwiNickNameActivity.class);
        assertEquals("新的昵称", ((EditText) again.findViewById(R.id.et_nickname)).getText().toString());
        ProfileApp.click(again, R.id.iv_clear);
        ProfileApp.click(again, R.id.view_top_left);
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("昵称不能为空", ProfileApp.latestToast());
        assertEquals("新的昵称", shadowOf(again).getResultIntent().getStringExtra("str"));
    }
}
