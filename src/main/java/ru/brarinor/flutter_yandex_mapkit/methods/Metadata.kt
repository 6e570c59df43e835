/*
 * Reads one chosen kind of metadata from a MapKit GeoObject and returns it as a string-keyed map.
 * Each constant pairs a helper that pulls that metadata from the object with the converter that
 * turns it into a map.
 */
package ru.brarinor.flutter_yandex_mapkit.methods

import com.yandex.mapkit.GeoObject

import ru.brarinor.flutter_yandex_mapkit.helper.billboardObjectMetadata
import ru.brarinor.flutter_yandex_mapkit.helper.businessObjectMetadata
import ru.brarinor.flutter_yandex_mapkit.helper.roadEventMetadata
import ru.brarinor.flutter_yandex_mapkit.helper.routePointMetadata
import ru.brarinor.flutter_yandex_mapkit.helper.selectionMetadata
import ru.brarinor.flutter_yandex_mapkit.helper.uriObjectMetadata

import unnamed.MapkitValueConverter
import unnamed.businessObjectMetadataToMap
import unnamed.geoObjectSelectionMetadataToMap
import unnamed.routePointMetadataToMap
import unnamed.uriObjectMetadataToMap

enum class Metadata(
) {
  BILLBOARD_OBJECT_METADATA,
  ROAD_EVENT_METADATA,
  BUSINESS_OBJECT_METADATA,
  SELECTION_METADATA,
  ROUTE_POINT_METADATA,
  URI_OBJECT_METADATA;

  /**
   * Returns null when the helper finds no metadata of this kind on the object, because each
   * conversion runs only through a safe call. The when needs no else branch since it covers every
   * constant.
   */
  fun extractMetadata(geoObject: GeoObject): Map<String, Any?>? {
    return when (this) {
      // These two branches pass the metadata to MapkitValueConverter methods, while the others
      // call extension functions on it.
      BILLBOARD_OBJECT_METADATA -> {billboardObjectMetadata(geoObject)?.let { MapkitValueConverter.billboardObjectMetadataToMap(it) }}
      ROAD_EVENT_METADATA -> {roadEventMetadata(geoObject)?.let { MapkitValueConverter.roadEventMetadataToMap(it) }}
      BUSINESS_OBJECT_METADATA -> {businessObjectMetadata(geoObject)?.businessObjectMetadataToMap()}
      SELECTION_METADATA -> {selectionMetadata(geoObject)?.geoObjectSelectionMetadataToMap()}
      ROUTE_POINT_METADATA -> {routePointMetadata(geoObject)?.routePointMetadataToMap()}
      URI_OBJECT_METADATA -> {uriObjectMetadata(geoObject)?.uriObjectMetadataToMap()}
    }
  }
}
