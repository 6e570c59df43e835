/*
 * Builds the handler set for one map view. A single cars model, filters service and cars provider
 * are created per call and shared by three handlers, and the set returned holds them in a fixed
 * order: initial cars, Flutter bridge, local clusters. The public inline entry point also counts
 * each build in a file-level counter before delegating.
 */
package com.yandex.mobile.drive.sdk.map

import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.cars.CarsProviderImpl
import com.yandex.mobile.drive.map.handlers.FiltersService
import com.yandex.mobile.drive.map.handlers.InitialCarsHandler
import com.yandex.mobile.drive.map.handlers.LocalClusterHandler
import com.yandex.mobile.drive.map.handlers.MapFlutterHandler
import com.yandex.mobile.drive.map.tools.MapStylizer
import com.yandex.mobile.drive.map.view.MapView
import unnamed.CarsModel
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.LocationProvider
import unnamed.MapContract
import unnamed.MapHandlerSet

/**
 * File-level counter shared by every call in the process. It starts at 0 and only
 * createMapHandlers changes it.
 */
internal var leaseCount = 0

@Suppress("LongParameterList", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
inline fun createMapHandlers(
    flutterAssets: FlutterPlugin.FlutterAssets,
    contract: MapContract,
    locationProvider: LocationProvider,
    mapStylizer: MapStylizer?,
    map: MapView,
    mapApi: MapMessenger
): MapHandlerSet {
    // The increment comes before the build, so a build that throws is still counted.
    leaseCount++
    return buildMapHandlers(flutterAssets, contract, locationProvider, mapStylizer, map, mapApi)
}

@Suppress("LongParameterList")
private fun buildMapHandlers(
    flutterAssets: FlutterPlugin.FlutterAssets,
    contract: MapContract,
    locationProvider: LocationProvider,
    mapStylizer: MapStylizer?,
    map: MapView,
    mapApi: MapMessenger
): MapHandlerSet {
    // The same FiltersService instance is both the cars model's zoom requester and
    // MapFlutterHandler's, so both act on one object.
    val zoomRequester = FiltersService(map)
    // The lambda calls contract.carIds() each time the provider invokes it, rather than capturing
    // the ids once at build time.
    val carsProvider = CarsProviderImpl { contract.carIds() }
    // This one carsViewModel instance goes to all three handlers below.
    val carsViewModel = CarsModel(map, carsProvider, zoomRequester)
    return MapHandlerSet(
        listOf(
            InitialCarsHandler(
                carsViewModel,
                locationProvider,
                mapApi,
            ),
            MapFlutterHandler(
                map, mapApi, contract, null, mapStylizer, locationProvider,
                carsViewModel, zoomRequester, flutterAssets
            ),
            LocalClusterHandler(
                map, carsViewModel, contract, mapApi
            )
        )
    )
}
