/*
 * Read-only channel surface offering suspending and polling receives, a select clause,
 * cancellation and iteration, with E used only as output.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.selects.SelectClause1

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ChannelResult

interface ReceivingChannel<out E> {
    fun onReceiveCatching(): SelectClause1<ChannelResult<E>>

    suspend fun receive(): E

    suspend fun receiveCatching(): ChannelResult<E>

    fun poll(): Any?

    fun cancel(cause: CancellationException? = null)

    operator fun iterator(): ChannelIterator<E>
}
