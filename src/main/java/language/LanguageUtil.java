package language;

import android.app.Application;
<<<<<<< HEAD
import android.content.ComponentCallbacks;
import android.content.Context;
=======
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
>>>>>>> model
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
<<<<<<< HEAD
 * The app's language: either the system's (the default) or one the user chose, kept in
 * SharedPreferences. attach and updateResources put it into a context's resources.
 */
public final class LanguageUtil {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_COUNTRY = "country";

    private static Application application;
    private static LanguageChangeListener listener;
    private static Locale systemLocale = getSystemLocale();

    /**
     * Remembers the application and follows system language changes.
     */
    public static void init(Application app) {
        application = app;
        systemLocale = getSystemLocale();
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                Locale oldLocale = systemLocale;
                systemLocale = newConfig.getLocales().get(0);
                if (!isSameLanguage(oldLocale, systemLocale) && listener != null) {
                    listener.onSystemLocaleChange(oldLocale, systemLocale);
                }
                if (isFollowSystem()) {
                    updateResources(application.getResources());
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
=======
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
>>>>>>> model
    }

    public static void setLanguageListener(LanguageChangeListener languageListener) {
        listener = languageListener;
    }

    private static SharedPreferences prefs(Context context) {
<<<<<<< HEAD
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Context appContext() {
        return application;
    }

    public static Locale getSystemLocale() {
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    /**
     * The chosen language, or the system's when none is chosen.
     */
    public static Locale getCurrentLocale() {
        Context context = appContext();
        if (context == null) {
            return getSystemLocale();
        }
        String language = prefs(context).getString(KEY_LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            return getSystemLocale();
        }
        return new Locale(language, prefs(context).getString(KEY_COUNTRY, ""));
    }

    public static boolean isFollowSystem() {
        Context context = appContext();
        return context == null || TextUtils.isEmpty(prefs(context).getString(KEY_LANGUAGE, ""));
    }

    /**
     * Puts the current language into these resources.
     */
    public static void updateResources(Resources resources) {
        Locale locale = getCurrentLocale();
        Configuration config = resources.getConfiguration();
        config.setLocales(new LocaleList(locale));
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /**
     * Applies the current language to the context's resources and returns the context.
     */
    public static Context attach(Context context) {
        if (application == null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        updateResources(context.getResources());
        return context;
    }

    /**
     * Chooses a language. Returns whether it differs from the one in use.
     */
    public static boolean setLanguage(Context context, Locale locale) {
        Locale oldLocale = getCurrentLocale();
        prefs(context).edit().putString(KEY_LANGUAGE, locale.getLanguage()).putString(KEY_COUNTRY, locale.getCountry()).apply();
        return applyChange(context, oldLocale);
    }

    /**
     * Goes back to the system's language. Returns whether the language in use changes.
     */
    public static boolean followSystem(Context context) {
        Locale oldLocale = getCurrentLocale();
        prefs(context).edit().remove(KEY_LANGUAGE).remove(KEY_COUNTRY).apply();
        return applyChange(context, oldLocale);
    }

    private static boolean applyChange(Context context, Locale oldLocale) {
        if (application == null && context.getApplicationContext() instanceof Application) {
            application = (Application) context.getApplicationContext();
        }
        Locale newLocale = getCurrentLocale();
        updateResources(context.getResources());
        if (application != null) {
            updateResources(application.getResources());
        }
        boolean changed = !isSameLanguage(oldLocale, newLocale);
        if (changed && listener != null) {
            listener.onAppLocaleChange(oldLocale, newLocale);
        }
        return changed;
    }

    /**
     * Same language and country.
     */
    public static boolean isSameLanguage(Locale first, Locale second) {
        if (first == null || second == null) {
            return first == second;
        }
        return TextUtils.equals(first.getLanguage(), second.getLanguage())
                && TextUtils.equals(first.getCountry(), second.getCountry());
=======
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
>>>>>>> model
    }
}
