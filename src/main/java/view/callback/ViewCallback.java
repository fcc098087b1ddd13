/*
 * Lists the callbacks a view implements: event methods carrying an id, a message or a percent,
 * plus two boolean status queries.
 */
package view.callback;

public interface ViewCallback {

    void onTick(long id);

    boolean isAlive();

    void onStart(String msg);

    void onPaused();

    void onTransferred();

    void onMessage(String msg);

    void onTransferring(String msg, long percent);

    void onStopped();

    void onFailed();

    boolean isReady();

    void onResumed();

    void onCancelled();
}
