package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import java.util.Hashtable;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiMonologueActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import standin.server.StandInServer;

/**
 * D5: the monologue editor opens with the current text, hands back the new one on one line, the
 * profile editor saves it, and the editor shows the saved text next time.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class MonologueTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void newTextIsSavedAndShownNextTime() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000031", "独白用户");

        ProfileApp.host();
        router.showFilter("你好");
        KiwiMonologueActivity screen = ProfileApp.openNext(KiwiMonologueActivity.class);
        EditText edit = screen.findViewById(R.id.et_monologue);
        assertEquals("你好", edit.getText().toString());
        assertEquals("2/100", ProfileApp.text(screen, R.id.tv_count));

        edit.setText(" 喜欢旅行\n也喜欢音乐 ");
        assertEquals("12/100", ProfileApp.text(screen, R.id.tv_count));
        ProfileApp.click(screen, R.id.view_top_left);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        String monologue = shadowOf(screen).getResultIntent().getStringExtra("str");
        assertEquals("喜欢旅行也喜欢音乐", monologue);

        Hashtable<String, String> form = new Hashtable<>();
        form.put("monologue", monologue);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().submitUserForm(form, cb));
        assertTrue(saved.getError_reason(), saved.isErrorNone());
        User me = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(null, null, cb));
        assertEquals("喜欢旅行也喜欢音乐", me.getMonologue());

        router.showFilter(me.getMonologue());
        KiwiMonologueActivity again = ProfileApp.openNext(KiwiMonologueActivity.class);
        assertEquals("喜欢旅行也喜欢音乐", ((EditText) again.findViewById(R.id.et_monologue)).getText().toString());
        assertEquals("9/100", ProfileApp.text(again, R.id.tv_count));

        // emptied, it hands back an empty text (the nickname editor would keep the old one)
        ((EditText) again.findViewById(R.id.et_monologue)).setText("  \n ");
        ProfileApp.click(again, R.id.view_top_left);
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("str"));
    }
}
