package app.chat.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import calls.Toasts;

import com.bravatro.kiwi.R;
import com.app.core.Waits;
import com.app.dialog.CategorySelectDialog;
import com.app.model.protocol.bean.TipPopup;
import com.app.model.protocol.bean.User;

import k.i.w.i.m.ProfileApp;
import k.i.w.i.m.assemble.activity.KiwiUserDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/**
 * A user who never paid and can't pay a call is offered the first recharge on another user's
 * video call entry; the offer shows the server's products and channels; paying the picked product
 * through Alipay makes an order that the Alipay stand-in leaves unpaid, and the app says so.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FirstRechargeDialogTest {
    @After
    public void stop() {
        StandInServer.stop();
    }

    /**
     * WeChat is picked first when the offer has it; a channel whose app the phone lacks asks for
     * it to be installed and makes no order. With Alipay on the phone, its order is made.
     */
    @Test
    public void alipayOrderOfTheOfferIsNotPaid() throws Exception {
        StandInServer.stop(); // a server of its own: no payment an earlier test made on it
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000062", "小美");
        ProfileApp.signIn("13800000061", "小刚");
        ProfileApp.host();
        router.openUserDetail(other.getId());
        KiwiUserDetailActivity page = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> page.widget.presenter.getCurrentUser() != null);
        ProfileApp.click(page, R.id.tv_bottom_call);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof CategorySelectDialog);
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(entries, 0)); // 视频通话, which this user can't pay for
        FirstRechargeDialog dialog = (FirstRechargeDialog) ShadowDialog.getLatestDialog();
        TipPopup offer = dialog.popup;
        ViewGroup products = dialog.findViewById(R.id.ll_type);
        assertEquals(offer.getProducts().size(), products.getChildCount());
        assertEquals(offer.getProducts().get(1).getName(), ((TextView) products.getChildAt(1)).getText().toString());
        assertTrue(dialog.selectedChannel.isWeixin());
        products.getChildAt(0).performClick();
        dialog.findViewById(R.id.rl_pay).performClick();
        assertTrue(Toasts.shown("请先安装微信"));
        dialog.findViewById(R.id.rl_alipay).performClick();
        dialog.findViewById(R.id.rl_pay).performClick();
        assertTrue(Toasts.shown("请先安装支付宝"));
        assertFalse(StandInServer.requests().contains("POST /api/payments"));
        assertTrue(dialog.isShowing());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.getPackageManager()).installPackage(alipay);
        products.getChildAt(1).performClick();
        assertTrue(dialog.selectedChannel.isAlipay());
        dialog.findViewById(R.id.rl_pay).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/payments"));
        Waits.until(() -> Toasts.shown("支付失败"));
    }

    /** An offer with Alipay as its only channel has Alipay picked, and paying makes its order. */
    @Test
    public void alipayOnlyOfferPaysThroughAlipay() throws Exception {
        StandInServer.stop();
        app.navigation.AppRouter router = ProfileApp.start();
        User other = ProfileApp.signIn("13800000064", "小丽");
        ProfileApp.signIn("13800000063", "小强");
        ProfileApp.host();
        router.openUserDetail(other.getId());
        KiwiUserDetailActivity page = ProfileApp.openNext(KiwiUserDetailActivity.class);
        ProfileApp.until(() -> page.widget.presenter.getCurrentUser() != null);
        ProfileApp.click(page, R.id.tv_bottom_call);
        ProfileApp.until(() -> ShadowDialog.getLatestDialog() instanceof CategorySelectDialog);
        RecyclerView entries = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
        ProfileApp.click(ProfileApp.row(entries, 0));
        FirstRechargeDialog first = (FirstRechargeDialog) ShadowDialog.getLatestDialog();
        TipPopup offer = first.popup;
        first.dismiss();
        offer.getPayment_channels().removeIf(channel -> !channel.isAlipay());
        router.showPopupByStyle(offer);
        FirstRechargeDialog dialog = (FirstRechargeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog != first && dialog.selectedChannel != null && dialog.selectedChannel.isAlipay());

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        shadowOf(page.getPackageManager()).installPackage(alipay);
        dialog.findViewById(R.id.rl_pay).performClick();
        Waits.until(() -> StandInServer.requests().contains("POST /api/payments"));
    }
}
