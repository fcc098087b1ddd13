package k.i.w.i.m.editinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import k.i.w.i.m.assemble.activity.KiwiMyAlbumActivity;
import k.i.w.i.m.assemble.activity.KiwiNickNameActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * In the profile editor a picked education and height show in their rows; leaving asks to
 * save, and saving puts them on the server, where the editor opened again shows them. The editor
 * opened from the main page shows the avatar row by its label, and tapping it offers an upload; the
 * empty album row's add tile opens the album page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        ProfileApp.click(row(page, "学历"));
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 2);
        Screen.text(row(page, "学历"), "本科");
        ProfileApp.click(row(page, "身高"));
        ProfileApp.pickInWheel(ShadowDialog.getLatestDialog(), 12);
        Screen.text(row(page, "身高"), "162cm");

        page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.idle();
        View save = ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm);
        assertEquals("保存", ((TextView) save).getText().toString());
        ProfileApp.click(save);
        ProfileApp.until(page::isFinishing);
        User saved = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(me.getId() + "", "", cb));
        assertEquals("本科", saved.getEducation());

        // opened again, the editor shows the saved height and the age given at sign-in; no hometown is set
        router.openEditInfo();
        KiwiEditInfoActivity again = ProfileApp.openNext(KiwiEditInfoActivity.class);
        Screen.text(row(again, "身高"), "162cm");
        Screen.text(row(again, "年龄"), "25");
        assertNull(Screen.find(row(again, "家乡"), "null"));
    }

    @Test
    public void theAvatarAndAlbumRowsOfferUploads() throws Exception {
        ProfileApp.start();
        ProfileApp.signIn("13800000093", "换头像");
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "编辑资料");
        KiwiEditInfoActivity page = ProfileApp.openNext(KiwiEditInfoActivity.class);
        View avatar = row(page, "头像");
        Screen.text(avatar, "头像");
        assertNull(Screen.find(avatar, "未录制"));
        ProfileApp.click(avatar);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof com.app.dialog.AvatarTipDialog);
        Screen.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上传头像");
        ShadowDialog.getLatestDialog().dismiss();

        // the album row, empty still, offers its add tile, which opens the album page
        Tap.on(row(page, "相册"), "添加照片");
        KiwiMyAlbumActivity album = ProfileApp.openNext(KiwiMyAlbumActivity.class);
        Screen.text(album.getWindow().getDecorView(), "照片高清");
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
        View row = row(page, "昵称");
        while (shadowOf(page).getNextStartedActivityForResult() != null) {
            // what was opened for a result before (the editor itself) is not the row's editor
        }
        ProfileApp.click(row);
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(17, asked.requestCode);
        KiwiNickNameActivity editor = ProfileApp.open(KiwiNickNameActivity.class, asked.intent);
        if (name != null) {
            ((EditText) editor.findViewById(R.id.et_nickname)).setText(name);
        }
        editor.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ProfileApp.answer(page, asked, editor);
        return ((TextView) row(page, "昵称").findViewById(R.id.tv_content)).getText().toString();
    }

    /** The editor's row of a title (the last of that title), scrolled to as a finger would, once its window shows it. */
    public static View row(KiwiEditInfoActivity page, String title) throws InterruptedException {
        EditInfoWidgetKiwi widget = KiwiEditInfoActivity.widgetOf(page);
        RecyclerView list = page.findViewById(R.id.recyclerview);
        int[] at = {-1};
        ProfileApp.until(() -> {
            for (int i = 0; widget.presenter.getProfile() != null && i < widget.presenter.getItems().size(); i++) {
                if (title.equals(widget.presenter.getItem(i).getTitle())) at[0] = i;
            }
            return at[0] >= 0;
        });
        list.scrollToPosition(at[0]);
        View[] row = {null};
        ProfileApp.until(() -> {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at[0]);
            row[0] = holder == null ? null : holder.itemView;
            return Screen.shows(row[0]);
        });
        return row[0];
    }
}
