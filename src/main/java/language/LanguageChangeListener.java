package language;

import java.util.Locale;

/**
<<<<<<< HEAD
 * Told when the app's language is switched, or when the system language changes.
=======
 * Told when the app's language or the system's language changes.
>>>>>>> model
 */
public interface LanguageChangeListener {

    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
