package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.app.core.Waits;
import com.app.model.BaseRuntimeData;
import com.app.model.protocol.bean.User;
import com.lorlato.tcxl.R;

import k.i.w.i.m.assemble.activity.KiwiPerfectInformationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** A new user must pick a sex first; with sex and nickname the profile is saved and the main page opens. */
@RunWith(RobolectricTestRunner.class)
public class CompleteProfileTest {

    @Test
    public void sexAndNicknameCompleteTheProfile() throws Exception {
        User user = SignedIn.signIn(SignedIn.newMobile());
        assertTrue(user.isIs_new_user());
        ApiFacade.getAppHost().toCompleteProfile();
        KiwiPerfectInformationActivity activity = ProfileApp.openNext(KiwiPerfectInformationActivity.class);
        ((EditText) activity.findViewById(R.id.et_nickname)).setText("小明");
        BaseRuntimeData.getInstance().getUser().setSex(-1);
        activity.findViewById(R.id.tv_finish).performClick();
        assertEquals("请选择性别", SignedIn.toast());

        Thread.sleep(600); // the page lets one click through per half second
        activity.findViewById(R.id.tv_man).performClick();
        Thread.sleep(600);
        activity.findViewById(R.id.tv_finish).performClick();
        Waits.until(activity::isFinishing);
        assertEquals("小明", BaseRuntimeData.getInstance().getUser().getNickname());
    }
}
