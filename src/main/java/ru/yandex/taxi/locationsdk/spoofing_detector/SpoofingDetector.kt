/*
 * Decides whether a location fix is spoofed: the check runs only for input types listed in the
 * current config, and then asks the regions, service and GNSS detectors in that order. Each
 * detector is built lazily from the shared config provider, clock, logger and computation
 * scheduler the first time it is needed. startDetection must be called for the service and GNSS
 * detectors to run in the background, and disposing what it returns stops both. isSpoofed can be
 * called before startDetection, but then it reads detectors that have not been started.
 */
package ru.yandex.taxi.locationsdk.spoofing_detector

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import io.reactivex.disposables.Disposables
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.gnss.GnssSpoofingDetector
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService
import ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingServiceDetector
import unnamed.CombinedDisposable
import io.reactivex.disposables.Disposable
import unnamed.GnssSpoofingPredictor
import unnamed.MonotonicClock
import unnamed.PermissionHelper
import unnamed.RegionsSpoofingDetector
import io.reactivex.Scheduler
import unnamed.SdkLogger
import unnamed.SpoofingConfigProvider

class SpoofingDetector(
    private val context: Context,
    private val configProvider: SpoofingConfigProvider,
    private val api: SpoofingRegionsService,
    private val gnssSpoofingPredictor: GnssSpoofingPredictor,
    private val clock: MonotonicClock,
    private val log: SdkLogger,
    private val computationScheduler: Scheduler
) {
    /**
     * The regions detector gets a function rather than a config snapshot, so each check reads
     * whatever regions config the provider holds at that moment.
     */
    private val regionsDetector: RegionsSpoofingDetector by lazy {
        RegionsSpoofingDetector(configProvider.asRegionsConfigProvider())
    }

    private val serviceDetector: SpoofingServiceDetector by lazy {
        SpoofingServiceDetector(
            api = api,
            config = configProvider.asServiceConfigProvider(),
            clock = clock,
            log = log,
            computationScheduler = computationScheduler
        )
    }

    private val gnssDetector: GnssSpoofingDetector by lazy {
        GnssSpoofingDetector.create(
            context = context,
            predictor = gnssSpoofingPredictor,
            computationScheduler = computationScheduler,
            log = log,
            configObservable = configProvider.gnssConfigObservable(),
            clock = clock,
        )
    }

    /**
     * Returns false when no config is loaded yet or the input type is not in its types set, so an
     * empty set turns off every check.
     */
    private fun shouldCheckForSpoofing(locationType: LocationInputs.Input): Boolean {
        val spoofingCheckTypes = configProvider.config?.types
        return spoofingCheckTypes?.contains(locationType) ?: false
    }

    /**
     * The checks short-circuit: a hit in the regions check returns true without querying the
     * service detector or reading GNSS state, and only a fix that passes all three yields false.
     */
    private fun isSpoofedByDetectors(
        latDegrees: Double,
        lonDegrees: Double,
    ): Boolean {
        val isSpoofedByRegions: Boolean = regionsDetector.isSpoofed(
            latDegrees = latDegrees,
            lonDegrees = lonDegrees,
        )
        if (isSpoofedByRegions) return true

        val isSpoofedByService: Boolean = serviceDetector.isSpoofed(
            latDegrees = latDegrees,
            lonDegrees = lonDegrees,
        )
        if (isSpoofedByService) return true

        val isSpoofedByGnss: Boolean = gnssDetector.isSpoofingDetected
        if (isSpoofedByGnss) return true

        return false
    }

    /**
     * The permission is checked through PermissionHelper, which the missing-permission lint check
     * does not track. Without fine location it logs an error and returns an empty disposable, so
     * the GNSS detector is never started.
     */
    @SuppressLint("MissingPermission")
    private fun startGnssDetector(): Disposable {
        val locationPermissionMatchResult = PermissionHelper.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        )
        return if (locationPermissionMatchResult == PackageManager.PERMISSION_GRANTED) {
            gnssDetector.start()
        } else {
            log.e("SpoofingDetector", Exception("ACCESS_FINE_LOCATION not granted while starting gnssDetector"))
            Disposables.empty()
        }
    }

    fun isSpoofed(
        locationType: LocationInputs.Input,
        latDegrees: Double,
        lonDegrees: Double,
    ): Boolean {
        if (shouldCheckForSpoofing(locationType).not()) return false
        return isSpoofedByDetectors(latDegrees, lonDegrees)
    }

    /**
     * Calling this creates the service detector and, when permission is granted, the GNSS
     * detector. The returned disposable stops both together.
     */
    fun startDetection(): Disposable = CombinedDisposable(serviceDetector.start(), startGnssDetector())

}
