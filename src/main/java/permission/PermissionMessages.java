/*
 * Looks up Chinese display labels for permissions and settings entries from a table chosen by
 * Build.BRAND. getMessage normalizes the brand and tests substrings in a fixed order. It then
 * builds a fresh HashMap for the chosen brand and returns the value for the key. Each table maps
 * seven Android permission strings plus "permission", the name of the settings entry, and
 * "notify", a menu path using "->" between steps. getSettingName is getMessage for "permission".
 */
package permission;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public class PermissionMessages
{
    // 权限设置入口的名称
    public String getSettingName()
    {
        return getMessage("permission");
    }

    // 按手机品牌选择提示文字
    public String getMessage(String key)
    {
        String brand = getDeviceBrand();
        // A null or empty brand becomes "", which matches none of the tests below and selects the
        // default table.
        if (TextUtils.isEmpty(brand)) brand = "";
        else
        {
            // Trimming and lowercasing let a value such as " Xiaomi" match "xiaomi".
            brand = brand.trim().toLowerCase();
        }
        HashMap<String, String> messages;
        // Each test uses contains, so the brand only has to include the word. The first match in
        // this order wins.
        if (brand.contains("xiaomi"))
        {
            messages = getXiaomiMessages();
        }
        else if (brand.contains("huawei"))
        {
            // The huawei branch returns the same table as the final else branch.
            messages = getDefaultMessages();
        }
        else if (brand.contains("oppo"))
        {
            messages = getOppoMessages();
        }
        else if (brand.contains("vivo"))
        {
            messages = getVivoMessages();
        }
        else if (brand.contains("meizu"))
        {
            messages = getMeizuMessages();
        }
        else
        {
            messages = getDefaultMessages();
        }
        // A new map is built on every call. A key outside the table, such as a permission not
        // listed, yields null.
        return messages.get(key);
    }

    public final String getDeviceBrand()
    {
        return Build.BRAND;
    }

    /**
     * Fine and background location share one label here, as they do in the oppo, vivo and default
     * tables.
     */
    public final HashMap<String, String> getXiaomiMessages()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "读写手机存储");
        map.put("android.permission.ACCESS_FINE_LOCATION", "定位");
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "定位");
        map.put("android.permission.READ_PHONE_STATE", "获取手机信息");
        map.put("android.permission.RECORD_AUDIO", "录音");
        map.put("android.permission.READ_CONTACTS", "读取通讯录");
        // "permission" is what getSettingName returns. "notify" describes the path to the
        // notification switch.
        map.put("permission", "权限管理");
        map.put("notify", "通知管理->允许通知");
        return map;
    }

    public final HashMap<String, String> getMeizuMessages()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("android.permission.CAMERA", "拍照或录像");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "读写手机存储");
        map.put("android.permission.ACCESS_FINE_LOCATION", "获取定位");
        // Meizu is the only table that gives background location a label different from fine
        // location.
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "始终获取定位");
        map.put("android.permission.READ_PHONE_STATE", "获取手机识别码");
        map.put("android.permission.RECORD_AUDIO", "通话及本地录音");
        map.put("android.permission.READ_CONTACTS", "读取通讯录");
        map.put("permission", "权限管理");
        map.put("notify", "应用通知管理->允许通知");
        return map;
    }

    public final HashMap<String, String> getOppoMessages()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储空间");
        map.put("android.permission.ACCESS_FINE_LOCATION", "位置信息");
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "位置信息");
        map.put("android.permission.READ_PHONE_STATE", "电话");
        map.put("android.permission.RECORD_AUDIO", "麦克风");
        map.put("android.permission.READ_CONTACTS", "读取通讯录");
        map.put("permission", "应用权限");
        map.put("notify", "通知管理->允许通知");
        return map;
    }

    public final HashMap<String, String> getVivoMessages()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");
        map.put("android.permission.ACCESS_FINE_LOCATION", "定位");
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "定位");
        map.put("android.permission.READ_PHONE_STATE", "电话");
        map.put("android.permission.RECORD_AUDIO", "麦克风");
        map.put("android.permission.READ_CONTACTS", "读取通讯录");
        map.put("permission", "权限");
        map.put("notify", "通知->允许通知");
        return map;
    }

    /**
     * This table serves huawei, unmatched brands and the empty-brand case.
     */
    public final HashMap<String, String> getDefaultMessages()
    {
        HashMap<String, String> map = new HashMap<>();
        map.put("android.permission.CAMERA", "相机");
        map.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");
        map.put("android.permission.ACCESS_FINE_LOCATION", "位置");
        map.put("android.permission.READ_PHONE_STATE", "电话");
        map.put("android.permission.ACCESS_BACKGROUND_LOCATION", "位置");
        map.put("android.permission.RECORD_AUDIO", "麦克风");
        map.put("android.permission.READ_CONTACTS", "读取通讯录");
        map.put("permission", "权限");
        map.put("notify", "通知->允许通知");
        return map;
    }

}
