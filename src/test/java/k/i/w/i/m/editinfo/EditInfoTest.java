package k.i.w.i.m.editinfo;

import static org.junit.Assert.assertEquals;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiEditInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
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
        ProfileApp.Router router = ProfileApp.start();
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
}
