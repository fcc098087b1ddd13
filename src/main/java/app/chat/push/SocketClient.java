package app.chat.push;

/**
 * The long connection to the message server.
 */
public interface SocketClient {

    boolean open(String url);

    boolean connect();

    boolean isConnected();

    boolean isRunning();

    void checkStatus();

    void stop();

    void setListener(MessageCallback listener);

    void send(String msg);
}
