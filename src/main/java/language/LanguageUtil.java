package language;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
 * The app's language: the system's, or one the user chose (kept in preferences), applied to the
 * contexts and resources the app creates.
 */
public class LanguageUtil {

    private static final String PREFS = "app_language";
    private static final String KEY = "locale";
    private static Application application = null;
    private static LanguageChangeListener listener = null;
    private static Locale systemLocale = Locale.getDefault();

    public static void init(Application app) {
        application = app;
        systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Locale old = systemLocale;
                systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
                if (listener != null && !isSameLanguage(old, systemLocale)) {
                    listener.onSystemLocaleChange(old, systemLocale);
                }
            }
        }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
    }

    public static void setLanguageListener(LanguageChangeListener languageListener) {
        listener = languageListener;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Locale getSystemLocale() {
        return systemLocale;
    }

    public static boolean isFollowSystem() {
        return application == null || TextUtils.isEmpty(prefs(application).getString(KEY, ""));
    }

    public static Locale getCurrentLocale() {
        if (isFollowSystem()) {
            return getSystemLocale();
        }
        return Locale.forLanguageTag(prefs(application).getString(KEY, ""));
    }

    /**
     * A context whose resources use the app's language.
     */
    public static Context attach(Context context) {
        if (application == null && context instanceof Application) {
            application = (Application) context;
        }
        if (isFollowSystem()) {
            return context;
        }
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocales(new LocaleList(getCurrentLocale()));
        return context.createConfigurationContext(config);
    }

    @SuppressWarnings("deprecation")
    public static void updateResources(Resources res) {
        Configuration config = res.getConfiguration();
        config.setLocales(new LocaleList(getCurrentLocale()));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    /**
     * @return whether the language changed
     */
    public static boolean setLanguage(Context context, Locale locale) {
        Locale old = getCurrentLocale();
        prefs(context).edit().putString(KEY, locale.toLanguageTag()).apply();
        updateResources(context.getResources());
        return changed(old);
    }

    public static boolean followSystem(Context context) {
        Locale old = getCurrentLocale();
        prefs(context).edit().remove(KEY).apply();
        updateResources(context.getResources());
        return changed(old);
    }

    private static boolean changed(Locale old) {
        Locale now = getCurrentLocale();
        if (isSameLanguage(old, now)) {
            return false;
        }
        if (listener != null) {
            listener.onAppLocaleChange(old, now);
        }
        return true;
    }

    public static boolean isSameLanguage(Locale a, Locale b) {
        return a != null && b != null && TextUtils.equals(a.getLanguage(), b.getLanguage())
                && TextUtils.equals(a.getCountry(), b.getCountry());
    }
}
