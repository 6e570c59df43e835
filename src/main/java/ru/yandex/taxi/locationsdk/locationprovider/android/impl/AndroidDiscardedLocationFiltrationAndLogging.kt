/*
 * Filters a stream of Android locations so that only those matching no discard reason pass
 * through, and can also log the discarded ones in periodic batches. Each incoming location is
 * paired with its first matching reason. That pair is shared eagerly to two collectors started
 * inside one channelFlow. One collector forwards kept locations downstream. The other exists only
 * when log parameters are configured, and it groups discarded pairs into timed batches and logs
 * them by reason. Both collectors run in the channelFlow's scope and are cancelled with it.
 */
package ru.yandex.taxi.locationsdk.locationprovider.android.impl

import android.location.Location
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationProviderType
import ru.yandex.taxi.locationsdk.locationprovider.android.AndroidLocationUpdatesRequest
import ru.yandex.taxi.locationsdk.locationprovider.android.util.FlowUtil.bufferItemsBy
import unnamed.SdkLogger

internal object AndroidDiscardedLocationFiltrationAndLogging {
    /**
     * Prints no fraction digits unless they are needed, and at most 8. US symbols keep the decimal
     * separator a dot so the commas in the output stay unambiguous: 55.75 prints as "55.75" and
     * 37.0 as "37".
     */
    private val coordinateFormat = DecimalFormat("0", DecimalFormatSymbols.getInstance(Locale.US)).apply {
        maximumFractionDigits = 8
    }

    /**
     * Produces "lat,lon,time,provider", where time is the fix's wall-clock time in milliseconds.
     */
    private fun formatLocation(location: Location): String {
        return "${coordinateFormat.format(location.latitude)},${coordinateFormat.format(location.longitude)}," +
            "${location.time},${location.provider}"
    }

    private fun findDiscardReason(
        location: Location,
        config: AndroidLocationUpdatesRequest.DiscardConfig,
        nowElapsedRealtimeNs: Long,
    ): AndroidLocationDiscardReason? {
        // Reasons are tried in enum declaration order, so reordering the entries changes which
        // reason a location is attributed to. A null result means the location is kept.
        return AndroidLocationDiscardReason.entries.firstOrNull { reason ->
            reason.matches(location, nowElapsedRealtimeNs, config)
        }
    }

    private fun logDiscarded(
        source: Flow<Pair<AndroidLocationDiscardReason?, Location>>,
        providerType: AndroidLocationProviderType,
        logParams: AndroidLocationUpdatesRequest.DiscardConfig.LogParams,
        log: SdkLogger,
    ): Flow<List<Pair<AndroidLocationDiscardReason, Location>>> {
        return source
            .mapNotNull {
                // Kept locations have a null reason, so they are dropped here and only
                // reason–location pairs reach the buffer.
                it.component1()?.let { reason -> reason to it.component2() }
            }
            .bufferItemsBy(logParams.interval.inWholeMilliseconds)
            .filter { it.isNotEmpty() }
            .onEach { discardedLocations ->
                for ((reason, locations) in discardedLocations.groupBy({ it.first }, { it.second })) {
                    // Logs one event per reason per batch, carrying the full count but at most
                    // maxExamplesByReason formatted examples.
                    log.logEvent(
                        "discarded locations",
                        "reason" to reason.name,
                        "count" to locations.size.toString(),
                        "type" to providerType.name.lowercase(Locale.ROOT),
                        "examples" to locations.take(logParams.maxExamplesByReason).map { formatLocation(it) }.toString(),
                    )
                }
            }
    }

    // Emits only locations without a discard reason; discarded ones are logged when log params are set.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun Flow<Location>.filterAndLogDiscarded(
        providerType: AndroidLocationProviderType,
        config: AndroidLocationUpdatesRequest.DiscardConfig,
        log: SdkLogger,
        getNowElapsedRealtimeNs: () -> Long
    ): Flow<Location> = channelFlow {
        // The clock is read once per location and the result is shared, so forwarding and logging
        // always agree on each decision. Eager start subscribes to upstream immediately. Replay of
        // 1 lets a collector that subscribes after the first emission still see the latest pair.
        val discardInfo = this@filterAndLogDiscarded.map { location ->
            findDiscardReason(location, config, getNowElapsedRealtimeNs()) to location
        }.shareIn(
            scope = this,
            started = SharingStarted.Eagerly,
            replay = 1
        )
        // send suspends while downstream is not ready, which slows this collector.
        discardInfo.mapNotNull { (discardReason, location) ->
            location.takeIf { discardReason == null }
        }.onEach { send(it) }.launchIn(this)
        // With no log parameters, discarded locations are dropped without any trace.
        config.logParams?.let { logParams ->
            logDiscarded(
                source = discardInfo,
                providerType = providerType,
                logParams = logParams,
                log = log,
            ).launchIn(this)
        }
    }
}
