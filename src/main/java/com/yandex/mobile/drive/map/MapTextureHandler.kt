/*
 * Builds the set of handlers that serve one map view, all sharing one set of services. The private
 * builder first creates a FiltersService over the view and a cars provider that gets car ids from
 * the contract. It then creates a MapObjectsLoader that combines the view, that provider and the
 * filters. The same loader, messenger and contract instances go to every handler, so their work on
 * map objects goes through common state. The texture handler is added only when a TextureDriver
 * exists.
 */
package com.yandex.mobile.drive.map

import android.app.Application
import com.yandex.mapkit.map.OffscreenMapWindow
import com.yandex.mobile.drive.map.cars.CarsProviderImpl
import com.yandex.mobile.drive.map.handlers.FiltersService
import com.yandex.mobile.drive.map.handlers.InitialCarsHandler
import com.yandex.mobile.drive.map.handlers.LocalClusterHandler
import com.yandex.mobile.drive.map.handlers.MapFlutterHandler
import com.yandex.mobile.drive.map.tools.MapStylizer
import com.yandex.mobile.drive.map.view.MapView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.LocationProvider
import unnamed.MapContract
import unnamed.MapObjectsLoader
import unnamed.MapScopedHandlers
import unnamed.TextureDriver

internal fun createMapHandlers(
    context: Application,
    mapFlutterApi: MapContract,
    cmLocationProvider: LocationProvider,
    textureDriver: TextureDriver?,
    displayMapWindow: OffscreenMapWindow?,
    flutterAssets: FlutterPlugin.FlutterAssets,
    mapStylizer: MapStylizer?,
    mapView: MapView,
    handler: MapMessenger,
): MapScopedHandlers {
    // Only renames and forwards the arguments: cmLocationProvider becomes locationProvider,
    // displayMapWindow becomes offscreenMapWindow and handler becomes messenger.
    val map = createMapScopedHandlers(
        app = context,
        contract = mapFlutterApi,
        locationProvider = cmLocationProvider,
        texture = textureDriver,
        offscreenMapWindow = displayMapWindow,
        flutterAssets = flutterAssets,
        mapStylizer = mapStylizer,
        map = mapView,
        messenger = handler,
    )

    return map
}

private fun createMapScopedHandlers(
    app: Application,
    contract: MapContract,
    locationProvider: LocationProvider,
    texture: TextureDriver?,
    offscreenMapWindow: OffscreenMapWindow?,
    flutterAssets: FlutterPlugin.FlutterAssets,
    mapStylizer: MapStylizer?,
    map: MapView,
    messenger: MapMessenger,
): MapScopedHandlers {
    val filtersService = FiltersService(map)
    // The lambda defers the contract call, so car ids are read whenever the provider invokes it
    // rather than once at build time.
    val carsProvider = CarsProviderImpl(
        electricModels = { contract.carIds() }
    )
    val mapObjectsLoader = MapObjectsLoader(map, carsProvider, filtersService)
    // listOfNotNull drops the null that texture?.let yields when there is no driver, so the set
    // then holds only the three map handlers.
    return MapScopedHandlers(
        listOfNotNull(
            InitialCarsHandler(mapObjectsLoader, locationProvider, messenger),
            MapFlutterHandler(
                map = map,
                channel = messenger,
                contract = contract,
                offscreenMapWindow = offscreenMapWindow,
                mapStylizer = mapStylizer,
                locationProvider = locationProvider,
                mapChecker = mapObjectsLoader,
                filtersService = filtersService,
                flutterAssets = flutterAssets,
            ),
            LocalClusterHandler(
                map = map,
                mapChecker = mapObjectsLoader,
                contract = contract,
                api = messenger,
            ),
            texture?.let { TextureHandler(app, it) },
        )
    )
}
