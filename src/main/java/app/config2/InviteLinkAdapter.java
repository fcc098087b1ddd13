/*
 * Static lookups of item properties by group key and item key through the ConfigManager singleton,
 * each routed through findItem. Each getter supplies its own fallback when no item is found: an
 * empty string for text, false for isItemFlagged, true for isItemEnabled and isItemRequired, 7 for
 * the limit, 10 for the page size and null for the property map. Callers that treat a missing item
 * as absent must therefore not rely on isItemEnabled or isItemRequired, which report a missing
 * item as enabled and required.
 */
package app.config2;

import java.util.Map;

import appconfig.ChatMessageBinder;
import appconfig.ConfigItem;
import appconfig.ConfigManager;

public abstract class InviteLinkAdapter {
    public static String getItemText(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getText() : "";
    }

    public static boolean isItemEnabled(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        // A missing group or item counts as enabled, the opposite of isItemFlagged's default.
        return item == null || item.isEnabled();
    }

    public static boolean isItemFlagged(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null && item.isFlagged();
    }

    public static String getItemValue(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getValue() : "";
    }

    public static String getItemName(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getName() : "";
    }

    public static int getItemLimit(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        if (item != null) {
            return item.getLimit();
        }
        // Fallback limit when no item is found; an item that exists always supplies its own value,
        // even zero.
        return 7;
    }

    public static int getItemPageSize(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        if (item != null) {
            return item.getPageSize();
        }
        // Fallback page size of 10 for a missing group or item.
        return 10;
    }

    public static boolean isItemRequired(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        // Like isItemEnabled, a missing item reads as required.
        return item == null || item.isRequired();
    }

    public static Map<String, String> getItemProperties(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        if (item != null) {
            return item.getProperties();
        }
        // Returns null rather than an empty map, so callers must check before iterating.
        return null;
    }

    public static String getItemTitle(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getTitle() : "";
    }

    public static String getItemDescription(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getDescription() : "";
    }

    public static String getItemIcon(String str, String str2) {
        ConfigItem item = findItem(str, str2);
        return item != null ? item.getIcon() : "";
    }

    // "alltype" takes the "oper" item and falls back to "maint"
    public static ConfigItem findItem(String str, String str2) {
        // Any key other than the alias is looked up as given; an unknown group yields null for
        // every key, the alias included.
        ChatMessageBinder group = ConfigManager.getInstance().getGroup(str);
        if (group != null) {
            if ("alltype".equals(str2)) {
                ConfigItem item = group.getItem("oper");
                return item == null ? group.getItem("maint") : item;
            }
            return group.getItem(str2);
        }
        return null;
    }
}
