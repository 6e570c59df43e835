/*
 * The SDK's location logging: every output location goes to the ring buffer, the throttled
 * chunks, the accumulators and, while started, a log file (one line a location). A new
 * accumulator config starts a new accumulator (loggers() streams it; an empty Optional when the
 * config is cleared).
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.io.OutputStream
import java.util.Locale
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationAccumulator

/**
 * log feeds every sink. start and stop switch file output on and off, and isStarted reports
 * whether a stream is held.
 */
interface LocationLoggerProvider {
    fun log(location: Location)
    fun logHardwareSpeed(samples: List<SpeedSample>)
    fun loggers(): Observable<Optional<LocationAccumulator>>
    fun start(outputStream: OutputStream)
    fun stop()
    val isStarted: Boolean
}

interface RingBufferLoggerProvider {
    fun log(location: Location)
    fun dumpBufferToFile(file: File): Single<Boolean>
}

interface ThrottlingLoggerProvider {
    fun log(location: Location)
    fun logHardwareSpeed(samples: List<SpeedSample>)
    fun chunks(): Observable<String>
}

/**
 * maxBatchSize caps the accumulator's batch. With 3, adding a fourth location drops the oldest.
 */
data class AccumulatorConfig(val maxBatchSize: Int)

data class RingBufferConfig(val totalSize: Int)

/**
 * When intervalMs is set, hardware speed samples are gathered into chunks of that many
 * milliseconds. When it is null, each sample goes on alone.
 */
data class SpeedTrackingConfig(val enabled: Boolean, val intervalMs: Long?)

/**
 * Weak keys let an accumulator's entry go once nothing else holds it. Ids are not reused, because
 * lastAccumulatorId only grows. Both fields are guarded by the lock on accumulatorIds.
 */
private val accumulatorIds = java.util.WeakHashMap<LocationAccumulator, Int>()
private var lastAccumulatorId = 0

/** An accumulator's id, the one Dart names it by: 1, 2, ... in the order they are first named. */
val LocationAccumulator.id: Int get() = synchronized(accumulatorIds) { accumulatorIds.getOrPut(this) { ++lastAccumulatorId } }

/**
 * Fields are type, actuality time in ns, latitude and longitude to six decimals, then accuracy or
 * an empty field. Locale.ROOT keeps a dot as the decimal mark on every device. Example:
 * 55.7512441, 37.6184229 with accuracy 5.0 ends ",55.751244,37.618423,5.0".
 */
fun formatLogLine(location: Location): String = String.format(
    Locale.ROOT, "%s,%d,%.6f,%.6f,%s", location.type, location.actualityTimestampNs,
    location.latDegrees, location.lonDegrees, location.accuracyHorizontalM?.toString() ?: "",
)

class LocationLoggerProviderImpl(
    @Suppress("UNUSED_PARAMETER") timeProvider: TimeProvider,
    private val ringBufferLoggerProvider: RingBufferLoggerProvider,
    private val throttlingLoggerProvider: ThrottlingLoggerProvider,
    configProvider: ConfigProvider<AccumulatorConfig>,
) : LocationLoggerProvider {
    // Stays empty until the config provider emits. Each emission replaces the accumulator, so a
    // new config starts from an empty batch.
    private val accumulator = BehaviorSubject.createDefault(Optional.empty<Accumulator>())
    private var file: OutputStream? = null

    init {
        configProvider.observe().subscribe { config -> accumulator.onNext(Optional.ofNullable(config.orNull()?.let { Accumulator(it) })) }
    }

    override fun log(location: Location) {
        ringBufferLoggerProvider.log(location)
        throttlingLoggerProvider.log(location)
        // Only the accumulator that is current at call time receives the location.
        accumulator.value?.orNull()?.add(location)
        // The write runs under the instance lock that start and stop also take, so a line never
        // goes to a stream that stop has closed. Each line is flushed immediately.
        synchronized(this) { file?.run { write((formatLogLine(location) + "\n").toByteArray()); flush() } }
    }

    override fun logHardwareSpeed(samples: List<SpeedSample>) = throttlingLoggerProvider.logHardwareSpeed(samples)

    // The re-wrapping widens the private Accumulator type to LocationAccumulator. The
    // BehaviorSubject replays the current accumulator to each new subscriber.
    override fun loggers(): Observable<Optional<LocationAccumulator>> = accumulator.map { Optional.ofNullable(it.orNull()) }

    @Synchronized
    override fun start(outputStream: OutputStream) {
        // Closing the previous stream first means that after two starts only the newer stream
        // stays open. This object closes every stream it is given.
        file?.close()
        file = outputStream
    }

    @Synchronized
    override fun stop() {
        file?.close()
        file = null
    }

    override val isStarted: Boolean get() = synchronized(this) { file != null }

    private class Accumulator(private val config: AccumulatorConfig) : LocationAccumulator {
        private val batch = BehaviorSubject.createDefault(emptyList<Location>())

        /**
         * Appends, then keeps only the newest maxBatchSize locations. Example with 3: [a, b, c]
         * plus d gives [b, c, d]. The lock keeps two concurrent adds from dropping each other's
         * location.
         */
        fun add(location: Location) = synchronized(this) { batch.onNext((batch.value!! + location).takeLast(config.maxBatchSize)) }

        override val lastBatch: List<Location> get() = batch.value!!

        /**
         * Completes once the batch is non-empty. If it already is non-empty, it completes at once,
         * because the subject replays its current list.
         */
        override fun awaitForData(): Completable = batch.filter { it.isNotEmpty() }.firstOrError().ignoreElement()

        /**
         * After a clear, awaitForData waits for the next add.
         */
        override fun clearLastBatch() = synchronized(this) { batch.onNext(emptyList()) }
    }
}
