package start;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.app.activity.UserPolicyActivity;
import com.app.core.Waits;
import com.app.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;

/** A4: the agreement page shows the user agreement the server holds. */
@RunWith(RobolectricTestRunner.class)
public class AgreementPageTest {

    @Test
    public void showsTheUserAgreement() throws Exception {
        SignedIn.server();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserPolicyActivity.class).putExtra("str", "1");
        UserPolicyActivity activity = Robolectric.buildActivity(UserPolicyActivity.class, intent).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        Waits.until(() -> content.getText().toString().contains("用户协议"));
        assertTrue(content.getText().toString().contains("账号"));
    }
}
