/*
 * Shows a full-screen, non-cancelable privacy notice whose body text holds two tappable bracketed
 * titles, each opening an agreement through the app host with code 1 or 2. The constructor builds
 * the spanned text from a string resource and pairs each clickable span with a color span over the
 * same range. The confirm and cancel buttons both dismiss the dialog and then report to the
 * optional PolicyListener.
 */
package com.app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.app.base.R;
import com.lihang.ShadowLayout;

//简单信息披露弹窗
public class PrivacyPolicyDialog extends BaseDialog {
    public TextView simplePolicyView;
    public ShadowLayout shadowLayout;
    public TextView contentView;
    public PolicyListener listener;

    public PrivacyPolicyDialog(Context context) {
        this(context, R.style.base_dialog);
    }

    public PrivacyPolicyDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.setContentView(R.layout.dialog_privacy_policy);
        Window window = this.getWindow();
        ViewGroup.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes((WindowManager.LayoutParams) params);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        simplePolicyView = findViewById(R.id.tv_simple_user_policy);
        // The header is a fixed prefix followed by the app name, and setPolicyHtml can replace it
        // later.
        simplePolicyView.setText("欢迎使用" + context.getString(R.string.app_name));
        shadowLayout = findViewById(R.id.shadowLayout);
        contentView = findViewById(R.id.tv_content);
        SpannableString spannableString = new SpannableString(getContext().getString(R.string.simple_privacy_policy));
        // The first 《 through the first 》 gets policySpan, and the +1 makes the exclusive end
        // include the closing bracket. For "Read 《A》 and 《B》" the span covers indices 5 to 7, with
        // end 8. The resource must contain both brackets, because indexOf returns -1 when one is
        // missing and setSpan then rejects the range.
        spannableString.setSpan(policySpan, spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 可点击的超链接
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.privacy_text_color)), spannableString.toString().indexOf("《"), spannableString.toString().indexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色
        // The last pair gets userAgreementSpan. If the text has only one pair, both clickable
        // spans cover the same range.
        spannableString.setSpan(userAgreementSpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 可点击的超链接
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.privacy_text_color)), spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色

        if (contentView != null) {
            // LinkMovementMethod delivers taps to the ClickableSpans. Without it the titles would
            // still be colored, but tapping them would do nothing.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }
        this.findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
        this.findViewById(R.id.tv_confirm).setOnClickListener(clickListener);
    }

    public ClickableSpan policySpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            app.analytics.ApiFacade.getAppHost().openAgreement(1);
        }

        // Overriding without calling super drops both the default link color and the underline.
        // The color comes from the separate ForegroundColorSpan instead.
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };
    public ClickableSpan userAgreementSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            app.analytics.ApiFacade.getAppHost().openAgreement(2);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };

    public void setPolicyHtml(String policyHtml) {
        if (simplePolicyView != null) {
            // Replaces the welcome header, not the body, and renders the string as HTML.
            simplePolicyView.setText(Html.fromHtml(policyHtml));
        }
    }

    public void setConfirmText(int text) {
        ((TextView) this.findViewById(R.id.tv_confirm)).setText(text);
    }

    public void setCancelText(int text) {
        ((TextView) this.findViewById(R.id.tv_cancel)).setText(text);
    }

    public ShadowLayout getShadowLayout() {
        return shadowLayout;
    }

    public void setListener(PolicyListener listener) {
        this.listener = listener;
    }

    public void setClickableContent(String privacyPolicy) {
        // Only the last 《…》 pair is linked, to the code-2 agreement span, and policySpan is not
        // used. The same bracket precondition as in the constructor applies.
        SpannableString spannableString = new SpannableString(privacyPolicy);
        spannableString.setSpan(userAgreementSpan, spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);// 可点击的超链接
        spannableString.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.privacy_text_color)), spannableString.toString().lastIndexOf("《"), spannableString.toString().lastIndexOf("》") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 字体颜色

        if (contentView != null) {
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setText(spannableString);
        }
    }

    public interface PolicyListener {
        void onConfirm();

        void onCancel();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog is dismissed first, so the listener runs after this dialog has already
            // been dismissed.
            if (v.getId() == R.id.tv_confirm) {
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            } else if (v.getId() == R.id.tv_cancel) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        }
    };
}
