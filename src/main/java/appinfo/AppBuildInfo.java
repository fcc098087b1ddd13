package appinfo;

import android.util.Base64;

import com.lorlato.tcxl.R;

/**
 * Build settings of the app. The server address comes from the system property
 * {@code app.server.url} (for example {@code -Dapp.server.url=http://127.0.0.1:8080}, a
 * comma-separated list for several hosts), else from the environment variable APP_SERVER_URL, and
 * defaults to this machine; each entry is kept Base64 encoded, the form the URL code decodes.
 */
public class AppBuildInfo {

    public static final String SERVER_URL_PROPERTY = "app.server.url";
    public static final String DEFAULT_SERVER_URL = "http://localhost:8080";

    public static final boolean debug = Boolean.getBoolean("app.debug");
    public static final String[] serverUrls = encodeUrls(System.getProperty(SERVER_URL_PROPERTY,
            System.getenv("APP_SERVER_URL") != null ? System.getenv("APP_SERVER_URL") : DEFAULT_SERVER_URL));
    public static final String xCode = "kiwi";
    public static final String baseXCode = "kiwi";
    public static final String buildTime = "";
    public static final String sdkList = "";
    public static final String buglyAppId = "";
    public static final int notificationCount = 1;
    public static final int notificationIcon = R.mipmap.ic_launcher;
    public static final String qqAppId = "";
    public static final String weChatAppId = "";
    public static final String weChatAppSecret = "";

    /**
     * A comma-separated list of server URLs in the form AppConfig.urls holds them (each Base64).
     */
    public static String[] encodeUrls(String urls) {
        String[] list = urls.split(",");
        for (int i = 0; i < list.length; i++) {
            list[i] = Base64.encodeToString(list[i].trim().getBytes(), Base64.NO_WRAP);
        }
        return list;
    }
}
