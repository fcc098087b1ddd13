package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.analytics.ApiFacade;

import com.app.activity.UserPolicyActivity;
import com.app.core.Waits;
import com.lorlato.tcxl.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.SignedIn;

/** A5: the server has a newer release: the check shows what is new, updating downloads the package and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void aNewReleaseIsDownloadedForInstall() throws Exception {
        SignedIn.user();
        byte[] apk = new byte[50_000];
        StandInServer.release("9.9.0", "新增语音房间", apk);
        Robolectric.buildActivity(UserPolicyActivity.class).setup();
        ApiFacade.getAppHost().openUrl("app://soft_versions/upgrade");
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_tip_update) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_version)).getText().toString().contains("9.9.0"));
        assertEquals("新增语音房间", ((TextView) tip.findViewById(R.id.txt_update_tip_feature)).getText().toString());

        tip.findViewById(R.id.btn_update_tip_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        View install = progress.findViewById(R.id.btn_update_down_install);
        Waits.until(() -> install.getVisibility() == View.VISIBLE);
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.contains("/files/apk/")));
    }
}
