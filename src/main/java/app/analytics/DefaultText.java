/*
 * Holds one static helper that returns an empty String whatever AppSettingsApi is passed, null
 * included.
 */
package app.analytics;

public final class DefaultText {
    public static String emptyString(AppSettingsApi key) {
        return "";
    }
}
