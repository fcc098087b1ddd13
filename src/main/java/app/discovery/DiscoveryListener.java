/*
 * Callbacks the discovery threads use to report the bound port, get the outgoing payload and get
 * replies.
 */
package app.discovery;

public interface DiscoveryListener {
    void onPortBound(int port);
    byte[] getPayload();
    byte[] handleRequest(InviteLinkAdapter message);
}
