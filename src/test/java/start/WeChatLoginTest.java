package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import com.app.core.Waits;
import com.app.model.RuntimeData;
import com.lorlato.tcxl.wxapi.WXEntryActivity;
import com.module.login.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import k.i.w.i.m.assemble.activity.InputPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import testsupport.SignedIn;
import app.analytics.ApiFacade;
import k.i.w.i.m.ProfileApp;

/** WeChat's approval comes back to WXEntryActivity; its code signs a new user in and the login page closes. */
@RunWith(RobolectricTestRunner.class)
public class WeChatLoginTest {

    @Test
    public void weChatsCodeSignsIn() throws Exception {
        SignedIn.server();
        RuntimeData.getInstance().setLoginStatus(false);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new android.content.pm.Signature[0];
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        ApiFacade.getAppHost().openInputPhoneLogin();
        InputPhoneLoginActivity page = ProfileApp.openNext(InputPhoneLoginActivity.class);
        page.findViewById(R.id.iv_weixin_login).performClick();

        SendAuth.Resp approval = new SendAuth.Resp();
        approval.errCode = 0;
        approval.code = StandInServer.weChatCode("wx-" + SignedIn.newMobile());
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(approval);
        assertTrue(entry.isFinishing());
        Waits.until(page::isFinishing);
        assertTrue(RuntimeData.getInstance().getLoginStatus());
    }
}
