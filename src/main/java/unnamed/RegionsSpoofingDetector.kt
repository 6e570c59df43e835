/*
 * Spoofing by place: a fix inside one of the configured regions (a latitude/longitude box) is
 * spoofed. The regions are read from the config at each check.
 */
package unnamed

import ru.yandex.taxi.locationsdk.spoofing_detector.SpoofingDetectorConfig

data class SpoofingRegion(val minLatDegrees: Double, val minLonDegrees: Double, val maxLatDegrees: Double, val maxLonDegrees: Double) {
    fun contains(latDegrees: Double, lonDegrees: Double) =
        latDegrees in minLatDegrees..maxLatDegrees && lonDegrees in minLonDegrees..maxLonDegrees
}

class RegionsSpoofingDetector(private val config: () -> SpoofingDetectorConfig.RegionsConfig?) {
    fun isSpoofed(latDegrees: Double, lonDegrees: Double): Boolean =
        config()?.regions?.any { it.contains(latDegrees, lonDegrees) } ?: false
}

/**
 * Rates GNSS measurements as spoofed (a probability), null when it has no verdict. [threshold] is
 * the default level from which a rating counts as spoofed.
 */
interface GnssSpoofingPredictor {
    val threshold: Double
    fun isSpoofed(event: android.location.GnssMeasurementsEvent): Double?
}

/**
 * The GNSS spoofing model's store. The trained model is not part of this code, so it gives no
 * verdict (null) for any measurement set; the features it would rate are what
 * GnssMeasurementsFeatureConverter builds.
 */
object SpoofingDatabaseProvider : GnssSpoofingPredictor {
    override val threshold = 0.5
    override fun isSpoofed(event: android.location.GnssMeasurementsEvent): Double? = null
}

val <T> Pair<Boolean, T>.spoofed: Boolean get() = first
val <T> Pair<Boolean, T>.timestamp: T get() = second

/** GNSS measurement events of this LocationManager while subscribed. */
fun android.location.LocationManager.listenGnssMeasurements(): io.reactivex.Observable<android.location.GnssMeasurementsEvent> =
    io.reactivex.Observable.create { emitter ->
        val callback = object : android.location.GnssMeasurementsEvent.Callback() {
            override fun onGnssMeasurementsReceived(eventArgs: android.location.GnssMeasurementsEvent) = emitter.onNext(eventArgs)
        }
        @Suppress("MissingPermission")
        registerGnssMeasurementsCallback(java.util.concurrent.Executor { it.run() }, callback)
        emitter.setCancellable { unregisterGnssMeasurementsCallback(callback) }
    }

fun ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.SpoofingRegionsService.SpoofingRegionsRequest.toRequestModel() =
    ru.yandex.taxi.locationsdk.spoofing_detector.detectors.service.json_model.SpoofingRegionRequestModel(quadKey, version)
