/*
 * Shows a first-recharge offer built from a TipPopup: a row of product buttons, a horizontal guide
 * list for the chosen product, WeChat/Alipay channel toggles and a purchase button. The
 * constructor builds the product buttons and then the channel toggles, and each one writes
 * selectedProduct or selectedChannel. startRecharge checks that state and passes the channel id,
 * product id and popup fee to the PaymentPresenter. The presenter answers through showPayments,
 * which hands the order to a native payment SDK or opens a web page. A broadcast receiver,
 * registered in the constructor and unregistered on detach, reacts to payment success or cancel.
 */
package app.chat.dialog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braletia.shape.AnsenLinearLayout;
import com.braletia.shape.AnsenRelativeLayout;
import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.PaymentChannel;
import com.app.model.protocol.bean.Product;
import com.app.model.protocol.bean.TipPopup;
import com.app.util.DisplayHelper;
import com.app.util.MLog;
import com.app.util.Util;
import com.bravatro.kiwi.R;

import alipay.AlipayManager;
import app.analytics.ApiFacade;
import app.image.BasePresenter;
import app.image.ImagePresenter;
import app.presenter.PaymentPresenter;
import app.presenter.view.PaymentView;
import app.ui.adapter2.GuideInfoAdapter;
import app.videocall.CallDialogManager;
import broadcast.IntentLauncher;
import wxpay.WeChatPayManager;

/**
 * 首充弹窗
 */
public class FirstRechargeDialog extends BaseDialog implements PaymentView {
    // 商品 选择适配器
    public GuideInfoAdapter productAdapter;
    /**
     * Horizontal RecyclerView that holds productAdapter. It lists the guide_infos of whichever
     * product is currently selected.
     */
    public RecyclerView productList;
    public Context context;
    public TipPopup popup;
    public TextView purchaseButton;
    public AnsenLinearLayout productContainer;
    public ImagePresenter imageLoader;
    /**
     * Stays null until a product flagged is_selected is built or a product button is tapped. While
     * it is null, startRecharge only logs an event and returns.
     */
    public Product selectedProduct;
    /**
     * Set only by selectChannel, which picks wechatChannel for true and alipayChannel for false.
     * It can therefore be null when the chosen side's channel was never supplied.
     */
    public PaymentChannel selectedChannel;
    public PaymentPresenter paymentPresenter;
    /**
     * Listens for the two payment broadcasts registered in the constructor. It is kept in a field
     * so that onDetachedFromWindow can unregister the same instance.
     */
    public PaymentResultReceiver payResultReceiver = null;
    public PaymentChannel alipayChannel;
    public PaymentChannel wechatChannel;
    // 支付宝支付
    public AnsenRelativeLayout alipayLayout;
    public AnsenRelativeLayout wechatLayout;
    public AnsenTextView alipayText;
    public AnsenTextView wechatText;
    public ImageView bgImage;

    public FirstRechargeDialog(Context context, TipPopup tipPopup) {
        this(context, R.style.base_dialog, tipPopup);
    }

    public FirstRechargeDialog(Context context, int themeResId, TipPopup tipPopup) {
        super(context, themeResId);
        setContentView(R.layout.dialog_first_recharge);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Full screen width and content height, centred vertically.
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        imageLoader = new ImagePresenter(-1);
        this.context = context;
        this.popup = tipPopup;

        findViewById(R.id.iv_close).setOnClickListener(clickListener);
        findViewById(R.id.rl_pay).setOnClickListener(clickListener);
        purchaseButton = (TextView) findViewById(R.id.tv_purchase);
        //支付方式
        wechatLayout = (AnsenRelativeLayout) findViewById(R.id.rl_wechat);
        wechatText = (AnsenTextView) findViewById(R.id.tv_wechat_pay);
        alipayLayout = (AnsenRelativeLayout) findViewById(R.id.rl_alipay);
        alipayText = (AnsenTextView) findViewById(R.id.tv_alipay);
        bgImage = findViewById(R.id.svga_bg);

        wechatLayout.setOnClickListener(clickListener);
        alipayLayout.setOnClickListener(clickListener);
        //Button
        purchaseButton.setOnClickListener(clickListener);

        productContainer = (AnsenLinearLayout) findViewById(R.id.ll_type);
        productList = findViewById(R.id.rv_products);
        // The receiver is registered before the product check, so it is registered even when the
        // dialog dismisses itself straight away.
        payResultReceiver = new PaymentResultReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("action.com.google.web.load");
        filter.addAction("action.pay.cancel");
        IntentLauncher.getInstance(getContext()).registerReceiver(payResultReceiver, filter);

        // With no products the dialog dismisses at once and returns early. In that case the
        // adapter, product buttons and channels are never set up.
        if (tipPopup == null || tipPopup.getProducts() == null || tipPopup.getProducts().size() == 0) {
            dismiss();
            return;
        }
        // Uses the content of the first popup button when there is one. Otherwise it falls back to
        // a fixed label.
        if (tipPopup.getButtons() != null && tipPopup.getButtons().size() > 0) {
            purchaseButton.setText(tipPopup.getButtons().get(0).getContent());
        } else {
            purchaseButton.setText("领取豪礼");
        }
        imageLoader.displayResource(R.mipmap.bg_first_buy_button, bgImage);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        productList.setLayoutManager(linearLayoutManager1);
        // The adapter must exist before buildProductButtons, which calls setGuides on it for the
        // pre-selected product.
        productAdapter = new GuideInfoAdapter(getContext(), null);
        productList.setAdapter(productAdapter);
        buildProductButtons();
        setupPaymentChannels();
    }

