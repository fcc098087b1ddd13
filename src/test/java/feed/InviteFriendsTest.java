package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;

import app.analytics.ApiFacade;
import app.share.InviteShareDialog;
import app.share.QrCodeDialog;

import com.app.core.Waits;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.share.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import k.i.w.i.m.ProfileApp;

import standin.server.StandInServer;
import testsupport.Screen;
import testsupport.SignedIn;

/**
 * S4: the invite sheet copies my invite link and shows its QR code, which saves to the gallery.
 * Images are decoded as on a device (native graphics).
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
        Activity activity = Robolectric.buildActivity(calls.Host.class).setup().get();

        ApiFacade.getAppHost().showTopicTitle("link");
        Waits.until(() -> ShadowDialog.getLatestDialog() instanceof InviteShareDialog);
        InviteShareDialog dialog = (InviteShareDialog) ShadowDialog.getLatestDialog();
        Waits.until(() -> dialog.inviteShareData != null);

        dialog.findViewById(R.id.tv_share_to_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(dialog.inviteShareData.getDownload_url(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(dialog.inviteShareData.getDownload_url().endsWith("/share/link?inviter=" + me.getId()));

        dialog.findViewById(R.id.tv_share_to_qr_code).performClick();
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown instanceof QrCodeDialog);
        ImageView qr = shown.findViewById(R.id.iv_qr);
        Waits.until(() -> Screen.shows(qr));
        assertNotNull("no QR code", qr.getDrawable());
        // saved to the gallery
        ProfileApp.allowCamera();
        shown.findViewById(R.id.tv_save_pic).performClick();
        Waits.until(() -> "保存成功".equals(ProfileApp.latestToast()));
    }
}
