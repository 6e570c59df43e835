/*
 * LBS fixes: every interval the cells and Wi-Fi networks around are looked up through the LBS
 * API (one batch with the id "current"); a position found becomes an LBS input fix.
 */
package ru.yandex.taxi.locationsdk.support.yandexlbs.impl

import android.os.SystemClock
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.taxi.locationsdk.support.yandexlbs.cell.provider.CellsProvider
import unnamed.BatchInput
import unnamed.BatchOutput
import unnamed.LbsApi
import unnamed.LbsSatelliteProvider
import unnamed.TimeProvider
import unnamed.WifiNetworksProvider

class LbsNetworkRepository(private val yandexLbsApi: LbsApi, private val scheduler: Scheduler) {
    /**
     * The API gets a single entry keyed ID, and the answer is looked up by that key; when that key
     * is absent, fromCallable returns null, so the Maybe completes empty and nothing is emitted.
     */
    fun fetch(input: BatchInput): Maybe<BatchOutput> =
        yandexLbsApi.bulkFetchLbs(mapOf(ID to input)).subscribeOn(scheduler).flatMapMaybe { Maybe.fromCallable { it[ID] } }

    private companion object {
        const val ID = "current"
    }
}

class BatchLbsLocationProviderImpl(
    private val lbsNetworkRepository: LbsNetworkRepository,
    private val cellsProvider: CellsProvider,
    private val wifiNetworksProvider: WifiNetworksProvider,
    @Suppress("UNUSED_PARAMETER") satelliteProvider: LbsSatelliteProvider,
    @Suppress("UNUSED_PARAMETER") timeProvider: TimeProvider,
    private val ioScheduler: Scheduler,
) {
    /**
     * The first lookup starts at once, then one every intervalMs; concatMapMaybe runs lookups one
     * after another, so a slow lookup delays the ticks that come after it.
     */
    fun observeLocations(intervalMs: Long): Observable<Location.InputLocation.ExternalLocation> =
        Observable.interval(0, intervalMs, TimeUnit.MILLISECONDS, ioScheduler).concatMapMaybe {
            // The API is not called when both the cell list and the Wi-Fi list are empty.
            Single.zip(cellsProvider.cells(), Single.fromCallable { wifiNetworksProvider.getNetworks() }) { cells, wifi -> BatchInput(cells, wifi) }
                .filter { it.cells.isNotEmpty() || it.wifiNetworks.isNotEmpty() }
                .flatMap { lbsNetworkRepository.fetch(it) }
                .map { output ->
                    val now = SystemClock.elapsedRealtimeNanos()
                    // Both timestamps are taken when the answer arrives, not when cells and
                    // networks were read; onErrorComplete below drops a failed tick, so the stream
                    // does not end.
                    Location.InputLocation.ExternalLocation(output.latDegrees, output.lonDegrees, output.altitudeM?.toFloat(),
                        output.accuracyM.toFloat(), null, now, now, LocationInputs.Input.Lbs, null, null)
                }
                .onErrorComplete()
        }

}
