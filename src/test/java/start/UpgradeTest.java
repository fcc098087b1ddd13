package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.app.core.Waits;
import com.lorlato.tcxl.R;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiMySettingActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import testsupport.MainPage;
import testsupport.SignedIn;
import testsupport.Tap;

/** The server has a newer release: the settings' 检查更新 shows what is new, updating downloads the package and offers to install it. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void aNewReleaseIsDownloadedForInstall() throws Exception {
        downloaded();
        assertTrue(StandInServer.requests().stream().anyMatch(r -> r.contains("/files/apk/")));
    }

    @Test
    public void theInstallerGetsThePackageThroughAContentUri() throws Exception {
        downloaded().performClick();
        assertEquals("content", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().getScheme());
    }

    /** The install button of the progress dialog, once the new release is downloaded. */
    private static View downloaded() throws Exception {
        SignedIn.user();
        byte[] apk = new byte[50_000];
        StandInServer.release("9.9.0", "新增语音房间", apk);
        // from the main page: the "me" tab's 设置, then the settings row 检查更新 (app://soft_versions/upgrade)
        View main = MainPage.open().getWindow().getDecorView();
        Tap.on(main, "我的");
        Tap.on(main, "设置");
        KiwiMySettingActivity settings = ProfileApp.openNext(KiwiMySettingActivity.class);
        Tap.on(settings.getWindow().getDecorView(), "检查更新");
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_update_tip_update) != null);
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.tv_version)).getText().toString().contains("9.9.0"));
        assertEquals("新增语音房间", ((TextView) tip.findViewById(R.id.txt_update_tip_feature)).getText().toString());

        tip.findViewById(R.id.btn_update_tip_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        View install = progress.findViewById(R.id.btn_update_down_install);
        Waits.until(() -> install.getVisibility() == View.VISIBLE);
        return install;
    }
}
