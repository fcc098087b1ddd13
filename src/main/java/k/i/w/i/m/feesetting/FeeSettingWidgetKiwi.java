/*
 * Lets the user set prices for chat, audio and video, and switch audio and video calls on or off.
 * Initial values come from presenter.getUser(). A tap on a price row goes to
 * presenter.showPriceEditor. The picker built in showPriceList leads through confirmPrice to
 * presenter.submitPrice, and updatePriceText refreshes one row. The keys chat_price, audio_price
 * and video_price connect these steps and must match in each of them. While CallDialogManager
 * reports a busy call, price taps are ignored and switch flips are undone.
 */
package k.i.w.i.m.feesetting;

import click.NormalClickListener;

import feesetting.FeeSettingPresenter;
import feesetting.FeeSettingView;

import app.image.BasePresenter;

import app.videocall.CallDialogManager;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.qqtheme.framework.picker.SinglePicker;

import com.app.activity.BaseWidget;
import com.app.dialog.DialogUtils;
import com.app.dialog.GeneralDialog;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import k.i.w.i.m.mysetting.R;

public class FeeSettingWidgetKiwi extends BaseWidget implements FeeSettingView {

    public FeeSettingPresenter presenter;

    public SwitchButton audioSwitch;
    public SwitchButton videoSwitch;

