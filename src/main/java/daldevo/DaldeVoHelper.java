/*
 * Static entry points taking a DaldeVoListener; both method bodies are empty.
 */
package daldevo;

public final class DaldeVoHelper {
    public static void attachListener(DaldeVoOverlay.DaldeVoListener listener) {
    }

    public static void detachListener(DaldeVoOverlay.DaldeVoListener listener) {
    }

}
