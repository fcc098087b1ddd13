/*
 * Receives event codes with a uid and payload, optionally with a Result.
 */
package app.agora;

public interface AgoraStatusListener {
    void agoraStatus(int what, int uid, String statusData);

    void agoraStatus(int what, int uid, String statusData, Result result);
}
