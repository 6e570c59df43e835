/*
 * The map bridge's helpers: map SDK fixes as SDK external fixes (toExternal, with the input type
 * id of MapperConfig), the location-manager options of a forwarding request, the call parsers of
 * the bridge's channel (a parse error is a failed Result), OBD speeds for listeners (SpeedSources,
 * fed by SpeedForwarder) and hardware speed samples.
 */
package unnamed

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.Purpose
import io.flutter.plugin.common.MethodCall
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.locationsdk.core.api.Location.InputLocation.ExternalLocation
import ru.yandex.taxi.locationsdk.core.api.LocationInputs
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationManagerType
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationParams
import ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations.MapkitLocationType

/**
 * typeId is read from "type_id" by parseParams, and toExternal turns it into the External input id
 * of each converted fix.
 */
data class MapperConfig(val typeId: String)

/**
 * Both switches default to true, and parseParams also falls back to true for each one on its own
 * when "use_gps" or "use_sensors" is absent.
 */
data class FusedParams(private val useGps: Boolean = true, private val useSensors: Boolean = true) {
    fun useGps() = useGps
    fun useSensors() = useSensors
}

/**
 * purpose stays null when the call has no "purpose", and flags is 0 when "flags" is absent.
 * fusedSensorsParams is always set by parseParams, even for types other than FusedSensors.
 */
data class LocationManagerOptions(private val purpose: Purpose?, private val flags: Int, private val fusedSensorsParams: FusedParams?) {
    fun purpose() = purpose
    fun flags() = flags
    fun fusedSensorsParams() = fusedSensorsParams
}

data class LocationManagerConfig(val purpose: Purpose, val flags: Int)

/** A map SDK fix as an external SDK fix; its relative (elapsed) time is its actuality. */
fun toExternal(location: Location, config: MapperConfig): ExternalLocation = ExternalLocation(
    location.position.latitude, location.position.longitude, location.altitude?.toFloat(), location.accuracy?.toFloat(),
    location.altitudeAccuracy?.toFloat(), location.absoluteTimestamp * 1_000_000, location.relativeTimestamp * 1_000_000,
    LocationInputs.Input.External(config.typeId), location.heading?.toFloat(), location.speed?.toFloat(),
)

/**
 * An empty Optional becomes null.
 */
fun <T> Optional<T>.fromOptional(): T? = orNull()

/**
 * Gives only the fully qualified class name of the error. Its message and cause are dropped.
 */
object ErrorDetails {
    fun describe(error: Throwable): String = error.javaClass.name
}

/**
 * A missing key throws IllegalArgumentException. Inside the parsers' runCatching, this becomes a
 * failed Result that names the key. number, by contrast, returns null so that callers can apply
 * their defaults.
 */
private fun MethodCall.text(key: String): String = argument<String>(key) ?: throw IllegalArgumentException("Missing '$key'")
private fun MethodCall.number(key: String): Number? = argument<Number>(key)

object MapkitCallParser {
    /** {type: Cursor|Fused|Outdoor|FusedSensors, type_id, throttle_ms?, external_id?, drop_if_unknown?, purpose?, flags?, use_gps?, use_sensors?} */
    fun parseParams(call: MethodCall): Result<MapkitLocationParams> = runCatching {
        // type_id is read before type, so a call missing both fails on 'type_id'.
        val config = MapperConfig(call.text("type_id"))
        // valueOf throws for an unknown name, which also gives a failed Result. Every type except
        // Cursor is looked up by the same name in MapkitLocationManagerType, so that enum must
        // have a matching entry.
        when (val type = MapkitLocationType.valueOf(call.text("type"))) {
            // A Cursor call with no throttle_ms throttles at 1000 ms. An external_id without
            // drop_if_unknown gives ExtraParams(id, false), and without external_id there are no
            // extra params.
            MapkitLocationType.Cursor -> MapkitLocationParams.MapkitCursorParams(
                config, call.number("throttle_ms")?.toLong() ?: 1000L,
                call.argument<String>("external_id")?.let { MapkitLocationParams.ExtraParams(it, call.argument<Boolean>("drop_if_unknown") ?: false) },
            )
            else -> MapkitLocationParams.MapkitLocationManagerParams(
                config, MapkitLocationManagerType.valueOf(type.name),
                LocationManagerOptions(
                    call.argument<String>("purpose")?.let { Purpose.valueOf(it) }, call.number("flags")?.toInt() ?: 0,
                    FusedParams(call.argument<Boolean>("use_gps") ?: true, call.argument<Boolean>("use_sensors") ?: true),
                ),
            )
        }
    }

