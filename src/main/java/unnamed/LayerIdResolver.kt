/*
 * Translates fixed layer names into the identifiers that MapKit's LayerIds class reports, through
 * a public wrapper over a private lookup.
 */
package unnamed

import com.yandex.mapkit.map.LayerIds

/**
 * Maps a layer name to its MapKit layer id; unknown names give an empty string.
 */
fun resolveLayerId(id: String): String = layerIdByName(id)

/**
 * Matching is exact and case-sensitive: "jamsLayer" gives LayerIds.getJamsLayerId(), but
 * "JamsLayer" falls to else. "drivingNavigation" has no Layer suffix and maps to the driving
 * navigation base layer id.
 */
private fun layerIdByName(name: String): String = when (name) {
    "mapLayer" -> LayerIds.getMapLayerId()
    "buildingsLayer" -> LayerIds.getBuildingsLayerId()
    "jamsLayer" -> LayerIds.getJamsLayerId()
    "roadEventsLayer" -> LayerIds.getRoadEventsLayerId()
    "routeMapObjectsLayer" -> LayerIds.getRouteMapObjectsLayerId()
    "searchPinsLayer" -> LayerIds.getSearchPinsLayerId()
    "personalizedPoiLayer" -> LayerIds.getPersonalizedPoiLayerId()
    "advertPinsLayer" -> LayerIds.getAdvertPinsLayerId()
    "userLocationLayer" -> LayerIds.getUserLocationLayerId()
    "drivingNavigation" -> LayerIds.getDrivingNavigationBaseLayerId()
    "drivingNavigationUserPlacemarkLayer" -> LayerIds.getDrivingNavigationUserPlacemarkLayerId()
    "drivingNavigationRoutePinsLayer" -> LayerIds.getDrivingNavigationRoutePinsLayerId()
    "drivingNavigationBalloonsLayer" -> LayerIds.getDrivingNavigationBalloonsLayerId()
    "mapObjectsLayer" -> LayerIds.getMapObjectsLayerId()
    else -> ""
}
