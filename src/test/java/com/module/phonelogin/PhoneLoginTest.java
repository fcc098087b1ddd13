package com.module.phonelogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.app.core.Waits;
import com.module.login.R;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;

import k.i.w.i.m.assemble.activity.KiwiPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/**
 * The code page sends the SMS code; a wrong code shows the server's message, the issued one signs in.
 * A code request that fails leaves the send button free to fetch the code again.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void theIssuedCodeSignsInAndAWrongOneShowsTheMessage() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false); // an earlier test of this JVM may have signed in
        String mobile = SignedIn.newMobile();
        ApiFacade.getAppHost().toPhoneVerify(mobile);
        KiwiPhoneLoginActivity activity = ProfileApp.openNext(KiwiPhoneLoginActivity.class);
        Waits.until(() -> "验证码已发送".equals(SignedIn.toast()));
        String code = StandInServer.smsCode(mobile);

        EditText codeInput = activity.findViewById(R.id.et_verifiycode);
        codeInput.setText(code.equals("000000") ? "111111" : "000000");
        activity.findViewById(R.id.iv_login_next).performClick();
        Waits.until(() -> "验证码错误".equals(SignedIn.toast()));
        assertFalse(RuntimeData.getInstance().getLoginStatus());

        Thread.sleep(600); // the button lets one click through per half second
        codeInput.setText(code);
        activity.findViewById(R.id.iv_login_next).performClick();
        Waits.until(activity::isFinishing);
        assertTrue(RuntimeData.getInstance().getLoginStatus());
        assertEquals(StandInServer.userId(mobile), BaseRuntimeData.getInstance().getUser().getId());
    }

    @Test
    public void aFailedCodeRequestLetsTheUserFetchAgain() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false);
        String mobile = SignedIn.newMobile();
        StandInServer.stop(); // no network: the page's code request fails
        ApiFacade.getAppHost().toPhoneVerify(mobile);
        KiwiPhoneLoginActivity activity = ProfileApp.openNext(KiwiPhoneLoginActivity.class);
        Waits.until(() -> "获取验证码失败".equals(SignedIn.toast()));

        TextView send = activity.findViewById(R.id.tv_send_verifycode);
        assertTrue(send.isEnabled());
        assertEquals("重新获取", send.getText().toString());
    }
}
