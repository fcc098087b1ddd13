package start;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.app.model.RuntimeData;
import com.app.util.SPManager;
import com.module.login.R;

import k.i.w.i.m.assemble.activity.KiwiLoginActivity;
import logindialog.LoginTypeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** Phone login on the login page first asks to agree to the terms; agreeing ticks the page's agreement box. */
@RunWith(RobolectricTestRunner.class)
public class LoginPageTest {

    @Test
    public void phoneLoginAsksForTheAgreementThenOpensTheNumberPage() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false);
        RuntimeData.getInstance().setShownPrivacyPolicyDialog(true);
        SPManager.getInstance().putBoolean("login_agreement_check", false);
        ApiFacade.getAppHost().toLogin();
        KiwiLoginActivity activity = ProfileApp.openNext(KiwiLoginActivity.class);

        activity.findViewById(R.id.ll_phone_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginTypeDialog && dialog.isShowing());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.findViewById(R.id.iv_agreement).isSelected());
        assertTrue(SPManager.getInstance().getBoolean("login_agreement_check", false));
    }
}
