package app.callback3;

/**
 * Both methods receive an untyped object, so implementations check its type themselves.
 */
public interface ActionHandler {

    boolean accept(Object obj);

    void handle(Object obj);

}
