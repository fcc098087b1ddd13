/*
 * Three callbacks for a push channel: a status code, a failure reason and an event message.
 */
package app.chat.push;

public interface MessageCallback {

    void onStatus(int status);

    void onFailure(String reason);

    void onEvent(String message);
}
