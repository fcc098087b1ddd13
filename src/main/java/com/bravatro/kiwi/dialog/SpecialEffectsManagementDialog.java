/*
 * Shows a cancelable bottom sheet where the user switches gift and mount effects and picks a
 * playback mode, either "dim" or "vivid". Each change is sent through ToggleSettingPresenter,
 * which answers through the CodeView callbacks. showMessage re-syncs both switches from the user
 * object, and showError with forceExit set moves the mode selection. refreshState runs at the end
 * of construction and sets the initial state from the current user. When the stored mode is
 * neither value, it requests "vivid".
 */
package com.bravatro.kiwi.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.app.dialog.BaseDialog;
import com.app.model.protocol.bean.User;
import com.kyleduo.switchbutton.SwitchButton;
import com.bravatro.kiwi.R;

import app.presenter.ToggleSettingPresenter;

import app.presenter.view.CodeView;

/**
 * 特效屏蔽管理
 */
public class SpecialEffectsManagementDialog extends BaseDialog implements CodeView {

    public ToggleSettingPresenter presenter;
    //礼物开关
    public SwitchButton giftSwitch;
    //坐骑开关
    public SwitchButton mountSwitch;
    //流畅
    public TextView smoothModeView;
    //高清
    public TextView hdModeView;

    public SpecialEffectsManagementDialog(Context context) {
        // Defaults to the bottom-sheet theme.
        this(context, R.style.bottom_dialog);
    }

    public SpecialEffectsManagementDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_special_popup_list);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Unlike the other dialogs here, this one closes on back press or an outside tap.
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        giftSwitch = (SwitchButton) findViewById(R.id.gift_svga_status);
        mountSwitch = (SwitchButton) findViewById(R.id.mount_svga_status);
        smoothModeView = (TextView) findViewById(R.id.tv_smooth_mode);
        hdModeView = (TextView) findViewById(R.id.tv_hd_mode);

        // Both switches share one listener, which tells them apart by view id.
        giftSwitch.setOnCheckedChangeListener(switchListener);
        mountSwitch.setOnCheckedChangeListener(switchListener);

        smoothModeView.setOnClickListener(clickListener);
        hdModeView.setOnClickListener(clickListener);

        refreshState();
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_smooth_mode) {
                // The smooth view sends "dim" and the HD view sends "vivid". Neither tap changes
                // the selection here; the views are reselected later by showError or refreshState.
                presenter.updateSpecialEffects("dim");
            } else if (v.getId() == R.id.tv_hd_mode) {
                presenter.updateSpecialEffects("vivid");
            }
        }
    };
    public CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The new checked state is sent under the switch's own setting key.
            if (buttonView.getId() == R.id.gift_svga_status) {
                //礼物屏蔽
                presenter.updateToggle("gift_svga_status", isChecked);
            } else if (buttonView.getId() == R.id.mount_svga_status) {
                //坐骑屏蔽
                presenter.updateToggle("mount_svga_status", isChecked);
            }
        }
    };

    @Override
    public void showMessage(String messgae, boolean isError, boolean silent) {
        // Silent messages leave the switches untouched. Otherwise both switches are reloaded from
        // the user with setCheckedNoEvent, so the reload does not fire switchListener and send the
        // same update back.
        if (silent) {
            return;
        }
        User user = presenter.getUser2();
        // Each switch shows the opposite of the user's matching "Close" flag.
        giftSwitch.setCheckedNoEvent(!user.isGiftSpecialEffectShieldingClose());
        mountSwitch.setCheckedNoEvent(!user.isMountSpecialEffectShieldingClose());
    }

    public final void refreshState() {
        User user = presenter.getUser2();
        // Without a user, all views keep the state they had from the layout.
        if (user == null) {
            return;
        }
        giftSwitch.setCheckedNoEvent(!user.isGiftSpecialEffectShieldingClose());
        mountSwitch.setCheckedNoEvent(!user.isMountSpecialEffectShieldingClose());
        // "vivid" selects the HD view and "dim" selects the smooth view, so exactly one of the two
        // views is selected.
        if (user.getSpecial_effects_type().equals("vivid")) {
            //高清
            smoothModeView.setSelected(false);
            hdModeView.setSelected(true);
        } else if (user.getSpecial_effects_type().equals("dim")) {
            //流畅
            smoothModeView.setSelected(true);
            hdModeView.setSelected(false);
        } else {
            //默认高清
            presenter.updateSpecialEffects("vivid");
            smoothModeView.setSelected(false);
            hdModeView.setSelected(true);
        }
    }

    @Override
    public void showError(String error, boolean forceExit) {
        // Only calls with forceExit set move the selection. The error string is read as the mode
        // name, and a value other than "vivid" or "dim" leaves the selection as it is.
        if (!forceExit) {
            return;
        }
        if (error.equals("vivid")) {
            //高清
            smoothModeView.setSelected(false);
            hdModeView.setSelected(true);
        } else if (error.equals("dim")) {
            //流畅
            smoothModeView.setSelected(true);
            hdModeView.setSelected(false);
        }
    }

    @Override
    public ToggleSettingPresenter getPresenter() {
        if (presenter == null) {
            presenter = new ToggleSettingPresenter(this);
        }
        return presenter;
    }
}
