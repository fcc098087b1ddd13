/*
 * Static lookups that read one property of a configured attribute, addressed by a group key and an
 * item key, from the ConfigManager singleton. Most methods go through findAttribute, which
 * resolves the group, then the item, then its attribute. The callers turn a null from it into an
 * empty string for text getters and false for boolean getters. isAttributeSet and
 * isAttributeReadOnly instead read their flag from the item itself, so they never call
 * getAttribute.
 */
package app.config2;

import appconfig.ChatMessageBinder;
import appconfig.ConfigAttribute;
import appconfig.ConfigItem;
import appconfig.ConfigManager;

public abstract class ConfigAttributes {
    public static String getAttributeText(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null ? attribute.getText() : "";
    }

    public static boolean isAttributeActive(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null && attribute.isActive();
    }

    /**
     * Returns null when the group or the item key is unknown; otherwise it returns whatever the
     * item's getAttribute gives, and every caller here null-checks that too.
     */
    public static ConfigAttribute findAttribute(String str, String str2) {
        ChatMessageBinder group = ConfigManager.getInstance().getGroup(str);
        if (group != null) {
            ConfigItem item = group.getItem(str2);
            if (item != null) {
                return item.getAttribute();
            }
            return null;
        }
        return null;
    }

    /**
     * Checks the item, not its attribute, so an item that exists counts even if it carries no
     * attribute; a missing group or item gives false.
     */
    public static boolean isAttributeSet(String str, String str2) {
        ChatMessageBinder group = ConfigManager.getInstance().getGroup(str);
        if (group != null) {
            ConfigItem item = group.getItem(str2);
            return item != null && item.isSet();
        }
        return false;
    }

    public static String getAttributeValue(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null ? attribute.getValue() : "";
    }

    public static boolean isAttributeLocked(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null && attribute.isLocked();
    }

    public static boolean isAttributeHidden(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null && attribute.isHidden();
    }

    /**
     * Same group-then-item walk as isAttributeSet, reading isReadOnly from the item; false when
     * either key is unknown.
     */
    public static boolean isAttributeReadOnly(String str, String str2) {
        ChatMessageBinder group = ConfigManager.getInstance().getGroup(str);
        if (group != null) {
            ConfigItem item = group.getItem(str2);
            return item != null && item.isReadOnly();
        }
        return false;
    }

    public static boolean isAttributeEnabled(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null && attribute.isEnabled();
    }

    public static String getAttributeLabel(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null ? attribute.getLabel() : "";
    }

    public static String getAttributeDescription(String str, String str2) {
        ConfigAttribute attribute = findAttribute(str, str2);
        return attribute != null ? attribute.getDescription() : "";
    }
}
