/*
 * GNSS satellite status from LocationManager: each status update becomes an ItemsSource of the
 * satellites in view (SourceItem), emitted while subscribed.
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

data class SourceItem(
    val constellationType: Int,
    val svid: Int,
    val cn0DbHz: Float,
    val elevationDegrees: Float,
    val azimuth: Float,
    val carrierFrequencyHz: Float?,
)

class Satellites(override val items: List<SourceItem>) : ItemsSource()

fun SourceItem.toSatelliteMap(): Map<String, Any?> = mapOf(
    "constellationType" to constellationType, "svid" to svid, "cn0DbHz" to cn0DbHz,
    "elevationDegrees" to elevationDegrees, "azimuth" to azimuth, "carrierFrequencyHz" to carrierFrequencyHz,
)

class SatelliteStatusOnSubscribe(private val locationManager: LocationManager, private val logger: SdkLogger) : ObservableOnSubscribe<ItemsSource> {
    @Suppress("MissingPermission")
    override fun subscribe(emitter: ObservableEmitter<ItemsSource>) {
        val callback = object : GnssStatus.Callback() {
            override fun onSatelliteStatusChanged(status: GnssStatus) {
                emitter.onNext(Satellites((0 until status.satelliteCount).map { i ->
                    SourceItem(
                        status.getConstellationType(i), status.getSvid(i), status.getCn0DbHz(i), status.getElevationDegrees(i),
                        status.getAzimuthDegrees(i), if (status.hasCarrierFrequencyHz(i)) status.getCarrierFrequencyHz(i) else null,
                    )
                }))
            }
        }
        try {
            locationManager.registerGnssStatusCallback(callback, Handler(Looper.getMainLooper()))
        } catch (e: SecurityException) {
            logger.e("SatelliteStatus", e)
        }
        emitter.setCancellable { locationManager.unregisterGnssStatusCallback(callback) }
    }
}

object SatelliteStatusProviderFactory {
    fun create(locationManager: LocationManager, logger: SdkLogger, uiScheduler: Scheduler) =
        SatelliteStatusProviderImpl(locationManager, logger, uiScheduler)
}
