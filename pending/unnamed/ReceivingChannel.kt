/*
 * Read-only channel surface offering suspending and polling receives, a select clause,
 * cancellation and iteration, with E used only as output.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

interface ReceivingChannel<out E> {
    fun onReceiveCatching(): ReceiveClause<ChannelResult<E>>

    suspend fun receive(): E

    suspend fun receiveCatching(): ChannelResult<E>

    fun poll(): Any?

    fun cancel(cause: CancellationException? = null)

    operator fun iterator(): ReceiveIterator<E>
}
