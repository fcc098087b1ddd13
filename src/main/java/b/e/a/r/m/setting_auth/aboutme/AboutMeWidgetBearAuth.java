/*
 * About screen widget that shows the app version and a policy line. Two phrases in that line are
 * tappable links that open web pages through the presenter's settings API. onCreateContent loads
 * the layout and finds the policy TextView, and onAfterCreate needs that field before it builds
 * the spans. GalnoRioPresenter is created lazily in getPresenter.
 */
package b.e.a.r.m.setting_auth.aboutme;

import app.image.BasePresenter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import b.e.a.r.m.setting_auth.R;

import com.app.activity.BaseWidget;
import com.app.util.Util;

import talvovel.GalnoRioView;
import talvovel.GalnoRioPresenter;

public class AboutMeWidgetBearAuth extends BaseWidget implements GalnoRioView {

    public GalnoRioPresenter presenter;

    public TextView policyText;

    public AboutMeWidgetBearAuth(Context context) {
        super(context);
    }

    public AboutMeWidgetBearAuth(Context context, AttributeSet set) {
        super(context, set);
    }

    public AboutMeWidgetBearAuth(Context context, AttributeSet set, int i) {
        super(context, set, i);
    }


    @Override
    public BasePresenter getPresenter() {
        if (presenter == null)
            presenter = new GalnoRioPresenter(this);
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // Prefixes the version name with "V"; for example, a version name of 2.3 shows as V2.3.
        setText(R.id.tv_current_version, "V" + Util.getVersionName(getContext()));
        // The text reads "user agreement and privacy policy" as two four-character phrases joined
        // by a space, the word for "and", and another space.
        SpannableStringBuilder spanText = new SpannableStringBuilder("用户协议 和 隐私政策");
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.getAppController().getSettingsApi().
                        openWebPage("url://m/product_channels/agree", true);

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both spans draw underlined in the same gray instead of the default link color.
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#ABABAB"));
            }
        };

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                presenter.getAppController().getSettingsApi().openWebPage("url://m/product_channels/privacy", true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(Color.parseColor("#ABABAB"));
            }

        };
        // Span ends are exclusive: [0,4) covers the user agreement phrase and [7,11) covers the
        // privacy policy phrase, skipping the three characters between them. Changing the string
        // means recomputing these offsets.
        spanText.setSpan(serviceClickableSpan, 0, 4, 0);
        spanText.setSpan(privacyClickableSpan, 7, 11, 0);
        // Without LinkMovementMethod the TextView does not pass taps on to ClickableSpan.onClick.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent hint color keeps any hint text invisible.
        policyText.setHintTextColor(getResources().getColor(android.R.color.transparent));
        policyText.setText(spanText);
    }


    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_about_me_auth);
        policyText = findViewById(R.id.tv_user_privacy_policy);
    }
}
