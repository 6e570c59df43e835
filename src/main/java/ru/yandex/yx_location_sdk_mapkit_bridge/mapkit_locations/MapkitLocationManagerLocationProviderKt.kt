/*
 * Chooses how a mapkit location manager is created and configured. factoryFor returns a function
 * from MapKit to LocationManager, so the manager is created only when a MapKit instance is
 * supplied. configFor builds the manager config from the options and fills defaults for unset
 * values.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge.mapkit_locations

import com.yandex.mapkit.MapKit
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.location.Purpose
import com.yandex.mapkit.location.experimental.FusedProviderOptions
import unnamed.FusedParams
import unnamed.LocationManagerConfig
import unnamed.LocationManagerOptions

fun factoryFor(
    type: MapkitLocationManagerType,
    options: LocationManagerOptions,
): (MapKit) -> LocationManager = selectFactory(type, options)

fun configFor(options: LocationManagerOptions): LocationManagerConfig = options.buildConfig()

private fun selectFactory(
    type: MapkitLocationManagerType,
    options: LocationManagerOptions,
): (MapKit) -> LocationManager = when (type) {
    // Fused and Outdoor call MapKit's own creators directly and ignore the options.
    MapkitLocationManagerType.Fused -> MapKit::createYandexFusedLocationManager
    MapkitLocationManagerType.FusedSensors -> options.fusedSensorsFactory()
    MapkitLocationManagerType.Outdoor -> MapKit::createOutdoorLocationManager
}

private fun LocationManagerOptions.fusedSensorsFactory(): (MapKit) -> LocationManager {
    // fusedSensorsParams is read when the factory runs, not when it is selected. When those params
    // are missing, the default FusedParams() supplies the GPS and sensor flags.
    return { mapKit ->
        val fusedParams = fusedSensorsParams() ?: FusedParams()
        mapKit.createExperimentalYandexFusedSensorsLocationManager(
            FusedProviderOptions(
                fusedParams.useGps(),
                fusedParams.useSensors(),
            )
        )
    }
}

/**
 * Purpose falls back to GENERAL when the options leave it unset, and flags are passed through
 * unchanged.
 */
private fun LocationManagerOptions.buildConfig(): LocationManagerConfig = LocationManagerConfig(
    purpose() ?: Purpose.GENERAL,
    flags(),
)
