package k.i.w.i.m.subinfo;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.widget.EditText;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiMonologueActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The profile editor's monologue row opens the monologue editor, which hands back the new text
 * on one line; the profile editor saves it, and shows the saved text (and its editor) next time.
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
        User me = ProfileApp.signIn("13800000031", "独白用户");
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity page = ProfileApp.openNext(KiwiEditInfoActivity.class);

        ShadowActivity.IntentForResult asked = ProfileApp.tapRow(page, "内心独白");
        assertEquals(16, asked.requestCode);
        KiwiMonologueActivity screen = ProfileApp.open(KiwiMonologueActivity.class, asked.intent);
        EditText edit = screen.findViewById(R.id.et_monologue);
        edit.setText(" 喜欢旅行\n也喜欢音乐 ");
        assertEquals("12/100", ProfileApp.text(screen, R.id.tv_count));
        ProfileApp.click(screen, R.id.view_top_left);
        ProfileApp.answer(page, asked, screen);
        assertEquals("喜欢旅行也喜欢音乐", ProfileApp.rowText(page, "内心独白"));

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.idle();
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals("喜欢旅行也喜欢音乐", saved.getMonologue());

        router.openEditInfo();
        KiwiEditInfoActivity again = ProfileApp.openNext(KiwiEditInfoActivity.class);
        assertEquals("喜欢旅行也喜欢音乐", ProfileApp.rowText(again, "内心独白"));
        asked = ProfileApp.tapRow(again, "内心独白");
        KiwiMonologueActivity editor = ProfileApp.open(KiwiMonologueActivity.class, asked.intent);
        assertEquals("9/100", ProfileApp.text(editor, R.id.tv_count));
        // emptied, it hands back an empty text (the nickname editor would keep the old one): the row is unset
        ((EditText) editor.findViewById(R.id.et_monologue)).setText("  \n ");
        ProfileApp.click(editor, R.id.view_top_left);
        ProfileApp.answer(again, asked, editor);
        assertEquals("未设置", ProfileApp.rowText(again, "内心独白"));
    }
}
