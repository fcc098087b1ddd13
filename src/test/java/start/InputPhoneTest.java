package start;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.module.login.R;
import com.app.model.RuntimeData;

import k.i.w.i.m.assemble.activity.InputPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** The number page takes eleven digits only, and says so. */
@RunWith(RobolectricTestRunner.class)
public class InputPhoneTest {

    @Test
    public void aShortNumberShowsThePagesMessage() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false);
        ApiFacade.getAppHost().openInputPhoneLogin();
        InputPhoneLoginActivity activity = ProfileApp.openNext(InputPhoneLoginActivity.class);
        EditText phone = activity.findViewById(R.id.et_phone);

        phone.setText("1380013");
        activity.findViewById(R.id.iv_login_next).performClick();
        assertEquals("请输入11位手机号", SignedIn.toast());

    }
}
