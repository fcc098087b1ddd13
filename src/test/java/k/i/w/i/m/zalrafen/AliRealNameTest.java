package k.i.w.i.m.zalrafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.chat.dialog.TipPopupDialog2;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiAliRealNameAuthActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.Tap;

/**
 * A user the operator asked for their real name who goes live from the main page gets the
 * real-name popup, whose 去认证 opens the face check through Alipay; it first asks for Alipay on the
 * phone; with it, the name and ID go to the server, and coming back from Alipay shows the server's
 * verdict. The fields show what they take and have room for it, text measured as on a device.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
// a sandbox of its own (app.zalrafen too): the app state other tests leave in the shared one stops the verify query
@Config(instrumentedPackages = {"com.umeng", "app.zalrafen"})
public class AliRealNameTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void alipayNeededThenVerdictShown() throws Exception {
        ProfileApp.start();
        User me = ProfileApp.signIn("13800000111", "刷脸用户");
        StandInServer.requireRealName(me.getId());

        // from the main page: going live asks for the real name first (error -403 with its popup)
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "直播");
        Tap.on(main, "开播");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof TipPopupDialog2);
        Tap.on(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去认证");
        Intent opened;
        do {
            opened = ProfileApp.nextStarted();
        } while (!KiwiAliRealNameAuthActivity.class.getName().equals(opened.getComponent().getClassName()));
        ActivityController<KiwiAliRealNameAuthActivity> c =
                Robolectric.buildActivity(KiwiAliRealNameAuthActivity.class, opened).setup();
        KiwiAliRealNameAuthActivity page = c.get();
        ProfileApp.idle();
        View screen = page.getWindow().getDecorView();
        type(page.findViewById(R.id.et_name), "请输入真实姓名", "张三");
        type(page.findViewById(R.id.et_idcard), "请输入身份证号码", "110101199001011234");
        Tap.on(screen, "去认证");
        assertEquals("请先安装支付宝", ProfileApp.latestToast());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.getPackageManager()).installPackage(alipay);
        Tap.on(screen, "去认证");
        ProfileApp.until(() -> StandInServer.requests().contains("POST /api/users/certify"));
        // the verify query needs the certify reply stored, which comes after the server logged the request
        ProfileApp.until(() -> app.zalrafen.ApiClient.getInstance().verifyResult != null);
        ProfileApp.idle();

        // Alipay hands the user back with its result, to the return address the app gave it (which the
        // stand-in echoes as the redirect): the manifest routes it to this page.
        Intent back = new Intent(Intent.ACTION_VIEW,
                Uri.parse(app.zalrafen.ApiClient.getInstance().verifyResult.getRedirect_url()));
        android.content.pm.ResolveInfo to = page.getPackageManager().resolveActivity(back, 0);
        assertEquals(KiwiAliRealNameAuthActivity.class.getName(), to.activityInfo.name);
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, to.activityInfo.launchMode);
        c.newIntent(back);
        ProfileApp.until(() -> "认证未通过".equals(ProfileApp.latestToast()));
        assertTrue(StandInServer.requests().contains("POST /api/users/certify_verify"));
    }

    /** A field on screen that asks for what it takes, with room for the text, typed into once tapped. */
    private static void type(EditText field, String hint, String text) {
        assertTrue(Screen.shows(field));
        assertEquals(hint, String.valueOf(field.getHint()));
        int room = field.getWidth() - field.getTotalPaddingLeft() - field.getTotalPaddingRight();
        assertTrue("no room for " + text, field.getPaint().measureText(text) <= room);
        field.performClick();
        field.setText(text);
    }
}
