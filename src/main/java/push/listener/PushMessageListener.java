package push.listener;

/**
 * Told the device's push token once the push channel has one.
 */
public interface PushMessageListener {

    void onToken(String token);
}
