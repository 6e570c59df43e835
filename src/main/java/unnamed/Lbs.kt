/*
 * LBS lookups: a batch of inputs (the cells and Wi-Fi networks seen, by request id) goes to the
 * LBS API, which answers a position for each id it could place. LbsBatchMapper makes the API's
 * request model (ages in ms from the given elapsed-realtime "now"); LbsResponseMapper reads the
 * answer, leaving out ids without a finite position.
 */
package unnamed

import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.brarinor.flutter_location_sdk.controller.lbs.model.CellApiModel
import ru.brarinor.flutter_location_sdk.controller.lbs.model.CellApiType
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsBatchRequestApiModel
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsBatchResponseApiModel
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsRequestApiModel
import ru.brarinor.flutter_location_sdk.controller.lbs.model.WifiNetworkApiModel

typealias JsonName = com.google.gson.annotations.SerializedName

data class BatchInput(val cells: List<CellInfo.Entry>, val wifiNetworks: List<WifiNetwork>)

data class BatchOutput(val latDegrees: Double, val lonDegrees: Double, val accuracyM: Double, val altitudeM: Double?)

interface LbsApi {
    fun bulkFetchLbs(data: Map<String, BatchInput>): Single<Map<String, BatchOutput>>
}

internal object LbsBatchMapper {
    fun toRequest(data: Map<String, BatchInput>, elapsedRealtimeMs: Long) = LbsBatchRequestApiModel(
        data.mapValues { (_, input) ->
            LbsRequestApiModel(
                input.cells.map { cell ->
                    CellApiModel(
                        CellApiType.valueOf(cell.type.name.lowercase()), cell.identity.countryCode, cell.identity.operatorId,
                        cell.identity.locationAreaCode, cell.identity.id, cell.signal.strengthDbm,
                        elapsedRealtimeMs - TimeUnit.NANOSECONDS.toMillis(cell.timestamp),
                    )
                },
                input.wifiNetworks.map { WifiNetworkApiModel(it.mac, it.signalStrength, elapsedRealtimeMs - TimeUnit.MICROSECONDS.toMillis(it.timestampUs)) },
            )
        },
    )

    fun map(data: Map<String, BatchInput>, elapsedRealtimeMs: Long) = toRequest(data, elapsedRealtimeMs)
}

internal object LbsResponseMapper {
    fun toResult(response: LbsBatchResponseApiModel): Map<String, BatchOutput> = (response.results ?: emptyMap())
        .filterValues { it.latitude.isFinite() && it.longitude.isFinite() }
        .mapValues { (_, position) ->
            BatchOutput(position.latitude, position.longitude, position.precision, position.altitude.takeIf { it.isFinite() })
        }

    fun map(response: LbsBatchResponseApiModel) = toResult(response)
}

/** Satellites for LBS lookups: none are sent. */
class LbsSatelliteProvider(@Suppress("UNUSED_PARAMETER") logger: SdkLogger)

class NetworkMonitor(private val connectivityManager: android.net.ConnectivityManager) {
    val isConnected: Boolean get() = connectivityManager.activeNetwork != null
}

/** A custom trust store for the LBS client; the code names none, so the platform's is used. */
class SslSocketFactoryProvider {
    fun create(): Pair<javax.net.ssl.SSLSocketFactory, javax.net.ssl.X509TrustManager>? = null
}
