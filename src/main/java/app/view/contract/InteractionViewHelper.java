/*
 * One static method taking an InteractionView; as written it does nothing.
 */
package app.view.contract;

public final class InteractionViewHelper {
    public static void refreshInteraction(InteractionView view) {
    }
}
