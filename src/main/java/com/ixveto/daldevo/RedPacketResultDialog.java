/*
 * Shows a centered, undimmed, cancelable dialog with a red packet's amount and an optional
 * background image. The constructor sets up the window and views, and setAmountText styles the
 * amount. The close button and the overridden dismiss both report every closing to a
 * caller-supplied listener before the window closes.
 */
package com.ixveto.daldevo;

import app.image.ImagePresenter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.RedPacket;

public class RedPacketResultDialog extends BaseDialog {
    public TextView amountText;
    public ImageView backgroundImage;
    public ImagePresenter imageLoader;
    public DismissListener dismissListener;

    public RedPacketResultDialog(Context context, RedPacket redPacket, DismissListener listener) {
        super(context, R.style.base_dialog);
        setContentView(R.layout.dialog_daldevo_result);
        //设置窗口属性
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0;
        window.setAttributes(lp);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The listener is stored before the null check so that dismissing a dialog that has no red
        // packet still notifies the caller.
        this.dismissListener = listener;
        if (redPacket == null) {
            dismiss();
            return;
        }
        // The background image loads only when the packet has a non-empty background URL;
        // otherwise the layout's own image stays.
        imageLoader = new ImagePresenter();
        findViewById(R.id.iv_close).setOnClickListener(closeClickListener);
        amountText = (TextView) findViewById(R.id.tv_amount);
        backgroundImage = (ImageView) findViewById(R.id.iv_bg);
        if (!TextUtils.isEmpty(redPacket.getBg_url())) {
            imageLoader.displayImageAsync(redPacket.getBg_url(), backgroundImage);
        }
        setAmountText(redPacket.getAmount());
    }

    public void setAmountText(String amount) {
        // The amount is followed by a space and the label; a null amount becomes the text "null".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(amount + " 钻石");
        AbsoluteSizeSpan amountSize = new AbsoluteSizeSpan(29, true);
        // Only the amount part is enlarged to 29 (true means dip units). For example, "100" gives
        // "100 钻石" with the span over indices 0 to 3. String.valueOf yields the same text as the
        // concatenated prefix, so the span also fits a null amount.
        spannableStringBuilder.setSpan(amountSize, 0, String.valueOf(amount).length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setText(spannableStringBuilder);
    }


    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    public interface DismissListener {
        void dismiss();
    }

    @Override
    public synchronized void dismiss() {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        super.dismiss();
    }

}
