/*
 * Sets or clears the app icon badge count through ShortcutBadger. Both methods do nothing until
 * RuntimeData reports that the privacy policy dialog has been shown.
 */
package badge;

import android.app.Notification;

import com.app.model.RuntimeData;
import com.app.util.MLog;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * 角标管理类
 */
public class BadgeManager {

    public static BadgeManager instance;

    /**
     * Creates the shared instance on first call and returns it afterwards.
     */
    public static BadgeManager getInstance() {
        if (instance == null) {
            instance = new BadgeManager();
        }
        return instance;
    }

    public void setBadgerCount(int count, Notification notification) {
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            MLog.i("角标 setBadgerCount","没有同意隐私协议");
            return;
        }
        MLog.i("角标 setBadgerCount ","count="+count);
        // When isMiuiSupportedBadger is true and a notification is given, the count is attached to
        // that notification. Otherwise, including when the notification is null, the count is
        // applied to the icon directly.
        if (RomUtil.isMiuiSupportedBadger() && notification != null) {
            ShortcutBadger.applyNotification(RuntimeData.getInstance().getContext(), notification, count);
        } else {
            ShortcutBadger.applyCount(RuntimeData.getInstance().getContext(), count);
        }
    }

    public void resetBadge() {
        if (!RuntimeData.getInstance().hasShownPrivacyPolicyDialog()) {
            MLog.i("角标 setBadgerCount","没有同意隐私协议");
            return;
        }
        ShortcutBadger.removeCount(RuntimeData.getInstance().getContext());
    }

}
