package app.chat.push;

import java.util.List;

/**
 * Takes the ids of received messages, to be reported back to the server as delivered.
 */
public interface ConnectionStatusListener {

    void enqueueReports(List<String> uuids);
}