    /**
     * Clickable tail of the warning text. It opens the charm level page through the runtime data
     * and removes the default link underline.
     */
    public ClickableSpan levelSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            presenter.getRuntimeData().openUrl("url://m/users/level?type=charm");
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);
        }
    };


    public FeeSettingWidgetKiwi(Context context) {
        super(context);
    }

    public FeeSettingWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FeeSettingWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_fee_setting_kiwi);
        TextView tvWarning = findViewById(R.id.tv_how_upgrade_charm);
        // The spanned version set a few lines below replaces this Html text, so the spanned
        // version is what appears.
        tvWarning.setText(Html.fromHtml(getString(R.string.fee_setting_warning3)));
        SpannableString ss = new SpannableString(getString(R.string.fee_setting_warning3));
        // Both spans run from the marker phrase to the end of the text. The resource must contain
        // the phrase, because otherwise indexOf returns -1 and setSpan rejects a negative start.
        ss.setSpan(levelSpan, ss.toString().indexOf("如何提升魅力值"), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#61B2FA")), ss.toString().indexOf("如何提升魅力值"), ss.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan would not receive touches.
        tvWarning.setMovementMethod(LinkMovementMethod.getInstance());
        tvWarning.setText(ss);
        audioSwitch = findViewById(R.id.sb_audio_status);
        videoSwitch = findViewById(R.id.sb_video_status);
    }

    @Override
    public void addViewAction() {
        audioSwitch.setOnCheckedChangeListener(switchListener);
        videoSwitch.setOnCheckedChangeListener(switchListener);
        setViewOnClick(R.id.rl_chat_price, priceClickListener);
        setViewOnClick(R.id.rl_audio_price, priceClickListener);
        setViewOnClick(R.id.rl_video_price, priceClickListener);
    }

    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new FeeSettingPresenter(this);
        }
        return presenter;
    }

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // The NoEvent setters stop the initial state from reaching switchListener and being sent
        // to the presenter again.
        audioSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isAudioOpen());
        videoSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isVideoOpen());
        setText(R.id.tv_chat_price, presenter.getUser().getChat_price_text());
        setText(R.id.tv_video_price, presenter.getUser().getVideo_price_text());
        setText(R.id.tv_audio_price, presenter.getUser().getAudio_price_text());
    }

    /**
     * listener for click the price view
     */
    public NormalClickListener priceClickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {

            // While a call is busy, no price editor opens.
            if (CallDialogManager.getInstance().isBusyNow())
                return;

            if (v.getId() == R.id.rl_chat_price) {
                presenter.showPriceEditor("chat_price");
            } else if (v.getId() == R.id.rl_video_price) {
                presenter.showPriceEditor("video_price");
            } else if (v.getId() == R.id.rl_audio_price) {
                presenter.showPriceEditor("audio_price");
            }
        }
    };


    /**
     * switch button listener
     */
    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // During a busy call the switch is put back to its previous state without firing this
            // listener again, so the presenter never sees the change.
            if (CallDialogManager.getInstance().isBusyNow()) {
                if (buttonView.getId() == R.id.sb_audio_status && audioSwitch != null) {
                    audioSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                } else if (buttonView.getId() == R.id.sb_video_status && videoSwitch != null) {
                    videoSwitch.setCheckedImmediatelyNoEvent(!isChecked);
                }
                return;
            }

            if (buttonView.getId() == R.id.sb_audio_status) {
                presenter.setAudioOpen(isChecked);
            } else if (buttonView.getId() == R.id.sb_video_status) {
                presenter.setVideoOpen(isChecked);
            }
        }
    };

    @Override
    public void updatePriceText(String priceType, User user) {
        if ("chat_price".equals(priceType)) {
            setText(R.id.tv_chat_price, user.getChat_price_text());
        } else if ("audio_price".equals(priceType)) {
            setText(R.id.tv_audio_price, user.getAudio_price_text());
        } else if ("video_price".equals(priceType)) {
            setText(R.id.tv_video_price, user.getVideo_price_text());
        }
    }

    @Override
    public void showPriceList(final String priceType, final List<UserOptionP.Price> prices) {
        if (prices == null)
            return;
        // priceText is the user's current label for the chosen type. It stays empty for an unknown
        // type.
        List<String> priceStrs = new ArrayList<>();
        String priceText = "";
        if ("chat_price".equals(priceType)) {
            priceText = presenter.getUser().getChat_price_text();
        } else if ("video_price".equals(priceType)) {
            priceText = presenter.getUser().getVideo_price_text();
        } else if ("audio_price".equals(priceType)) {
            priceText = presenter.getUser().getAudio_price_text();
        }
        int index = 0;
        // Preselects the last option whose text appears in the current label, or 0 if none does.
        // For example, with options 10, 20 and 30 and a current label containing 20, index becomes
        // 1. Because contains is used, a short text can also match inside a longer label.
        for (int i = 0; i < prices.size(); i++) {
            String str = prices.get(i).getPrice_text();
            priceStrs.add(str);
            if (priceText.contains(str)) {
                index = i;
            }
        }
        SinglePicker<String> picker = new SinglePicker<>(mActivity, priceStrs);
        picker.setSelectedIndex(index);
        picker.setLineSpaceMultiplier(3);
        picker.setDividerColor(0xffaeaeae);
        picker.setCancelTextColor(0xff999999);
        picker.setCancelVisible(false);
        picker.setSubmitTextColor(0xff0071fb);
        picker.setTextColor(0xff333333);
        picker.setTopLineVisible(true);
        picker.setTopLineColor(0xff999999);
        picker.setOnItemPickListener(new SinglePicker.OnItemPickListener<String>() {
            @Override
            public void onItemPicked(int index, String item) {
                // The picked index maps back to the same position in prices, because priceStrs was
                // filled in the same order.
                confirmPrice(priceType, prices.get(index));
            }
        });
        picker.show();
    }


    /**
     * ask the user to confirm the picked price
     */
    public final void confirmPrice(final String priceType, final UserOptionP.Price priceBean) {
        String title = "";
        String contentStr = "";
        // A price of 0 means free. The title then asks to confirm free, and the body warns that
        // chats or calls the other side starts earn nothing. Otherwise the title includes the
        // price in diamonds per message or per minute. An unknown type leaves both strings empty.
        if (TextUtils.equals("chat_price", priceType)) {
            if (priceBean.getPrice() != 0) {
                title = "消息价格确定设置" + priceBean.getPrice() + "钻石/条吗？";
                contentStr = "";
            } else {
                title = "消息价格确定设置免费？";
                contentStr = "设置免费后对方主动私信没收益";
            }
        } else if (TextUtils.equals("video_price", priceType)) {
            if (priceBean.getPrice() != 0) {
                title = "视频价格确定设置" + priceBean.getPrice() + "钻石/分钟吗？";
                contentStr = "";
            } else {
                title = "视频价格确定设置免费？";
                contentStr = "设置免费后对方主动视频没收益";
            }
        } else if (TextUtils.equals("audio_price", priceType)) {
            if (priceBean.getPrice() != 0) {
                title = "语音价格确定设置" + priceBean.getPrice() + "钻石/分钟吗？";
                contentStr = "";
            } else {
                title = "语音价格确定设置免费？";
                contentStr = "设置免费后对方主动语音没收益";
            }
        }
        GeneralDialog dialog = new GeneralDialog(mActivity, title, contentStr, "", new GeneralDialog.ButtonListener() {
            @Override
            public void onConfirm(String id, String value) {
                // Only confirming submits. The negative button, labelled by setCancelText below,
                // does nothing.
                presenter.submitPrice(priceType, priceBean);
            }

            @Override
            public void onNegative(String id) {

            }

            @Override
            public void onDismiss(String id) {
                DialogUtils.showSuccess(this, id);
            }
        });
        dialog.setCancelText("再想想");
        dialog.show();
    }

    @Override
    public void setAudioStatusSuccess(boolean status) {
    }

    @Override
    public void setAudioStatusFail(boolean status) {
        // status is the value the user asked for, so a failure puts the switch back to the
        // opposite without calling switchListener. On success the switch already shows that value,
        // so nothing changes.
        audioSwitch.setCheckedImmediatelyNoEvent(!status);
    }

    @Override
    public void setVideoStatusSuccess(boolean status) {
    }

    @Override
    public void setVideoStatusFail(boolean status) {
        // Same as for audio: a failed video change reverts the switch silently.
        videoSwitch.setCheckedImmediatelyNoEvent(!status);
    }
}