    /**
     * One listener serves the close, pay, channel and product views and routes each click by view
     * id. Every product button shares the id tv_title.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(view.getId() == R.id.rl_pay){
                RuntimeData.getInstance().addStatisticalEvent("recharge", "app_first_recharge_dialog");
                startRecharge();
            }else if (view.getId() == R.id.iv_close) {
                dismiss();
            } else if (view.getId() == R.id.rl_alipay) {
                selectChannel(false);
            }else if(view.getId() == R.id.rl_wechat){
                selectChannel(true);
            } else if (view.getId() == R.id.tv_title) {
                // The tapped button's tag, its index in the product list, tells selectProduct
                // which product to mark.
                selectProduct(view);
            }
        }
    };


    /**
     * Checks run in a fixed order: missing product or channel, then WeChat not installed, then
     * Alipay not installed. Each failure records its own statistical event and stops before any
     * payment request. Only when every check passes is a progress indicator shown and the request
     * sent.
     */
    public void startRecharge() {
        if (selectedProduct == null || selectedChannel == null) {
            RuntimeData.getInstance().addStatisticalEvent("recharge", "nopaymentchannel");
            return;
        }
        if (!Util.isWeChatAppInstalled(getContext()) && selectedChannel.isWeixin()) {
            RuntimeData.getInstance().addStatisticalEvent("recharge", "noweixin");
            showToast(R.string.phone_isweixinavilible);
            return;
        }

        if (!Util.isInstallAliPAy(getContext()) && selectedChannel.isAlipay()) {
            RuntimeData.getInstance().addStatisticalEvent("recharge", "noAlipay");
            showToast(R.string.phone_isalipayavilible);
            return;
        }
        showProgress();
        // The result comes back through showPayments on this dialog, which the presenter was given
        // as its PaymentView.
        paymentPresenter.pay(selectedChannel.getId(), selectedProduct.getId(), popup.getFee_fr());

        CallDialogManager.getInstance().resumePendingDialog();
    }

