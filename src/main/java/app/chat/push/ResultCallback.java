/*
 * Callback that receives a numeric result code and an untyped message.
 */
package app.chat.push;

public interface ResultCallback {
    void onResult(int code, Object msg);
}
