package language;

import java.util.Locale;

/**
 * Told when the app's language is switched, or when the system language changes.
 */
public interface LanguageChangeListener {

    void onAppLocaleChange(Locale oldLocale, Locale newLocale);

    void onSystemLocaleChange(Locale oldLocale, Locale newLocale);
}
