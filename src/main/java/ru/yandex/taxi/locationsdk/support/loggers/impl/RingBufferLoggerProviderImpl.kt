/*
 * Keeps the last locations' log lines in a ring buffer of the configured total size (nothing is
 * kept without a config) and dumps them to a file on request: true when there was something to
 * write.
 */
package ru.yandex.taxi.locationsdk.support.loggers.impl

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.io.File
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.RingBufferLoggerProvider
import unnamed.TimeProvider
import unnamed.formatLogLine

class RingBufferLoggerProviderImpl(
    private val timeProvider: TimeProvider,
    private val ioScheduler: Scheduler,
    ringBufferTotalSize: Observable<Optional<Int>>,
) : RingBufferLoggerProvider {
    private val buffer = ArrayDeque<String>()
    @Volatile
    private var totalSize = 0

    init {
        ringBufferTotalSize.subscribe { size ->
            totalSize = size.orNull() ?: 0
            trim()
        }
    }

    private fun trim() = synchronized(buffer) { while (buffer.size > totalSize) buffer.removeFirst() }

    override fun log(location: Location) {
        synchronized(buffer) { buffer.addLast("${timeProvider.nowNs()} ${formatLogLine(location)}") }
        trim()
    }

    override fun dumpBufferToFile(file: File): Single<Boolean> = Single.fromCallable {
        val lines = synchronized(buffer) { buffer.toList() }
        if (lines.isEmpty()) return@fromCallable false
        file.writeText(lines.joinToString("\n", postfix = "\n"))
        true
    }.subscribeOn(ioScheduler)
}
