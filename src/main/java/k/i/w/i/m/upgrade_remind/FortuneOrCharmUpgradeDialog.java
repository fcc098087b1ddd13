/*
 * Shows a centered upgrade popup for either the fortune level or the charm level, chosen by the
 * InterAction passed to setData, which must run before initContentView reads the fields.
 * initContentView fills the level view, avatar, background, text color, gradient level badge and
 * heading from the stored info. It loads remote images through ImagePresenter and always starts a
 * sparkle resource animation. Back presses and outside taps cannot close it. Every dismiss call,
 * including the close view's, first sends a popup/upgrade request through the user API with a
 * FortuneUpgradeCallback and then closes.
 */
package k.i.w.i.m.upgrade_remind;

import app.image.ImagePresenter;

import app.analytics.ServiceFactory;

import android.content.Context;
import android.view.Gravity;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import click.NormalClickListener;

import com.app.dialog.BaseDialog2;
import com.app.model.net.RequestDataCallback;
import com.app.model.protocol.GeneralResultP;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.Level;
import com.app.model.protocol.bean.LevelUpgradeInfo;

import kotlin.text.StringsKt;

public final
class FortuneOrCharmUpgradeDialog extends BaseDialog2 {
    public ImagePresenter imageLoader = new ImagePresenter();
    public LevelUpgradeInfo upgradeInfo;
    /**
     * Defaults to true, so the fortune heading is shown unless setData sets it to false.
     */
    public boolean isFortune = true;


    public com.braletia.shape.AnsenImageView avatarView;

    public com.braletia.shape.AnsenTextView levelText;

    public com.app.views.LevelView levelView;
    public TextView contentText;
    public ImageView bgImage;


    public FortuneOrCharmUpgradeDialog(Context context) {
        super(context, R.style.base_dialog, Gravity.CENTER, -1, -1);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void initViewAction() {
        super.initViewAction();
        this.bindClick(this.findViewById(R.id.iv_close), new NormalClickListener() {
            @Override
            public void onNormalClick(View view) {
                FortuneOrCharmUpgradeDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initContentView() {
        super.initContentView();
        View view = this.findViewById(R.id.iv_avatar);
        this.avatarView = (com.braletia.shape.AnsenImageView) view;
        view = this.findViewById(R.id.tv_level);
        this.levelText = (com.braletia.shape.AnsenTextView) view;
        view = this.findViewById(R.id.lv_fortune_charm);
        this.levelView = (com.app.views.LevelView) view;
        view = this.findViewById(R.id.tv_content);
        this.contentText = (TextView) view;
        view = this.findViewById(R.id.iv_bg);
        this.bgImage = (ImageView) view;
        if (upgradeInfo != null) {
            levelView.setLevel(upgradeInfo.getLevel_info());
            String url = upgradeInfo.getAvatar_url();
            // usable when not blank and not the literal "null"
            final boolean hasAvatar = url != null && !StringsKt.equals(StringsKt.trim(url).toString(),
                    "null",
                    true)?(StringsKt.trim(url).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (hasAvatar) {
                imageLoader.displayImageAsync(upgradeInfo.getAvatar_url(), avatarView);
            }
            url = upgradeInfo.getBg_url();
            final boolean hasBg = url != null && !StringsKt.equals(StringsKt.trim(url).toString(),
                    "null",
                    true)?(StringsKt.trim(url).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (hasBg){
                imageLoader.displayImageAsync(upgradeInfo.getBg_url(), bgImage);
            }

            url = upgradeInfo.getFonts_color();
            // Passing this check does not make the value parseable. Color.parseColor accepts forms
            // like #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else.
            final boolean hasFontsColor = url != null &&
                    !StringsKt.equals(StringsKt.trim(url).toString(),
                            "null",
                            true)?(StringsKt.trim(url).toString().length() > 0? 1 : 0) != 0? true : false : false;
            if (hasFontsColor){
                contentText.setTextColor(Color.parseColor(upgradeInfo.getFonts_color()));
            }
            contentText.setText(isFortune ? "财富等级已升到" : "魅力等级已升到");
            // The badge gradient is set only when at least two colors are present: the first is
            // the start, the second is the end, and any further entries are ignored. With fewer,
            // the badge keeps its layout colors.
            if (upgradeInfo.getLevel_color().size() >= 2) {
                levelText.setStartColor(Color.parseColor(upgradeInfo.getLevel_color().get(0)));
                levelText.setEndColor(Color.parseColor(upgradeInfo.getLevel_color().get(1)));
            }
            Level level_info = upgradeInfo.getLevel_info();
            // Prefixes the level number, so a level of 5 gives "LV5".
            levelText.setText("LV" + (level_info != null ? level_info.level : null));

        }
        // Runs whether or not upgradeInfo was set.
        imageLoader.displayResource(R.mipmap.anim_bulingbuling, (ImageView) this.findViewById(R.id.iv_bulingbuling));
    }

    @Override
    public void dismiss() {
        // Runs on every dismissal before the window closes, so the request goes out even if
        // upgradeInfo was never set.
        ServiceFactory.userApi().fetchAuthCode("",
                "popup",
                "upgrade",
                0,
                upgradeCallback);
        super.dismiss();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_fortune_upgrade_remind;
    }

    /**
     * info is dereferenced at once, so it must not be null. Both the popup kind and the upgrade
     * info come from it.
     */
    public final void setData(InterAction info) {
        this.isFortune = info.isFortuneUpgradePopup();
        this.upgradeInfo = info.getUpgrade_info();
    }


    public final RequestDataCallback<GeneralResultP> upgradeCallback = new FortuneUpgradeCallback();

}
