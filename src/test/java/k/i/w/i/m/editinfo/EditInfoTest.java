package k.i.w.i.m.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;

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
 * D3: in the profile editor a picked education shows in its row; leaving asks to save, and saving
 * puts it on the server.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class EditInfoTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aPickedEducationIsSavedOnLeaving() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000091", "编辑者");
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity page = ProfileApp.openNext(KiwiEditInfoActivity.class);
        EditInfoWidgetKiwi widget = KiwiEditInfoActivity.widgetOf(page);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        ProfileApp.until(() -> widget.presenter.getProfile() != null);
        int row = 0;
        while (!"学历".equals(widget.presenter.getItem(row).getTitle())) row++;
        list.scrollToPosition(row);
        ProfileApp.click(ProfileApp.row(list, row));
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 2);
        TextView value = ProfileApp.row(list, row).findViewById(R.id.tv_content);
        assertEquals("本科", value.getText().toString());

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.idle();
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("保存", ((TextView) save).getText().toString());
        ProfileApp.click(save);
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals("本科", saved.getEducation());
    }

    /** The nickname editor's answer fills the row; the same name again changes nothing, a new one is saved. */
    @Test
    public void aNewNicknameFromItsEditorIsSaved() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000092", "旧名字");
        ProfileApp.host();
        router.openEditInfo();
        KiwiEditInfoActivity page = ProfileApp.openNext(KiwiEditInfoActivity.class);
        editNickname(page, null);
        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue("nothing changed: no question", page.isFinishing());

        router.openEditInfo();
        KiwiEditInfoActivity again = ProfileApp.openNext(KiwiEditInfoActivity.class);
        assertEquals("新名字", editNickname(again, "新名字"));
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.idle();
        ProfileApp.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        ProfileApp.until(again::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals("新名字", saved.getNickname());
    }

    /** Taps the nickname row, types the name (null: leaves it) and goes back; returns the row's value. */
    private static String editNickname(KiwiEditInfoActivity page, String name) throws Exception {
        ShadowActivity.IntentForResult asked = ProfileApp.tapRow(page, "昵称");
        assertEquals(17, asked.requestCode);
        KiwiNickNameActivity editor = ProfileApp.open(KiwiNickNameActivity.class, asked.intent);
        if (name != null) {
            ((EditText) editor.findViewById(R.id.et_nickname)).setText(name);
        }
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.answer(page, asked, editor);
        return ProfileApp.rowText(page, "昵称");
    }
}
