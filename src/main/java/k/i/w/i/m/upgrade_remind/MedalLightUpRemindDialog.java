/*
 * Shows a popup announcing that a medal has been lit up, with heading text, the medal's name in
 * the badge text view and the medal image. setUpgradeInfo must store the info before
 * initContentView runs. initContentView colors the heading with the left color and the name with
 * the right color, loads the medal image from the content URL, and starts a star resource
 * animation. Back presses and outside taps cannot close it. Each dismiss call sends a
 * popup/upgrade request with a MedalUpgradeCallback before closing.
 */
package k.i.w.i.m.upgrade_remind;

import app.image.ImagePresenter;

import app.analytics.ServiceFactory;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.NormalClickListener;

import com.braletia.shape.AnsenTextView;
import com.app.dialog.BaseDialog2;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.LevelUpgradeInfo;

import kotlin.text.StringsKt;

public final
class MedalLightUpRemindDialog extends BaseDialog2 {


    public com.app.model.protocol.bean.LevelUpgradeInfo upgradeInfo;

    public ImagePresenter imageLoader = new ImagePresenter();

    public TextView contentText;

    public AnsenTextView levelText;

    public ImageView medalImage;

    public MedalLightUpRemindDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    @Override
    public void initViewAction() {
        super.initViewAction();
        this.bindClick(this.findViewById(R.id.iv_close), new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                MedalLightUpRemindDialog.this.dismiss();
            }
        });
    }


    @Override
    public void initContentView() {
        super.initContentView();
        View view = this.findViewById(R.id.tv_content);
        this.contentText = (TextView) view;
        view = this.findViewById(R.id.iv_bg);
        ImageView bgImage = (ImageView) view;
        view = this.findViewById(R.id.tv_level);
        this.levelText = (AnsenTextView) view;
        view = this.findViewById(R.id.iv_medal);
        this.medalImage = (ImageView) view;


        if (this.upgradeInfo != null) {
            String value = this.upgradeInfo.getLeft_color();
            // usable when not blank and not the literal "null"
            boolean isValid;
            // Written out as if/else, this is the same test the other dialogs use: trim, reject
            // "null" in any letter case, then require a non-empty result. For example, "#FF0000"
            // passes and "Null" fails. A passing value must still be a form Color.parseColor
            // accepts.
            if (value != null && !StringsKt.equals(StringsKt.trim((CharSequence) value).toString(), "null", true)) {
                isValid = StringsKt.trim((CharSequence) value).toString().length() > 0;
            } else {
                isValid = false;
            }

            if (isValid) {
                this.contentText.setTextColor(Color.parseColor(this.upgradeInfo.getLeft_color()));
            }

            value = this.upgradeInfo.getRight_color();
            // The right color goes to levelText, which below shows the medal name rather than a
            // level.
            if (value != null && !StringsKt.equals(StringsKt.trim((CharSequence) value).toString(), "null", true)) {
                isValid = StringsKt.trim((CharSequence) value).toString().length() > 0;
            } else {
                isValid = false;
            }

            if (isValid) {
                this.levelText.setTextColor(Color.parseColor(this.upgradeInfo.getRight_color()));
            }
            value = this.upgradeInfo.getContent_url();
            // Same validity test for the medal image URL. A failing value leaves the image from
            // the layout in place.
            boolean hasMedal = value != null && !StringsKt.equals(StringsKt.trim((CharSequence) value).toString(),
                    "null",
                    true)?(StringsKt.trim((CharSequence) value).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (hasMedal){
                imageLoader.displayImageAsync(this.upgradeInfo.getContent_url(), (medalImage));
            }
            this.levelText.setText(this.upgradeInfo.getName());
        }
        // Started whether or not upgradeInfo was set.
        imageLoader.displayResource(R.mipmap.anim_bulingbuling_star, (ImageView) this.findViewById(R.id.iv_bulingbuling));


    }


    @Override
    public void dismiss() {
        // Every dismissal sends this request first, even if no info was ever set.
        ServiceFactory.userApi().fetchAuthCode("",
                "popup",
                "upgrade",
                0,
                upgradeCallback);
        super.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_medal_light_up_remind;
    }

    /**
     * Only stores the reference, which initContentView reads later.
     */
    public final void setUpgradeInfo(LevelUpgradeInfo mUpgradeInfo) {
        this.upgradeInfo = mUpgradeInfo;
    }


    public final RequestDataCallback<GeneralResultP> upgradeCallback = new MedalUpgradeCallback();

}