    /**
     * Adds one fixed-size button per product, in list order. A product flagged is_selected gets
     * orange text and the select background, and its guides fill the list. If several products are
     * flagged, all of them look selected, but the last one becomes selectedProduct. If none is
     * flagged, nothing is selected until the user taps a button.
     */
    public final void buildProductButtons() {
        productContainer.removeAllViews();
        for (int i = 0; i < popup.getProducts().size(); i++) {
            Product product = popup.getProducts().get(i);
            TextView textView = new TextView(context);
            if (product.isIs_selected()) {
                selectedProduct = product;
                textView.setTextColor(0xffff4700);
                textView.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_select);
                productAdapter.setGuides(product.getGuide_infos());
            } else {
                // Unselected buttons get a background by position: the first uses the left image,
                // the last uses the right image, and any others use the centre image. With a
                // single product, index 0 matches first, so it gets the left image.
                if (i == 0) {
                    textView.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_left);
                } else if (i == popup.getProducts().size() - 1) {
                    textView.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_right);
                } else {
                    textView.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_center);
                }
                textView.setTextColor(0xffffffff);
            }
            textView.setText(product.getName());
            textView.setWidth(DisplayHelper.dp2px(90));
            textView.setHeight(DisplayHelper.dp2px(50));
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            // The shared id routes clicks to selectProduct. The index tag is what selectProduct
            // compares to find the tapped button.
            textView.setId(R.id.tv_title);
            textView.setOnClickListener(clickListener);
            textView.setTag(i);
            // Top padding is given in raw pixels, whereas width and height are converted from dp.
            textView.setPadding(0, 20, 0, 0);
            productContainer.addView(textView);
        }
    }

    @Override
    public synchronized void dismiss() {
        CallDialogManager.getInstance().resumePendingDialog();
        paymentPresenter.doNothing();
        super.dismiss();
    }

    /**
     * Restyles every button: the one whose tag equals the tapped view's tag becomes selected.
     * Child i maps to product i because buildProductButtons adds exactly one child per product in
     * order.
     */
    public final void selectProduct(View view) {
        for (int i = 0; i < productContainer.getChildCount(); i++) {
            TextView child = (TextView) productContainer.getChildAt(i);
            if (((Integer) child.getTag()).intValue() == ((Integer) view.getTag()).intValue()) {
                child.setTextColor(0xffff4700);
                selectedProduct = popup.getProducts().get(i);
                child.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_select);
                productAdapter.setGuides(selectedProduct.getGuide_infos());
            } else {
                child.setTextColor(0xffffffff);
                if (i == 0) {
                    child.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_left);
                } else if (i == productContainer.getChildCount() - 1) {
                    child.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_right);
                } else {
                    child.setBackgroundResource(R.mipmap.icon_firstrecharge_btn_center);
                }
            }
        }
    }

    @Override
    public BasePresenter getPresenter() {
        if (paymentPresenter == null) {
            paymentPresenter = new PaymentPresenter(this);
        }
        return paymentPresenter;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        MLog.i("ansen", "FirstRechargeDialog onDetachedFromWindow");
        if (payResultReceiver != null) {
            IntentLauncher.getInstance(getContext()).unregisterReceiver(payResultReceiver);
        }
    }

    @Override
    public void showPayments(PaymentsP p) {
        if (TextUtils.isEmpty(p.getUrl())) {
            if (wechatLayout.isSelected()) {
                RuntimeData.getInstance().addStatisticalEvent("recharge", "weixinpay");
                WeChatPayManager.getInstance().pay(p);
            } else if (alipayLayout.isSelected()) {
                AlipayManager.getInstance().pay(p);
                RuntimeData.getInstance().addStatisticalEvent("recharge", "alipay");
            }
        } else {
            RuntimeData.getInstance().addStatisticalEvent("recharge", "app_web");
            ApiFacade.getAppHost().openWebPage(p.getUrl(), true);
        }
    }

    /**
     * Does nothing, and leaves the payment row hidden, when the popup has no channels.
     */
    public final void setupPaymentChannels() {
        if (popup.getPayment_channels() == null || popup.getPayment_channels().size() <= 0) {
            return;
        }
        findViewById(R.id.ll_payment).setVisibility(View.VISIBLE);
        // Worked order: for [Weixin, Alipay], Weixin selects WeChat, then Alipay reads flag true
        // and keeps it. For [Alipay, Weixin], Alipay selects itself, then Weixin switches to
        // WeChat. Either way WeChat ends up selected whenever it is present.
        for (PaymentChannel channel : popup.getPayment_channels()) {
            if (channel.isAlipay()) {
                alipayLayout.setVisibility(View.VISIBLE);
                boolean flag = wechatLayout.isSelected();
                alipayChannel = channel;
                // A Weixin channel already seen stays selected; otherwise Alipay is selected until
                // a Weixin channel follows.
                selectChannel(flag);
            }
            if (channel.isWeixin()) {
                wechatChannel = channel;
                selectChannel(true);
                wechatLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Inner class, so it can dismiss the enclosing dialog directly.
     */
    public class PaymentResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The web-load action is treated as success: it shows the success toast and closes the
            // dialog.
            if (action.equals("action.com.google.web.load")) {
                MLog.i("ansen", "支付成功");
                showToast(R.string.wxpay_success);
                FirstRechargeDialog.this.dismiss();
            } else if (action.equals("action.pay.cancel")) {
                MLog.i("ansen", "支付取消");
                showToast(R.string.wxpay_cancel);
            }
        }
    }

    @Override
    public synchronized void show() {
        super.show();
        MLog.i("ansen", "FirstRechargeDialog show");
    }

    /**
     * true selects WeChat and false selects Alipay. Each layout and its text are toggled together,
     * so exactly one side looks selected.
     */
    public void selectChannel(boolean id) {
        wechatLayout.setSelected(id);
        wechatText.setSelected(id);
        alipayLayout.setSelected(!id);
        alipayText.setSelected(!id);
        selectedChannel = id ? wechatChannel : alipayChannel;
    }
}