    // The arguments may be a bare string such as "Fused", which is used directly. Otherwise the
    // "type" key of an argument map is read.
    fun parseType(call: MethodCall): Result<MapkitLocationType> = runCatching {
        MapkitLocationType.valueOf(call.arguments as? String ?: call.text("type"))
    }
}

object LocationCallParser {
    /** {latitude, longitude, accuracy?, altitude?, altitude_accuracy?, heading?, speed?, timestamp_ms?, relative_timestamp_ms?} */
    fun parseLocation(call: MethodCall): Result<Location> = runCatching {
        // Latitude and longitude are the only required keys, and latitude is checked first.
        fun required(key: String) = call.number(key)?.toDouble() ?: throw IllegalArgumentException("Missing '$key'")
        // For {latitude: 55.7, longitude: 37.6}, heading, speed, accuracy and the altitudes are
        // null. The times default to the current wall-clock milliseconds and to elapsedRealtime.
        Location(
            Point(required("latitude"), required("longitude")), call.number("heading")?.toDouble(), call.number("speed")?.toDouble(),
            call.number("accuracy")?.toDouble(), call.number("altitude")?.toDouble(), call.number("altitude_accuracy")?.toDouble(),
            call.number("timestamp_ms")?.toLong() ?: System.currentTimeMillis(),
            call.number("relative_timestamp_ms")?.toLong() ?: android.os.SystemClock.elapsedRealtime(),
        )
    }
}

/**
 * speedMS is null when the forwarded sample is empty.
 */
interface SpeedListener {
    fun onSpeed(speedMS: Double?)
}

/**
 * Each listener holds at most one live subscription to SpeedForwarder.
 */
object SpeedSources {
    private val listeners = mutableMapOf<SpeedListener, Disposable>()

    @Synchronized
    fun register(listener: SpeedListener) {
        // The listener's earlier subscription is disposed first, so registering the same listener
        // twice does not deliver each speed twice.
        listeners.remove(listener)?.dispose()
        listeners[listener] = SpeedForwarder.observe().subscribe { listener.onSpeed(it.orNull()) }
    }

    @Synchronized
    fun unregister(listener: SpeedListener): Boolean {
        // Returns false, and does nothing, for a listener that was never registered.
        val subscription = listeners.remove(listener) ?: return false
        subscription.dispose()
        return true
    }
}

object SpeedOptionals {
    /**
     * A null sample becomes an empty Optional.
     */
    fun toOptional(sample: SpeedSample?): Optional<SpeedSample> = Optional.ofNullable(sample)
    fun orNull(sample: Optional<SpeedSample>): SpeedSample? = sample.orNull()
}

object Timestamps {
    /**
     * Integer division truncates: 1_999_999 ns gives 1 ms. This undoes the multiplication by
     * 1_000_000 in toExternal only for whole milliseconds.
     */
    fun toMillis(nanos: Long) = nanos / 1_000_000
}

/** The hardware (OBD) speed the SDK's outputs may carry. */
interface HardwareSpeedProvider {
    /**
     * Each emission is one hardware speed sample.
     */
    fun observeHardwareSpeed(): Observable<SpeedSample>
}
