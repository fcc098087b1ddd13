/*
 * Declares one no-argument callback, onChanged; no data is passed to listeners.
 */
package app.family2;

public interface FamilyChangeListener {
    void onChanged();
}
