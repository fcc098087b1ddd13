package app.hiddensetting;

import app.view.contract.BaseView;

/**
 * Outcomes of the privacy switches: each one is sent to the server at once.
 */
public interface HiddenSettingView extends BaseView {

    void onFractionSet(boolean isHidden);

    void onFractionFailed(boolean isHidden);

    void onGiftSet(boolean isHidden);

    void onGiftFailed(boolean isHidden);

    void onGuardSet(boolean isHidden);

    void onGuardFailed(boolean isHidden);

    /**
     * A switch sent with setHiddenSetting: its key, the value sent and whether the server took it.
     */
    void onHiddenSettingResult(String key, boolean isOpen, boolean success);
}
