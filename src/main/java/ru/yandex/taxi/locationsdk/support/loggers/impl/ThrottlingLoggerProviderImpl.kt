/*
 * Sends the SDK's output locations to the log writer in chunks: while chunks() is subscribed,
 * the locations logged in each interval of the throttler config go out as one chunk (one line a
 * location) through the writer's writeLocationsChunk. Without a config no chunk is sent. Hardware
 * speed samples go out through writeHardwareSpeedChunk.
 */
package ru.yandex.taxi.locationsdk.support.loggers.impl

import io.reactivex.Observable
import io.reactivex.Scheduler
import java.util.concurrent.TimeUnit
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Level
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.SpeedSample
import unnamed.ThrottlingLoggerProvider
import unnamed.formatLogLine

class ThrottlingLoggerProviderImpl(
    private val computationScheduler: Scheduler,
    private val writer: b,
    private val configProvider: Observable<Optional<Config>>,
) : ThrottlingLoggerProvider {
    private val pending = mutableListOf<String>()

    /** The log writer: hardware speed, strategy, location and config chunks, errors and lines. */
    interface b {
        fun a(chunk: String)
        fun b(processor: String, message: String)
        fun c(chunk: String)
        fun d(groupId: String, exception: Throwable, vararg data: Pair<String, String?>)
        fun e(config: String)
        fun f(level: Level, message: String, vararg data: Pair<String, String?>)
    }

    data class Config(val intervalMs: Long, val maxChunkSize: Int)

    override fun log(location: Location) = synchronized(pending) { pending += formatLogLine(location); Unit }

    /** One line a sample: "timestamp ms,speed m/s", sent as a hardware speed chunk. */
    override fun logHardwareSpeed(samples: List<SpeedSample>) =
        writer.a(samples.joinToString("\n") { "${it.timestamp},${it.speed.mps}" })

    override fun chunks(): Observable<String> = configProvider.switchMap { optional ->
        val config = optional.orNull() ?: return@switchMap Observable.empty<String>()
        Observable.interval(config.intervalMs, config.intervalMs, TimeUnit.MILLISECONDS, computationScheduler)
            .flatMap {
                val lines = synchronized(pending) { pending.takeLast(config.maxChunkSize).also { pending.clear() } }
                if (lines.isEmpty()) Observable.empty() else Observable.just(lines.joinToString("\n"))
            }
    }.doOnSubscribe { synchronized(pending) { pending.clear() } }.doOnNext { writer.c(it) }
}
