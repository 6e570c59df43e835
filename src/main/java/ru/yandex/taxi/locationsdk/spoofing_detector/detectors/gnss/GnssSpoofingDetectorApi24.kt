/*
 * Turns a stream of GNSS configs into a cached spoofing verdict that expires. start follows config
 * changes and, for each non-empty config, scores GNSS measurement events with the predictor. It
 * then groups the scores into a sliding window and emits a verdict with an expiry time into
 * cachedStatus, which isSpoofingDetected reads.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.gnss

import android.content.Context
import android.location.GnssMeasurementsEvent
import android.location.LocationManager
import androidx.core.content.getSystemService
import io.reactivex.rxkotlin.subscribeBy
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.common.optional.filterNotNull
import ru.yandex.taxi.common.optional.wrapInOptional
import ru.yandex.taxi.locationsdk.core.time.SourceTimestamp
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig as SpoofingConfig
import io.reactivex.Observable
import unnamed.GnssSpoofingPredictor
import unnamed.SdkClock
import unnamed.SdkLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler
import unnamed.listenGnssMeasurements
import unnamed.spoofed
import unnamed.timestamp
import unnamed.toNullable
import unnamed.toOptional

internal class GnssSpoofingDetectorApi24(
    private val context: Context,
    private val predictor: GnssSpoofingPredictor,
    private val computationScheduler: Scheduler,
    private val log: SdkLogger,
    private val configObservable: Observable<Optional<SpoofingConfig.GnssConfig>>,
    private val clock: SdkClock
) : GnssSpoofingDetector {
    /**
     * Latest verdict plus the clock time until which it counts; written by the subscription and
     * read by callers on other threads.
     */
    @Volatile
    private var cachedStatus: Pair<Boolean, SourceTimestamp<Any>>? = null

    override val isSpoofingDetected: Boolean
        get() = cachedStatus
            ?.takeIf { status ->
                val validUntil = status.timestamp
                // A stale verdict reads as false, so a silent measurement stream cannot keep
                // reporting spoofing.
                clock.seconds() <= validUntil
            }
            ?.spoofed == true

    override fun start(): Disposable {
        // switchMap drops the previous measurement stream when a new config arrives, so a window
        // never mixes configs.
        val resultingSpoofingStatus = configObservable
            .distinctUntilChanged()
            .switchMap {
                // Emitting none here clears cachedStatus.
                val config = it.toNullable() ?: return@switchMap Observable.just(Optional.none())
                val locationManager = fetchLocationManager() ?: return@switchMap Observable.just(Optional.none())
                val statusStream = locationManager
                    .observeResultingTimedSpoofingStatus(config)
                statusStream.wrapInOptional()
            }
            .doFinally { cachedStatus = null }
            .subscribeBy(
                onError = { log.e("GnssSpoofingDetector", it) },
                onNext = { cachedStatus = it.toNullable() }
            )

        // Disposing stops listening and, via doFinally, clears the verdict; an error is only
        // logged and ends detection.
        return resultingSpoofingStatus
    }

    private fun GnssMeasurementsEvent.computeTimedStatus(
        config: SpoofingConfig.GnssConfig
    ): Pair<Boolean, SourceTimestamp<Any>>? {
        val spoofingFrequency = predictor.isSpoofed(this) ?: return null
        // The config threshold overrides the predictor's own: a score of 0.7 against 0.6 counts as
        // spoofed, and a null score drops the event.
        val isSpoofed = spoofingFrequency >= (config.spoofingProbabilityThreshold ?: predictor.threshold)
        return isSpoofed to this@GnssSpoofingDetectorApi24.clock.seconds()
    }

    private fun fetchLocationManager(): LocationManager? =
        runCatching { context.getSystemService<LocationManager>() }.onFailure { log.e("GnssSpoofingDetector", it) }.getOrNull()

    /**
     * Nothing is emitted until the window holds exactly windowSize events, so the first
     * windowSize-1 measurements give no verdict.
     */
    private fun LocationManager.observeResultingTimedSpoofingStatus(
        config: SpoofingConfig.GnssConfig
    ): Observable<Pair<Boolean, SourceTimestamp<Any>>> = listenGnssMeasurements()
        .observeOn(computationScheduler)
        .map {
            it.computeTimedStatus(config).toOptional()
        }
        .filterNotNull()
        .scanWith({ emptyList<Pair<Boolean, SourceTimestamp<Any>>>() }) { window, event ->
            // Keep only statuses close enough in time to the newest one, at most windowSize in total
            window
                .filter { (event.timestamp - it.timestamp).absoluteValue <= config.maxWindowDuration }
                .takeLast(config.windowSize - 1) + event
        }
        .filter { it.size == config.windowSize }
        .map { windowEvents ->
            val baseTimestamp = windowEvents.first().timestamp
            val spoofedTimes = windowEvents.count { it.spoofed }
            // With windowSize 5 and spoofedCountThreshold 3, three spoofed events out of five give
            // true.
            val isSpoofedEvent = spoofedTimes >= config.spoofedCountThreshold
            // Expiry counts from the oldest event, so a verdict stays valid for less than
            // maxValidDuration after emission.
            val validDuration = baseTimestamp + config.maxValidDuration
            isSpoofedEvent to validDuration
        }
}
