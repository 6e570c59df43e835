/*
 * Provides flow operators that group upstream items into lists on a fixed timer and that restart
 * an upstream flow after a timeout. The public interval overload builds a timer flow and passes it
 * as the boundary to the private batching operator. That operator collects the upstream and the
 * timer concurrently inside one channel flow, and both share a single buffer.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android.util

import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.launch

object FlowUtil {

    /**
     * buffers the items of this flow until the `boundary` emits a value.
     * When `boundary` emits a value, received items are emitted in a `List` form.
     */
    private fun <T> Flow<T>.bufferItemsBy(
        boundary: Flow<*>,
        emitRemaining: Boolean
    ): Flow<List<T>> = channelFlow {
        var buffer: MutableList<T> = ArrayList()
        // The timer and the upstream may run on different threads, so each add and swap of the
        // buffer holds this lock.
        val lock = Any()
        var stopSendingOnBoundary = false
        launch {
            boundary.collect {
                // Each tick sends the current buffer and starts a fresh one, so a tick with no new
                // items sends an empty list.
                if (!stopSendingOnBoundary) send(synchronized(lock) { buffer.also { buffer = ArrayList() } })
            }
        }
        this@bufferItemsBy.collect { synchronized(lock) { buffer.add(it) } }
        // Set after the upstream completes so later ticks stop sending; leftover items are sent
        // only when emitRemaining is true.
        stopSendingOnBoundary = true
        if (emitRemaining && buffer.isNotEmpty()) send(synchronized(lock) { buffer.also { buffer = ArrayList() } })
        close()
    }

    /** Buffers the items of this flow and emits them as a `List` every `interval` milliseconds. */
    fun <T> Flow<T>.bufferItemsBy(
        interval: Long,
        emitRemaining: Boolean = false
    ): Flow<List<T>> = bufferItemsBy(timer(interval, interval), emitRemaining)

    /** Emits an increasing counter after "initialDelay" and then every "interval". */
    private fun timer(interval: Long, initialDelay: Long): Flow<Long> = flow {
        val counter = AtomicLong(0L)
        delay(initialDelay)
        // The first value 0 arrives after initialDelay, then 1, 2 and so on every interval; with
        // both set to 1000, ticks land at about 1, 2 and 3 seconds.
        emit(counter.getAndIncrement())
        while (true) {
            delay(interval)
            emit(counter.getAndIncrement())
        }
    }

    fun <T> Flow<T>.retryOnTimeoutWithDelay(
        timeout: Duration,
        delay: Long
    ): Flow<T> = this
        .timeout(timeout)
        .retry { cause ->
            val shouldRetry = cause is TimeoutCancellationException
            // Only timeouts are retried, each after waiting delay milliseconds; any other error
            // ends retrying and propagates.
            if (shouldRetry) {
                delay(delay)
            }
            shouldRetry
        }
}
