/*
 * Privacy settings panel with five switches and three clickable rows, backed by a
 * HiddenSettingPresenter that getPresenter creates once. onCreateContent finds the switches, and
 * onAfterCreate seeds them from the presenter's user and from SPManager using no-event setters.
 * addViewAction wires one shared check listener and one shared click listener. Server-backed
 * toggles go through the presenter, and its failure callbacks set the switch back to the opposite
 * of the requested value without firing the listener. The recommendation switch is stored only
 * locally, and inverted: a checked switch saves false under IS_CLOSE_RECOMMEND.
 */
package k.i.w.i.m.privacysetting;

import click.NormalClickListener;

import app.image.BasePresenter;
import app.analytics.ApiFacade;
import app.hiddensetting.HiddenSettingPresenter;
import app.hiddensetting.HiddenSettingView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.app.activity.BaseWidget;
import com.app.model.protocol.bean.User;
import com.app.util.SPManager;
import com.kyleduo.switchbutton.SwitchButton;

import k.i.w.i.m.mysetting.R;

public class PrivacySettingWidgetKiwi extends BaseWidget implements HiddenSettingView {

    public SwitchButton hideCharmSwitch;
    public SwitchButton hideGiftSwitch;
    public SwitchButton hideMyGuardSwitch;
    public SwitchButton hideCupidSwitch;
    public SwitchButton closeRecommendSwitch;
    public HiddenSettingPresenter presenter;

    public PrivacySettingWidgetKiwi(Context context) {
        super(context);
    }

    public PrivacySettingWidgetKiwi(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PrivacySettingWidgetKiwi(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shared by all five switches, it branches on the view id. The charm, gift and guard switches
     * call their own presenter setters, and the cupid switch sends the close_chat_matching key.
     * The recommend switch only writes local preferences, storing the negation of isChecked to
     * match the inverted read in onAfterCreate.
     */
    public CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() == R.id.sb_hide_charm) {
                presenter.setHiddenFraction(isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_gift) {
                presenter.setHiddenGift(isChecked);
            } else if (buttonView.getId() == R.id.sb_hide_my_guard){
                presenter.setHiddenMyGuard(isChecked);
            }else if (buttonView.getId() == R.id.sb_hide_cupid){
                /**
                 * 关闭撮合推荐
                 */
                presenter.setHiddenSetting("close_chat_matching", isChecked);
            }else if (buttonView.getId() == R.id.sb_close_recommend){
                /**
                 * 关闭推荐
                 */
                SPManager.getInstance().putUserIdBoolean("IS_CLOSE_RECOMMEND", !isChecked);
            }
        }
    };

    /**
     * Handles the about, logout and permission rows by view id; other ids are ignored.
     */
    public NormalClickListener clickListener = new NormalClickListener() {
        @Override
        public void onNormalClick(View v) {
            if (v.getId() == R.id.rl_about_me) {
                presenter.getRouter().toAboutMe();
            } else if (v.getId() == R.id.tv_logout) {
                // The app host's page callback is cleared before the router performs the logout.
                ApiFacade.getAppHost().setPageCallback(null);
                presenter.getRouter().logout();
            } else if (v.getId() == R.id.rl_permission_manager) {
                presenter.getRouter().openPermissionManager();
            }
        }
    };
    /**
     * Needs the switches found in onCreateContent. Each of the three rows, and each of the five
     * switches, shares a single listener that branches on the view id.
     */
    @Override
    public void addViewAction() {
        setViewOnClick(R.id.rl_about_me, clickListener);
        setViewOnClick(R.id.tv_logout, clickListener);
        setViewOnClick(R.id.rl_permission_manager, clickListener);
        hideCharmSwitch.setOnCheckedChangeListener(checkedChangeListener);
        hideGiftSwitch.setOnCheckedChangeListener(checkedChangeListener);
        hideMyGuardSwitch.setOnCheckedChangeListener(checkedChangeListener);
        hideCupidSwitch.setOnCheckedChangeListener(checkedChangeListener);
        closeRecommendSwitch.setOnCheckedChangeListener(checkedChangeListener);
    }

