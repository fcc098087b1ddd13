package app.videocall2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import app.analytics.ApiFacade;

import calls.Calling;
import calls.Host;
import calls.SignedIn;

import com.app.calldialog.R;
import com.app.core.Waits;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.bean.AgoraDialog;
import com.app.model.protocol.bean.ReportHeart;
import com.app.model.protocol.bean.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * N4: during a call the server's report says the caller's diamonds run out soon; the dialog counts
 * down and its button opens the recharge.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BalanceInsufficientDialogTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void lowBalanceCountsDownAndOpensTheRecharge() throws Exception {
        User callee = SignedIn.start("13800000021", ApiFacade.getAppHost());
        User caller = SignedIn.start("13800000022", ApiFacade.getAppHost());
        StandInServer.setDiamonds(caller.getId(), 10);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AgoraDialog call = Calling.answered(callee, "video");

        AtomicReference<ReportHeart> report = new AtomicReference<>();
        ApiFacade.getUserApi().fetchReportHeart(call.getId(), new RequestDataCallback<ReportHeart>() {
            @Override
            public void dataCallback(ReportHeart result) {
                report.set(result);
            }
        });
        Waits.until(() -> report.get() != null);
        assertTrue(report.get().getRecharge().isDialogCountDown());

        BalanceInsufficientDialog dialog = new BalanceInsufficientDialog(host, report.get());
        dialog.show();
        assertEquals("30s", ((TextView) dialog.findViewById(R.id.tv_time_second)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("30秒后结束"));

        dialog.findViewById(R.id.tv_goto_pay).performClick();
        assertFalse(dialog.isShowing());
        // a diamond recharge: the app's recharge dialog over the page
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.bravatro.kiwi.dialog.RechargeDialog);
    }
}
