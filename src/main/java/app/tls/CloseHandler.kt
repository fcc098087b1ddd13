package app.tls

import stream.DataSink
import stream.DataSource
import websocket.SocketSession

class CloseHandler(
    val inviteLinkAdapter: InviteLinkAdapter,
    val input: DataSource,
    val output: DataSink,
    state: Boolean,
    sharedInput: DataSource,
    sharedOutput: DataSink
) : SocketSession.Streams(state, sharedInput, sharedOutput)
{
    /**
     * Closing completes the exchange with -1 and both flags true instead of closing the streams
     * directly.
     */
    override fun close() {
        inviteLinkAdapter.complete(-1L, true, true, null)
    }
}
