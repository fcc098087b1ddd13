package k.i.w.i.m.realnameauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.model.protocol.bean.UploadIdCard;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiRealNameAuthenticationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * The ID-card form checks its fields, sends name, number and the two photos, and shows the
 * server's result; confirming it closes the page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class RealNameTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void formIsSentAndTheResultShown() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        ProfileApp.signIn("13800000051", "实名用户");

        router.showRealNameAuth("normal_verify");
        KiwiRealNameAuthenticationActivity page = ProfileApp.openNext(KiwiRealNameAuthenticationActivity.class);
        ProfileApp.until(() -> StandInServer.requests().contains("GET /api/users/id_card"));
        ProfileApp.idle();
        assertNull("nothing sent yet: no result to show", ShadowDialog.getLatestDialog());
        assertEquals("提交审核", ProfileApp.text(page, R.id.tv_commit));

        // A missing name is the form's own message.
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("请输入真实姓名", ProfileApp.latestToast());

        ((EditText) page.findViewById(R.id.et_name)).setText("张三");
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("请输入身份证号码", ProfileApp.latestToast());
        ((EditText) page.findViewById(R.id.et_idcard)).setText(" 11010519491 ");
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("身份证号码有误", ProfileApp.latestToast());
        ((EditText) page.findViewById(R.id.et_idcard)).setText("11010519491231002X");
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("请上传手持身份证照片", ProfileApp.latestToast());
        ProfileApp.click(page, R.id.rl_hold_identity_authentication);
        ProfileApp.pick(page, 23, ProfileApp.photo("hold"));
        ProfileApp.click(page, R.id.tv_commit);
        assertEquals("请上传本人头像照片", ProfileApp.latestToast());
        Thread.sleep(800); // the picker ignores a second opening within 800 ms
        ProfileApp.click(page, R.id.rl_identity_authentication_avatar);
        ProfileApp.pick(page, 24, ProfileApp.photo("face"));

        ProfileApp.click(page, R.id.tv_commit);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("资料已提交，审核中", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());
        assertEquals("知道了", ((TextView) result.findViewById(R.id.tv_confirm)).getText().toString());
        ProfileApp.click(result.findViewById(R.id.tv_confirm));
        assertTrue(page.isFinishing());

        UploadIdCard status = ProfileApp.call(cb -> ApiFacade.getWishApi().fetchIdCardStatus(cb));
        assertEquals(0, status.getAuth());
    }
}
