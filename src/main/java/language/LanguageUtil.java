package language;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

/**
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
                updateResources(application.getResources());
            }

            @Override
            public void onLowMemory() {
            }
        });
    }

    public static void setLanguageListener(LanguageChangeListener languageListener) {
        listener = languageListener;
    }

    private static SharedPreferences prefs(Context context) {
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
    }
}