    /**
     * No UI change on success, because the switch already shows the user's choice.
     */
    @Override
    public void onFractionSet(boolean isHidden) {

    }

    /**
     * Sets the charm switch back to the opposite of the value that failed. The no-event setter
     * keeps checkedChangeListener from sending another request.
     */
    @Override
    public void onFractionFailed(boolean isHidden) {
        hideCharmSwitch.setCheckedImmediatelyNoEvent(!isHidden);
    }

    @Override
    public void onGiftSet(boolean isHidden) {

    }

    /**
     * Same revert as for charm, applied to the gift switch.
     */
    @Override
    public void onGiftFailed(boolean isHidden) {
        hideGiftSwitch.setCheckedImmediatelyNoEvent(!isHidden);
    }

    /**
     * The guard tip stays visible only while the guard is not hidden, the same rule onAfterCreate
     * applies to the stored value.
     */
    @Override
    public void onGuardSet(boolean isHidden) {
        setVisibility(R.id.ll_hide_my_guard_tip, isHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onGuardFailed(boolean isHidden) {
        // Reverts the guard switch without firing the listener. The tip keeps whatever visibility
        // it had before.
        hideMyGuardSwitch.setCheckedImmediatelyNoEvent(!isHidden);
    }

    @Override
    public void onHiddenSettingResult(String key, boolean isOpen, boolean success) {
        // When success is true the switch keeps the user's choice; otherwise it is set from the
        // stored user value.
        if (success){
            return;
        }

        //1,撮合推荐
        User user = presenter.getUser();
        // On failure, the cupid switch is reset from the user's close_chat_matching field, where 1
        // means checked. The key argument is not inspected.
        hideCupidSwitch.setCheckedImmediatelyNoEvent(user.getClose_chat_matching() ==1);
    }

    /**
     * Creates the presenter only on the first call. The other methods call presenter without a
     * null check, so this must have run before them.
     */
    @Override
    public BasePresenter getPresenter() {
        if (presenter == null) {
            presenter = new HiddenSettingPresenter(this);
        }
        return presenter;
    }

    /**
     * Seeds each switch from stored state with no-event setters, so the initial values send no
     * requests through checkedChangeListener. Example: close_chat_matching 1 checks the cupid
     * switch, while any other value leaves it unchecked. If IS_CLOSE_RECOMMEND was never stored,
     * the default false makes the recommend switch start checked.
     */
    @Override
    public void onAfterCreate() {
        super.onAfterCreate();
        hideCharmSwitch.setCheckedImmediatelyNoEvent(presenter.getUser()
                .isHiddenFraction());
        hideGiftSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHiddenGift());
        hideMyGuardSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().isHiddenMyGuard());
        hideCupidSwitch.setCheckedImmediatelyNoEvent(presenter.getUser().getClose_chat_matching() == 1);
        closeRecommendSwitch.setCheckedImmediatelyNoEvent(!SPManager.getInstance().
                getUserIdBoolean("IS_CLOSE_RECOMMEND", false));

        if (!presenter.getUser().isHiddenMyGuard()){
            findViewById(R.id.ll_hide_my_guard_tip).setVisibility(View.VISIBLE);
        }else {
            findViewById(R.id.ll_hide_my_guard_tip).setVisibility(View.GONE);
        }
    }

    /**
     * Inflates the layout and looks up the five switches, which the other methods then use without
     * null checks.
     */
    @Override
    public void onCreateContent() {
        loadLayout(R.layout.widget_privacy_setting_kiwi);
        hideCharmSwitch = findViewById(R.id.sb_hide_charm);
        hideGiftSwitch = findViewById(R.id.sb_hide_gift);
        hideMyGuardSwitch = findViewById(R.id.sb_hide_my_guard);
        hideCupidSwitch = findViewById(R.id.sb_hide_cupid);
        closeRecommendSwitch = findViewById(R.id.sb_close_recommend);
    }
}
