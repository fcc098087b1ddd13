package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.share.InviteShareDialog;
import app.share.QrCodeDialog;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.share.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.Screen;
import testsupport.SignedIn;
import testsupport.Tap;

/**
 * The invite sheet, opened from the "me" tab's 邀请好友, copies my invite link and shows its
 * QR code at a size a camera reads, which saves to the gallery. Text and images as on a device
 * (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class InviteFriendsTest {

    @After
    public void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void copiesTheLinkAndShowsTheQrCode() throws Exception {
        User me = SignedIn.user();
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "邀请好友");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof InviteShareDialog);
        InviteShareDialog dialog = (InviteShareDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> dialog.inviteShareData != null);
        View sheet = dialog.getWindow().getDecorView();

        Tap.on(sheet, "复制链接");
        ClipboardManager clipboard = (ClipboardManager) main.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(dialog.inviteShareData.getDownload_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.inviteShareData.getDownload_url().endsWith("/share/link?inviter=" + me.getId()));

        Tap.on(sheet, "二维码");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof QrCodeDialog);
        ImageView qr = shown.findViewById(R.id.iv_qr);
        Waits.until(() -> Screen.shows(qr));
        assertNotNull("no QR code", qr.getDrawable());
        // a code a phone's camera reads: at least half the window's width
        assertTrue("QR code " + qr.getWidth() + " px wide", qr.getWidth() * 2 >= main.getWidth());
        // saved to the gallery
        ProfileApp.allowCamera();
        Tap.on(shown.getWindow().getDecorView(), "保存图片");
        Waits.until(() -> "保存成功".equals(ProfileApp.latestToast()));
    }
}
