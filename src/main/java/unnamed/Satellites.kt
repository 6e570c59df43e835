/*
 * GNSS satellite status from LocationManager: each status update becomes an ItemsSource of the
 * satellites in view (SatelliteStatus), emitted while subscribed.
 */
package unnamed

import android.location.GnssStatus
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.Scheduler
import ru.yandex.taxi.locationsdk.support.android.satellite.SatelliteStatusProviderImpl

/** One satellite of a GnssStatus update, read from the status at its index (GnssSatelliteMapKt maps it). */
class SatelliteStatus(private val status: GnssStatus, private val index: Int) {
    /**
     * Each accessor reads the wrapped GnssStatus at the stored index when it is called, so nothing
     * is copied out. The index comes from 0 until satelliteCount in SatelliteStatusOnSubscribe.
     */
    fun constellationType() = status.getConstellationType(index)
    fun svid() = status.getSvid(index)
    fun cn0DbHz() = status.getCn0DbHz(index)
    fun elevationDegrees() = status.getElevationDegrees(index)
    /**
     * The value is in degrees, as getAzimuthDegrees returns it, even though the name gives no
     * unit.
     */
    fun azimuth() = status.getAzimuthDegrees(index)
    fun carrierFrequencyHz() = status.getCarrierFrequencyHz(index)
}

typealias SourceItem = SatelliteStatus

/**
 * Holds the satellites of one status update, in the order of their GnssStatus indices.
 */
class Satellites(override val items: List<SourceItem>) : ItemsSource()

class SatelliteStatusOnSubscribe(private val locationManager: LocationManager, private val logger: SdkLogger) : ObservableOnSubscribe<ItemsSource> {
    @Suppress("MissingPermission")
    override fun subscribe(emitter: ObservableEmitter<ItemsSource>) {
        // Builds one Satellites per update. A satelliteCount of 3 gives indices 0, 1 and 2, and a
        // count of 0 emits an empty list.
        val callback = object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                emitter.onNext(Satellites((0 until status.satelliteCount).map { SatelliteStatus(status, it) }))
            }
        }
        try {
            // The callback is posted through a main-looper Handler, so onNext runs on the main
            // thread.
            locationManager.registerGnssStatusCallback(callback, Handler(Looper.getMainLooper()))
        } catch (e: SecurityException) {
            logger.e("SatelliteStatus", e)
        }
        // This is set whether or not registration succeeded. Disposing the subscription
        // unregisters the callback.
        emitter.setCancellable { locationManager.unregisterGnssStatusCallback(callback) }
    }
}

object SatelliteStatusProviderFactory {
    /**
     * Passes all three dependencies to SatelliteStatusProviderImpl unchanged.
     */
    fun create(locationManager: LocationManager, logger: SdkLogger, uiScheduler: Scheduler) =
        SatelliteStatusProviderImpl(locationManager, logger, uiScheduler)
}
