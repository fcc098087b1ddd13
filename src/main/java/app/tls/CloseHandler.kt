/*
 * Wraps websocket streams so that closing them reports the exchange's body as complete instead of
 * running the base close.
 */
package app.tls

import okio.BufferedSink
import okio.BufferedSource
import okhttp3.internal.connection.Exchange
import okhttp3.internal.ws.RealWebSocket

class CloseHandler(
    val inviteLinkAdapter: Exchange,
    val input: BufferedSource,
    val output: BufferedSink,
    state: Boolean,
    sharedInput: BufferedSource,
    sharedOutput: BufferedSink
) : RealWebSocket.Streams(state, sharedInput, sharedOutput)
{
    override fun close() {
        // Both flags are true and no exception is passed, with -1 as the byte count.
        inviteLinkAdapter.bodyComplete(-1L, true, true, null)
    }
}
