package app.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import calls.Host;

import com.bravatro.kiwi.dialog.RechargeDialog;
import json.JsonUtil;
import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The presenters' shared reply handling: a recharge reply opens the app's recharge dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppBasePresenterTest {
    private final UserAgreementPresenter presenter = new UserAgreementPresenter(null);

    @Before
    public void startApp() {
        Robolectric.buildActivity(Host.class).setup();
    }

    @Test
    public void rechargeReplyOfALoggedInUserOpensTheRechargeDialogAndFails() {
        RuntimeData.getInstance().setLoginStatus(true);
        BaseProtocol reply = JsonUtil.parseObject(
                "{\"error\":-401,\"error_reason\":\"余额不足\",\"recharge\":{\"content\":\"去充值\"}}", BaseProtocol.class);

        assertFalse(presenter.checkCallbackData(reply, true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RechargeDialog);
    }

    @Test
    public void theSameReplyForALoggedOutUserShowsNoDialog() {
        RuntimeData.getInstance().setLoginStatus(false);
        BaseProtocol reply = JsonUtil.parseObject("{\"error\":-401,\"recharge\":{\"content\":\"去充值\"}}", BaseProtocol.class);

        presenter.checkCallbackData(reply, false);
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(presenter.checkCallbackData(JsonUtil.parseObject("{\"error\":0}", BaseProtocol.class), false));
    }
}
