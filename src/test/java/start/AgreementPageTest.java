package start;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.app.activity.UserPolicyActivity;
import com.app.core.Waits;
import com.app.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** The agreement page shows the user agreement the server holds. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {

    @Test
    public void showsTheUserAgreement() throws Exception {
        SignedIn.server();
        ApiFacade.getAppHost().openAgreement(1);
        UserPolicyActivity activity = ProfileApp.openNext(UserPolicyActivity.class);
        TextView content = activity.findViewById(R.id.tv_content);
        Waits.until(() -> content.getText().toString().contains("用户协议"));
        assertTrue(content.getText().toString().contains("账号"));
    }
}
