/*
 * Holds a fixed position read from a channel call and turns it into an SDK output location, using
 * timestamps and a source type supplied by the caller.
 */
package ru.brarinor.flutter_location_sdk.handlers

import io.flutter.plugin.common.MethodCall
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.yandex.taxi.locationsdk.core.api.LocationSource

internal class ManualLocationConfig(
    private val latitude: Double,
    private val longitude: Double,
    private val accuracy: Double,
    val updateIntervalMs: Long,
    private val inputTypePostfix: String?,
) {
    companion object {
        /**
         * Absent coordinates and accuracy become 0.0. The interval is read as any Number so an int
         * or a long from Dart both work: 1000 gives 1000L, and a missing value gives 5000L.
         */
        fun fromCall(call: MethodCall): ManualLocationConfig {
            return ManualLocationConfig(
                call.argument<Double>("latitude") ?: 0.0,
                call.argument<Double>("longitude") ?: 0.0,
                call.argument<Double>("accuracy") ?: 0.0,
                (call.argument<Number?>("update_interval_ms"))?.toLong() ?: 5000L,
                call.argument<String?>("input_type_postfix")
            )
        }
    }

    fun toOutputLocation(
        timeNanos: Long,
        elapsedRealtimeNanos: Long,
        type: LocationSource.Type,
    ): Location.OutputLocation {
        // A null or empty postfix yields no input tag; any other value is wrapped in WithPostfix.
        // Accuracy is narrowed from Double to Float.
        return Location.OutputLocation(
            latitude,
            longitude,
            null,
            accuracy.toFloat(),
            null,
            timeNanos,
            elapsedRealtimeNanos,
            type,
            null,
            0f,
            if (inputTypePostfix.isNullOrEmpty()) null else LocationSource.Input.WithPostfix(
                inputTypePostfix
            )
        )
    }
}
