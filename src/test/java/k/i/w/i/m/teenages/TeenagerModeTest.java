package k.i.w.i.m.teenages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.jyn.vcview.VerificationCodeView;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.R;
import k.i.w.i.m.assemble.activity.KiwiTeenagersActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersPasswordActivity;
import k.i.w.i.m.assemble.activity.KiwiTeenagersStatusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/**
 * Teenager mode is turned on by setting a password twice (kept on the device, the locked page
 * follows), a wrong password is refused, and the right one turns it off again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = "com.umeng")
public class TeenagerModeTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static void type(KiwiTeenagersPasswordActivity screen, String code) {
        VerificationCodeView boxes = screen.findViewById(R.id.verificationcodeview);
        for (int i = 0; i < code.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        ProfileApp.idle();
    }

    @Test
    public void passwordSetsChecksAndClearsTheMode() throws Exception {
        app.navigation.AppRouter router = ProfileApp.start();
        User me = ProfileApp.signIn("13800000041", "青少年");
        String key = me.getId() + "teenages_pwd_key";

        router.toTeenagerMode();
        KiwiTeenagersStatusActivity status = ProfileApp.openNext(KiwiTeenagersStatusActivity.class);
        assertEquals("青少年模式未开启", ProfileApp.text(status, R.id.tv_teenagers_status));
        assertEquals(View.INVISIBLE, status.findViewById(R.id.tv_edit_pwd).getVisibility());

        // Set: the code twice; the mode is on and the locked page opens.
        ProfileApp.click(status, R.id.tv_teenagers_status_switch);
        KiwiTeenagersPasswordActivity set = ProfileApp.openNext(KiwiTeenagersPasswordActivity.class);
        type(set, "1234");
        assertEquals("确认密码", ProfileApp.text(set, R.id.tv_teenagers_pwd_title));
        type(set, "1234");
        assertTrue(set.isFinishing());
        assertFalse(SPManager.getInstance().getString(key).isEmpty());
        KiwiTeenagersActivity locked = ProfileApp.openNext(KiwiTeenagersActivity.class);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertEquals("密码设置成功，青少年模式已开启", ProfileApp.latestToast());

        // The status page now shows the mode on; the locked page's exit asks for the password.
        router.toTeenagerMode();
        assertEquals("青少年模式已开启", ProfileApp.text(ProfileApp.openNext(KiwiTeenagersStatusActivity.class), R.id.tv_teenagers_status));
        ProfileApp.click(locked, R.id.tv_logout_teenagers);
        KiwiTeenagersPasswordActivity check = ProfileApp.openNext(KiwiTeenagersPasswordActivity.class);
        type(check, "9999");
        assertEquals("密码错误请重新输入", ProfileApp.latestToast());
        assertFalse(check.isFinishing());
        type(check, "1234");
        assertTrue(check.isFinishing());
        assertEquals("", SPManager.getInstance().getString(key));
        assertEquals(com.bravatro.assemble.activity.MainActivity.class.getName(), ProfileApp.nextStarted().getComponent().getClassName());
    }
}
