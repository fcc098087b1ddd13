package notificationpresenter;

import app.view.contract.BaseView;

/**
 * Outcomes of the notification switches.
 */
public interface NotificationSettingView extends BaseView {

    /**
     * The server took the switch's new value.
     */
    void onSettingSaved(String key, boolean success);

    /**
     * The switch's value could not be saved: the page shows it as it was.
     */
    void onSettingSaveFailed(String key, boolean unsavedValue);
}
