/*
 * The kinds of native objects kept in MapObjectRegistry; a reference is looked up under its kind.
 */
package ru.brarinor.flutter_yandex_mapkit

enum class ReferenceType {
    BALLOON_VIEW,
    DRIVING_ROUTE,
    GEO_OBJECT,
    INDOOR_PLAN,
    TRANSPORT_BALLOON_VIEW,
    TRANSPORT_ROUTE_VIEW,
}
