/*
 * Callback contract pairing a boolean-returning handle step with an onResult notification.
 */
package app.callback3;

public interface ActionHandler {

    boolean handle(Object obj);

    void onResult(Object obj);

}
