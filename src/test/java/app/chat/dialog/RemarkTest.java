package app.chat.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ApiFacade;

import com.app.dialog.CategorySelectDialog;
import com.bravatro.kiwi.R;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * On another user's page the action sheet's first entry opens the remark editor; the remark
 * typed there is saved on the server and the page shows it, with the nickname beneath.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class RemarkTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void aRemarkFromTheActionSheetIsShown() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000161", "原名");
        ProfileApp.signIn("13800000162", "备注者");
        ProfileApp.host();
        router.openUserDetail(other.getId());
        KiwiUserDetailActivity page = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> "原名".equals(ProfileApp.text(page, R.id.tv_nickname)));

        ProfileApp.click(page, R.id.iv_more);
        CategorySelectDialog sheet = (CategorySelectDialog) ShadowDialog.getLatestDialog();
        RecyclerView actions = sheet.findViewById(R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(actions, 0));
        Dialog editor = ShadowDialog.getLatestDialog();
        ((EditText) editor.findViewById(R.id.et_remark)).setText("老同学");
        ProfileApp.click(editor.findViewById(R.id.tv_confirm));
        ProfileApp.until(() -> "老同学".equals(ProfileApp.text(page, R.id.tv_nickname)));
        assertEquals("昵称：原名", ProfileApp.text(page, R.id.tv_sub_nickname));
        User seen = ProfileApp.call(cb -> ApiFacade.getWishApi().requestUserByKey(other.getId() + "", "", cb));
        assertEquals("老同学", seen.getRemark());
    }
}
