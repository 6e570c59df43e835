/*
 * Declares the GNSS spoofing detector contract: start begins detection and returns the handle that
 * stops it, while isSpoofingDetected reports the current verdict. The factory is the single place
 * that picks the implementation.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector.detectors.gnss

import android.content.Context
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig as SpoofingConfig
import io.reactivex.Observable
import unnamed.GnssSpoofingPredictor
import unnamed.SdkClock
import unnamed.SdkLogger
import io.reactivex.disposables.Disposable
import io.reactivex.Scheduler

internal interface GnssSpoofingDetector {
    val isSpoofingDetected: Boolean

    fun start(): Disposable

    companion object Factory {
        /**
         * Always builds GnssSpoofingDetectorApi24, passing every dependency through unchanged; no
         * API level check is made here.
         */
        fun create(
            context: Context,
            predictor: GnssSpoofingPredictor,
            computationScheduler: Scheduler,
            log: SdkLogger,
            configObservable: Observable<Optional<SpoofingConfig.GnssConfig>>,
            clock: SdkClock
        ): GnssSpoofingDetector = GnssSpoofingDetectorApi24(
            context,
            predictor,
            computationScheduler,
            log,
            configObservable,
            clock
        )
    }
}
