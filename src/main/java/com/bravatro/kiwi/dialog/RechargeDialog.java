package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dialog.BaseDialog;
import com.app.model.RuntimeData;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.PaymentsP;
import com.app.model.protocol.bean.PaymentChannel;
import com.app.model.protocol.bean.Product;
import com.app.model.protocol.bean.ProductChannels;
import com.app.model.protocol.bean.Recharge;
import com.bravatro.kiwi.R;

import alipay.AlipayManager;
import app.analytics.ApiFacade;
import app.image.BasePresenter;
import app.presenter.PaymentPresenter;
import app.presenter.view.PaymentView;
import app.ui.adapter2.PaymentChannelAdapter;
import app.ui.adapter2.ProductAdapter;
import wxpay.WeChatPayManager;

/**
 * 钻石充值弹窗: the server's diamond products and payment channels; the chosen pair becomes an
 * order that is paid on a web page or through the channel's pay app.
 */
public class RechargeDialog extends BaseDialog implements PaymentView {
    public PaymentPresenter paymentPresenter;
    public Recharge recharge;
    public TextView contentText;
    public RecyclerView productList;
    public RecyclerView channelList;
    public ProductAdapter productAdapter;
    public PaymentChannelAdapter channelAdapter;

    public RechargeDialog(Context context) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_recharge);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        contentText = findViewById(R.id.tv_content);
        productList = findViewById(R.id.rv_products);
        productList.setLayoutManager(new GridLayoutManager(context, 3));
        channelList = findViewById(R.id.rv_channels);
        channelList.setLayoutManager(new LinearLayoutManager(context));
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
        ApiFacade.getGiftApi().getProductChannels(new RequestDataCallback<ProductChannels>() {
            @Override
            public void dataCallback(ProductChannels channels) {
                if (channels != null && channels.isErrorNone() && channels.getProducts() != null
                        && channels.getPayment_channels() != null) {
                    showProducts(channels);
                } else if (channels != null) {
                    showToast(channels.getError_reason());
                }
            }
        });
    }

    @Override
    public BasePresenter getPresenter() {
        if (paymentPresenter == null) {
            paymentPresenter = new PaymentPresenter(this);
        }
        return paymentPresenter;
    }

    /** The server's reason for the prompt (a balance too low for what was asked). */
    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
        if (recharge != null && !TextUtils.isEmpty(recharge.getContent())) {
            contentText.setText(Html.fromHtml(recharge.getContent()));
        }
    }

    public void showProducts(ProductChannels channels) {
        productAdapter = new ProductAdapter(getContext(), channels.getProducts());
        productList.setAdapter(productAdapter);
        channelAdapter = new PaymentChannelAdapter(channels.getPayment_channels());
        channelList.setAdapter(channelAdapter);
    }

    public void pay() {
        Product product = productAdapter == null ? null : productAdapter.getSelectedProduct();
        PaymentChannel channel = channelAdapter == null ? null : channelAdapter.getSelectedChannel();
        if (product == null || channel == null) {
            showToast(R.string.recharge_choose);
            return;
        }
        RuntimeData.getInstance().addStatisticalEvent("recharge", "app_diamond_dialog");
        showProgress();
        paymentPresenter.pay(channel.getId(), product.getId(), recharge == null ? "" : recharge.getType());
    }

    @Override
    public void showPayments(PaymentsP p) {
        PaymentChannel channel = channelAdapter.getSelectedChannel();
        if (!TextUtils.isEmpty(p.getUrl())) {
            ApiFacade.getAppHost().openWebPage(p.getUrl(), true);
        } else if (channel != null && channel.isWeixin()) {
            WeChatPayManager.getInstance().pay(p);
        } else if (channel != null && channel.isAlipay()) {
            AlipayManager.getInstance().pay(p);
        }
        dismiss();
    }
}
