package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.analytics.ApiFacade;
import app.chat.dialog.LogoutConfirmDialog;

import com.app.core.Waits;
import com.app.dialog.ConfirmDialog;
import com.app.model.BaseRuntimeData;
import com.app.model.RuntimeData;
import com.app.model.protocol.bean.User;
import com.module.login.R;

import k.i.w.i.m.assemble.activity.KiwiPhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;
import k.i.w.i.m.ProfileApp;

/**
 * A user asks to cancel the account and is signed out; signing in to it again shows the
 * server's notice, which asks before closing the account at once and, undone, signs it in. A
 * banned user's phone login shows the server's ban notice, with its 确定 alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CancelledAccountTest {

    @Test
    public void signingInToACancelledAccountOffersToUndoIt() throws Exception {
        String mobile = SignedIn.newMobile();
        User me = SignedIn.signIn(mobile);
        ApiFacade.getAppHost().cancelAccount(String.valueOf(me.getId()));
        Waits.until(() -> !RuntimeData.getInstance().getLoginStatus());

        ApiFacade.getAppHost().toPhoneVerify(mobile);
        KiwiPhoneLoginActivity page = ProfileApp.openNext(KiwiPhoneLoginActivity.class);
        Waits.until(() -> "验证码已发送".equals(SignedIn.toast())); // the page keeps the code's token only then
        ((EditText) page.findViewById(R.id.et_verifiycode)).setText(StandInServer.smsCode(mobile));
        page.findViewById(R.id.iv_login_next).performClick();
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof LogoutConfirmDialog);
        LogoutConfirmDialog notice = (LogoutConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("该账号已申请注销，是否撤销注销？", notice.contentView.getText().toString());

        notice.cancelView.performClick(); // 立即注销: asked first, declined
        ConfirmDialog ask = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否立即注销账号？", ask.contentView.getText().toString());
        Thread.sleep(600); // the app's buttons let one click through per half second
        Screen.text(ask.getWindow().getDecorView(), "取消").performClick();

        Thread.sleep(600);
        notice.confirmView.performClick();
        Waits.until(page::isFinishing);
        assertTrue(RuntimeData.getInstance().getLoginStatus());
        assertEquals(me.getId(), BaseRuntimeData.getInstance().getUser().getId());
    }

    @Test
    public void aBannedUsersPhoneLoginShowsTheBanNotice() throws Exception {
        String mobile = SignedIn.newMobile();
        User me = SignedIn.signIn(mobile);
        RuntimeData.getInstance().setLoginStatus(false);
        StandInServer.ban(me.getId(), "账号已封禁", "你的账号因违规已被封禁");

        ApiFacade.getAppHost().toPhoneVerify(mobile);
        KiwiPhoneLoginActivity page = ProfileApp.openNext(KiwiPhoneLoginActivity.class);
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof ConfirmDialog && ShadowDialog.getLatestDialog().isShowing());
        ConfirmDialog notice = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals("账号已封禁", notice.titleView.getText().toString());
        assertEquals("你的账号因违规已被封禁", notice.contentView.getText().toString());
        assertEquals(null, StandInServer.smsCode(mobile));
        Screen.text(notice.getWindow().getDecorView(), "确定");
        assertFalse(Screen.shows(notice.cancelView));
        notice.confirmView.performClick();
        assertFalse(notice.isShowing());
        page.finish();
    }
}
