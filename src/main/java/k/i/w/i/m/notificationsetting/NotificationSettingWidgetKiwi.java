/*
 * Shows three notification switches (receive, vibration, sound) plus a help row whose text
 * combines the ROM name with a string resource. onAfterCreate loads each switch from a user flag
 * equal to 1. A toggle goes through switchListener to presenter.updateSetting with a key string.
 * onSettingSaveFailed uses the same key strings to flip the matching switch back, and
 * onSettingSaved does nothing. Clicking the help row opens a web page through the presenter's
 * runtime data.
 */
package k.i.w.i.m.notificationsetting;

import notificationpresenter.NotificationSettingPresenter;
import notificationpresenter.NotificationSettingView;

import click.NormalClickListener;

import app.image.BasePresenter;

import app.rom.RomUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;

import k.i.w.i.m.mysetting.R;

public class NotificationSettingWidgetKiwi extends BaseWidget implements NotificationSettingView {

    public SwitchButton receiveSwitch;
    public SwitchButton shakeSwitch;
    public SwitchButton voiceSwitch;
    public NotificationSettingPresenter presenter;

    public NotificationSettingWidgetKiwi(Context context) {
        super(context);
    }

    public NotificationSettingWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NotificationSettingWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_notification_setting_kiwi);
        receiveSwitch = findViewById(R.id.sb_receive_notification);
        shakeSwitch = findViewById(R.id.sb_shake_notification);
        voiceSwitch = findViewById(R.id.sb_voice_notification);
    }

    @Override
    public void addViewAction() {
        // All four rows get clickListener, but it only acts on the help row; clicks on the other
        // three rows are ignored by it, and those settings change only through their switches.
        setViewOnClick(R.id.rl_receive_notification, clickListener);
        setViewOnClick(R.id.rl_shake_notification, clickListener);
        setViewOnClick(R.id.rl_voice_notification, clickListener);
        setViewOnClick(R.id.rl_help_notification, clickListener);

        receiveSwitch.setOnCheckedChangeListener(switchListener);
        shakeSwitch.setOnCheckedChangeListener(switchListener);
        voiceSwitch.setOnCheckedChangeListener(switchListener);
    }

    @Override
    public BasePresenter getPresenter() {
        // Lazily creates the presenter once; onAfterCreate and both listeners rely on this shared
        // instance.
        if (presenter == null) {
            presenter = new NotificationSettingPresenter(this);
        }
        return presenter;
    }

    /**
     * Save results are ignored; the switches are only changed through onSettingSaveFailed.
     */
    @Override
    public void onSettingSaved(String key, boolean success) {

    }

    /**
     * Reverts one switch. unsavedValue is the state that failed to save, so the switch is set to
     * its negation; e.g. turning sound on sends true, and on failure the sound switch goes back to
     * off. The NoEvent setter keeps this from calling updateSetting again, and keys not listed
     * here are ignored.
     */
    @Override
    public void onSettingSaveFailed(String key, boolean unsavedValue) {
        if ("backend_notify_status".equals(key)) {
            receiveSwitch.setCheckedImmediatelyNoEvent(!unsavedValue);
        } else if ("notify_vibration_status".equals(key)) {
            shakeSwitch.setCheckedImmediatelyNoEvent(!unsavedValue);
        } else if ("notify_sound_status".equals(key)) {
            voiceSwitch.setCheckedImmediatelyNoEvent(!unsavedValue);
        }
    }

    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // These key strings must match the ones checked in onSettingSaveFailed; otherwise a
            // failed save would leave its switch showing the unsaved value.
            if (buttonView.getId() == R.id.sb_receive_notification) {
                // 接收后台通知
                presenter.updateSetting("backend_notify_status", isChecked);
            } else if (buttonView.getId() == R.id.sb_shake_notification) {
                // 振动提醒
                presenter.updateSetting("notify_vibration_status", isChecked);
            } else if (buttonView.getId() == R.id.sb_voice_notification) {
                //声音提醒
                presenter.updateSetting("notify_sound_status", isChecked);
            }
        }
    };

    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        // NoEvent setters mean loading the stored flags never triggers updateSetting, even when
        // switchListener is attached.
        User user = presenter.getUser2();
        receiveSwitch.setCheckedImmediatelyNoEvent(user.getBackend_notify_status() == 1);
        shakeSwitch.setCheckedImmediatelyNoEvent(user.getNotify_vibration_status() == 1);
        voiceSwitch.setCheckedImmediatelyNoEvent(user.getNotify_sound_status() == 1);
        // The ROM name is placed directly before the tip text, with no separator added.
        setText(R.id.tv_help_notification, RomUtil.getRomName() + getString(R.string.notification_setting_tip));
    }

    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View view) {
            // Only the help row reacts; its click opens the usage page address through the runtime
            // data.
            if (view.getId() == R.id.rl_help_notification) {
                presenter.getRuntimeData().openWebPage("url://m/product_channels/use_skills", true);
            }
        }
    };
}
