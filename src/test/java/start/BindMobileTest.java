package start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;
import com.lorlato.tcxl.R;

import k.i.w.i.m.assemble.activity.KiwiBindMobileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** The bind page sends a code to the new number; with it the number is bound to the account. */
@RunWith(RobolectricTestRunner.class)
public class BindMobileTest {

    @Test
    public void theCodeBindsTheNumber() throws Exception {
        User me = SignedIn.user();
        ApiFacade.getAppHost().toBindPhone();
        KiwiBindMobileActivity activity = ProfileApp.openNext(KiwiBindMobileActivity.class);
        String mobile = SignedIn.newMobile();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(mobile);
        activity.findViewById(R.id.tv_send_verifycode).performClick();
        Waits.until(() -> "验证码已发送".equals(SignedIn.toast()));

        ((EditText) activity.findViewById(R.id.et_verifiycode)).setText(StandInServer.smsCode(mobile));
        Thread.sleep(600); // the page lets one click through per half second
        activity.findViewById(R.id.tv_bind).performClick();
        Waits.until(activity::isFinishing);
        assertEquals(me.getId(), StandInServer.userId(mobile));
    }
}
