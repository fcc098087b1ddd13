package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.api.BaseUrlRouterActivity;

import com.app.core.AppStart;
import json.JsonUtil;
import com.app.model.RuntimeData;
import com.app.model.protocol.BaseProtocol;
import com.app.model.protocol.bean.Recharge;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The presenters' shared reply handling: a recharge reply opens the app's recharge dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppBasePresenterTest {
    private Recharge shownRecharge;
    private final UserAgreementPresenter presenter = new UserAgreementPresenter(null);

    @Before
    public void startApp() {
        BaseUrlRouterActivity router = new AppStart.Router() {
            @Override
            public void showRechargeDialog(Recharge recharge) {
                shownRecharge = recharge;
            }
        };
        AppStart.start("http://127.0.0.1:1", router);
    }

    @Test
    public void rechargeReplyOfALoggedInUserOpensTheRechargeDialogAndFails() {
        RuntimeData.getInstance().setLoginStatus(true);
        BaseProtocol reply = JsonUtil.parseObject(
                "{\"error\":-401,\"error_reason\":\"余额不足\",\"recharge\":{\"content\":\"去充值\"}}", BaseProtocol.class);

        assertFalse(presenter.checkCallbackData(reply, true));
        assertEquals("去充值", shownRecharge.getContent());
    }

    @Test
    public void theSameReplyForALoggedOutUserShowsNoDialog() {
        RuntimeData.getInstance().setLoginStatus(false);
        BaseProtocol reply = JsonUtil.parseObject("{\"error\":-401,\"recharge\":{\"content\":\"去充值\"}}", BaseProtocol.class);

        presenter.checkCallbackData(reply, false);
        assertNull(shownRecharge);
        assertTrue(presenter.checkCallbackData(JsonUtil.parseObject("{\"error\":0}", BaseProtocol.class), false));
    }
}
