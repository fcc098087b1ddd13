/*
 * Shows an upgrade popup for the live level, built with BaseDialog2's one-argument constructor
 * rather than the explicit style and centered gravity the other dialogs pass. After setUpgradeInfo
 * stores the info, initContentView fills the background image, text color, gradient level badge
 * and bare level number. It then starts a sparkle resource animation whether or not info was set.
 * Back presses and outside taps cannot close it. Each dismiss call sends a popup/upgrade request
 * with a LiveUpgradeCallback before closing.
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
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.LevelUpgradeInfo;

import kotlin.text.StringsKt;

public final
class LiveUpgradeRemindDialog extends BaseDialog2 {
    public TextView contentText;

    public AnsenTextView levelText;

    public ImageView bgImage;

    public com.app.model.protocol.bean.LevelUpgradeInfo upgradeInfo;

    public ImagePresenter imageLoader = new ImagePresenter();

    public LiveUpgradeRemindDialog(Context context) {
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
                LiveUpgradeRemindDialog.this.dismiss();
            }
        });
    }


    @Override
    public void initContentView() {
        super.initContentView();
        View view = this.findViewById(R.id.tv_content);
        this.contentText = (TextView) view;
        view = this.findViewById(R.id.iv_bg);
        this.bgImage = (ImageView) view;
        view = this.findViewById(R.id.tv_level);
        this.levelText = (AnsenTextView) view;


        if (this.upgradeInfo != null) {
            String value = this.upgradeInfo.getBg_url();
            // usable when not blank and not the literal "null"
            boolean isValid = value != null && !StringsKt.equals(StringsKt.trim(value).toString(),
                    "null",
                    true)?(StringsKt.trim(value).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (isValid){
                imageLoader.displayImageAsync(this.upgradeInfo.getBg_url(), (this.bgImage));
            }
            value = this.upgradeInfo.getFonts_color();
            // The same flag is reused for the font color. A value that passes must still be a form
            // Color.parseColor accepts, or it throws.
            isValid = value != null && !StringsKt.equals(StringsKt.trim(value).toString(),
                    "null",
                    true)?(StringsKt.trim(value).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (isValid){
                contentText.setTextColor(Color.parseColor(this.upgradeInfo.getFonts_color()));
            }
            // The gradient needs at least two entries: the first is the start, the second is the
            // end, and extras are ignored.
            if (upgradeInfo.getLevel_color().size() >= 2) {
                levelText.setStartColor(Color.parseColor(upgradeInfo.getLevel_color().get(0)));
                levelText.setEndColor(Color.parseColor(upgradeInfo.getLevel_color().get(1)));
            }
            Level level_info = upgradeInfo.getLevel_info();
            // Unlike the fortune dialog, the badge shows the level with no "LV" prefix, so a level
            // of 7 gives "7".
            levelText.setText(String.valueOf(level_info != null ?
                    level_info.level : null));


        }
        imageLoader.displayResource(R.mipmap.anim_bulingbuling_wa_wa, (ImageView) this.findViewById(R.id.iv_bulingbuling));
    }


    @Override
    public void dismiss() {
        // Sent on every dismissal before closing, with the same arguments as the other upgrade
        // dialogs but its own callback instance.
        ServiceFactory.userApi().fetchAuthCode("",
                "popup",
                "upgrade",
                0,
                upgradeCallback);
        super.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_live_upgrade_remind;
    }

    /**
     * Only stores the reference, which initContentView reads later.
     */
    public final void setUpgradeInfo(LevelUpgradeInfo mUpgradeInfo) {
        this.upgradeInfo = mUpgradeInfo;
    }

    public final RequestDataCallback<GeneralResultP> upgradeCallback = new LiveUpgradeCallback();
}
