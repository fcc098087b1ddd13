/*
 * Collects device, locale, network and app properties once at construction and writes them into a
 * JSON object under short keys. The constructor fills each field from DeviceUtil, Hz21_2, Build,
 * Locale and TimeZone using the application context, which fillJson reuses for lookups made at
 * call time. fillJson writes one of two key sets depending on whether a thread is passed, then
 * always adds the shared device and app keys.
 */
package app.prefs;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import com.tencent.wxop.stat.Hz21_2;
import com.tencent.wxop.stat.XY25_2;
import com.tencent.wxop.stat.sP37_2;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfo
{

    public String secureId;

    public String appVersion;

    public String operator;

    public String language;

    public String timeZone;

    public String channel;

    public DisplayMetrics displayMetrics;

    public String manufacturer;

    public String sdkVersion;

    public String sdCard;

    public int apiLevel;
    public String model;
    public int jailbreak;
    public String packageName;
    public String cpuInfo;
    public String ramInfo;
    public String romInfo;
    public String launchChannel;

    /**
     * Application context rather than the caller's context; taken in the constructor and used by
     * every later lookup.
     */
    public Context appContext;

    public DeviceInfo(Context context) {

        // Fixed value written under the sv key.
        sdkVersion = "2.0.3";

        secureId = null;

        appContext = null;

        packageName = null;

        apiLevel = android.os.Build.VERSION.SDK_INT;

        model = android.os.Build.MODEL;

        manufacturer = android.os.Build.MANUFACTURER;
        language = Locale.getDefault().getLanguage();

        jailbreak = 0;
        cpuInfo = null;

        ramInfo = null;

        romInfo = null;

        launchChannel = null;
        // Must be set before the lookups that follow, which all receive it.
        appContext = context.getApplicationContext();

        displayMetrics = DeviceUtil.getDisplayMetrics(appContext);

        appVersion = DeviceUtil.getAppVersion(appContext);
        channel = Hz21_2.uH17(appContext);

        operator = DeviceUtil.getOperator(appContext);
        timeZone =  TimeZone.getDefault().getID();
        jailbreak = DeviceUtil.checkJailbreak();
        sdCard = DeviceUtil.getSdCard(appContext);
        packageName = appContext.getPackageName();

        // secureId stays null on API levels below 14.
        if (apiLevel >= 14)
            secureId = DeviceUtil.getSecureId(appContext);

        // toString is called directly on the result, so a null from getCpuInfo would make the
        // constructor throw NullPointerException.
        cpuInfo = DeviceUtil.getCpuInfo().toString();

        ramInfo = DeviceUtil.getRamInfo(appContext);

        romInfo = DeviceUtil.getRomInfo();

        launchChannel = DeviceUtil.getLaunchChannel(appContext);
    }

    /**
     * The byte argument is ignored; this behaves exactly like the one-argument constructor.
     */
    public DeviceInfo(Context context, byte b) {
        this(context);
    }

    /**
     * With thread null, writes screen size, Wi-Fi details and secureId; with a thread, writes its
     * name plus user, fram/from, ui and mid keys. Both paths then add the common keys.
     * JSONException from the direct put calls passes to the caller.
     */
    public final void fillJson(JSONObject json, Thread thread)  throws JSONException
    {
        if (thread == null)
        {
            if (displayMetrics != null)
            {
                // Screen size as width*height in pixels, such as "1080*1920"; dpi is written the
                // same way from the x and y densities.
                json.put("sr", displayMetrics.widthPixels + "*" + displayMetrics.heightPixels);
                json.put("dpi", displayMetrics.xdpi + "*" + displayMetrics.ydpi);
            }

            // wf is added only when this check passes and at least one of bs and ss ended up in
            // the nested object, which is stored as a string, not as nested JSON.
            if (XY25_2.RO13(appContext).oU4())
            {
                JSONObject wifi = new JSONObject();
                JsonHelper.put(wifi, "bs", JsonHelper.getBsInfo(appContext));
                JsonHelper.put(wifi, "ss", JsonHelper.getSsInfo(appContext));

                if (wifi.length() > 0)
                    JsonHelper.put(json, "wf", wifi.toString());
            }

            JSONArray lists = JsonHelper.getWifiList(appContext);

            if (lists != null && lists.length() > 0) {
                JsonHelper.put(json, "wflist", lists.toString());
            }

            JsonHelper.put(json, "sen", secureId);
        } else
        {
            JsonHelper.put(json, "thn", thread.getName());

            JsonHelper.put(json, "qq", Hz21_2.oW18(appContext));
            JsonHelper.put(json, "cui", Hz21_2.an19(appContext));

            // Only values of the form "a/b" with exactly two parts add fram, taking the part
            // before the slash. For "512/1024" fram is "512", while ram below still gets the whole
            // string.
            if (DeviceUtil.isNotEmpty(ramInfo) && ramInfo.split("/").length == 2)
                JsonHelper.put(json, "fram", ramInfo.split("/")[0]);

            if (DeviceUtil.isNotEmpty(romInfo) && romInfo.split("/").length == 2)
                JsonHelper.put(json, "from", romInfo.split("/")[0]);

            // JG31 is called twice, once to test for null and once to read TY3.
            if ( sP37_2.Aq30(appContext).JG31(appContext) != null)
                json.put("ui", sP37_2.Aq30(appContext).JG31(appContext).TY3());

            JsonHelper.put(json, "mid", Hz21_2.JV20(appContext));
        }

        JsonHelper.put(json, "pcn", DeviceUtil.getProcessName(appContext));
        JsonHelper.put(json, "osn", android.os.Build.VERSION.RELEASE);
        JsonHelper.put(json, "av", appVersion);
        JsonHelper.put(json, "ch", channel);
        JsonHelper.put(json, "mf", manufacturer);
        JsonHelper.put(json, "sv", sdkVersion);
        JsonHelper.put(json, "osd", Build.DISPLAY);
        JsonHelper.put(json, "prod", Build.PRODUCT);
        JsonHelper.put(json, "tags", Build.TAGS);
        JsonHelper.put(json, "id", Build.ID);
        JsonHelper.put(json, "fng", Build.FINGERPRINT);
        JsonHelper.put(json, "lch", launchChannel);
        JsonHelper.put(json, "ov", java.lang.Integer.toString(apiLevel));
        // os is always 1.
        json.put("os", 1);
        JsonHelper.put(json, "op", operator);
        JsonHelper.put(json, "lg", language);
        JsonHelper.put(json, "md", model);
        JsonHelper.put(json, "tz", timeZone);

        // jb is left out when the check returned 0.
        if (jailbreak != 0)
            json.put("jb", jailbreak);

        JsonHelper.put(json, "sd", sdCard);
        JsonHelper.put(json, "apn", packageName);
        JsonHelper.put(json, "cpu", cpuInfo);
        JsonHelper.put(json, "abi", Build.CPU_ABI);
        JsonHelper.put(json, "abi2", Build.CPU_ABI2);
        JsonHelper.put(json, "ram", ramInfo);
        JsonHelper.put(json, "rom", romInfo);
    }
}
