/*
 * Turns MapKit search, mass-transit, driving, guidance, recording, error and map objects into
 * nested Map<String, Any?> trees whose leaves are plain values, lists or further maps. Each
 * top-level mapper calls the mappers of its child objects, so one call on a route, a suggest item
 * or a manoeuvre walks the whole object graph. Enums, times, localized values, points-as-positions
 * and subpolylines all go through MapkitValueConverter, so their output shape is set there rather
 * than here. A nullable child becomes a key with a null value; the key is never left out. The
 * functions hold no state and need no call order.
 */
package unnamed

import com.yandex.mapkit.Money
import com.yandex.mapkit.SpannableString
import com.yandex.mapkit.directions.driving.DirectionSign
import com.yandex.mapkit.directions.driving.DirectionSignExit
import com.yandex.mapkit.directions.driving.DirectionSignIcon
import com.yandex.mapkit.directions.driving.DirectionSignItem
import com.yandex.mapkit.directions.driving.DirectionSignRoad
import com.yandex.mapkit.directions.driving.DirectionSignStyle
import com.yandex.mapkit.directions.driving.DirectionSignToponym
import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.directions.driving.Summary
import com.yandex.mapkit.geometry.Direction
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.PolylinePosition
import com.yandex.mapkit.indoor.IndoorLevel
import com.yandex.mapkit.map.Cluster
import com.yandex.mapkit.map.GeoObjectSelectionMetadata
import com.yandex.mapkit.map.Sublayer
import com.yandex.mapkit.navigation.RoutePosition
import com.yandex.mapkit.navigation.automotive.Alternative
import com.yandex.mapkit.navigation.automotive.UpcomingDirectionSign
import com.yandex.mapkit.navigation.transport.FitnessManoeuvre
import com.yandex.mapkit.navigation.transport.ManoeuvreDetails
import com.yandex.mapkit.navigation.transport.MasstransitManoeuvre
import com.yandex.mapkit.navigation.transport.RouteManoeuvre
import com.yandex.mapkit.navigation.transport.UpcomingManoeuvre
import com.yandex.mapkit.search.Address
import com.yandex.mapkit.search.Availability
import com.yandex.mapkit.search.BusinessObjectMetadata
import com.yandex.mapkit.search.DrivingArrivalPoint
import com.yandex.mapkit.search.Entrance
import com.yandex.mapkit.search.Feature
import com.yandex.mapkit.search.ParkingAttributes
import com.yandex.mapkit.search.Properties
import com.yandex.mapkit.search.RoutePointMetadata
import com.yandex.mapkit.search.State
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.TimeRange
import com.yandex.mapkit.search.WorkingHours
import com.yandex.mapkit.transport.masstransit.Annotation
import com.yandex.mapkit.transport.masstransit.BoardingOptions
import com.yandex.mapkit.transport.masstransit.ConstructionMask
import com.yandex.mapkit.transport.masstransit.ConstructionSegment
import com.yandex.mapkit.transport.masstransit.Fitness
import com.yandex.mapkit.transport.masstransit.Flags
import com.yandex.mapkit.transport.masstransit.Line
import com.yandex.mapkit.transport.masstransit.RestrictedEntry
import com.yandex.mapkit.transport.masstransit.RouteMetadata
import com.yandex.mapkit.transport.masstransit.RouteSettings
import com.yandex.mapkit.transport.masstransit.RouteStop
import com.yandex.mapkit.transport.masstransit.RouteStopMetadata
import com.yandex.mapkit.transport.masstransit.Section
import com.yandex.mapkit.transport.masstransit.SectionMetadata
import com.yandex.mapkit.transport.masstransit.Stairs
import com.yandex.mapkit.transport.masstransit.Stop
import com.yandex.mapkit.transport.masstransit.Toponym
import com.yandex.mapkit.transport.masstransit.TrafficTypeSegment
import com.yandex.mapkit.transport.masstransit.Transfer
import com.yandex.mapkit.transport.masstransit.Transport
import com.yandex.mapkit.transport.masstransit.TransportThreadAlert
import com.yandex.mapkit.transport.masstransit.TravelEstimation
import com.yandex.mapkit.transport.masstransit.Wait
import com.yandex.mapkit.transport.masstransit.WayPoint
import com.yandex.mapkit.transport.masstransit.Weight
import com.yandex.mapkit.uri.UriObjectMetadata
import com.yandex.maps.recording.Report
import com.yandex.runtime.KeyValuePair
import com.yandex.runtime.auth.AuthRequiredError
import com.yandex.runtime.network.ForbiddenError
import com.yandex.runtime.network.NetworkError
import com.yandex.runtime.network.RemoteError
import com.yandex.runtime.network.UnauthorizedError

/**
 * Copies only the offsets of each span, so styling is dropped; a span from 0 to 5 becomes
 * {"begin": 0, "end": 5}, in the original span order.
 */
fun SpannableString.spannableStringToMap(): Map<String, Any?> = mapOf(
    "text" to text,
    "spans" to spans.map { span ->
        mapOf(
            "begin" to span.begin,
            "end" to span.end
        )
    }
)

/**
 * The keys are "lat" and "lon", unlike the converter's pointToPosition used elsewhere in this
 * file, so consumers see two different point shapes depending on which mapper produced them.
 */
fun Point.pointToMap(): Map<String, Any?> = mapOf(
    "lat" to latitude,
    "lon" to longitude
)

// Search Models
fun Address.addressToMap(): Map<String, Any?> = mapOf(
    "formattedAddress" to formattedAddress,
    "additionalInfo" to additionalInfo,
    "postalCode" to postalCode,
    "countryCode" to countryCode,
    "components" to components.map { it.addressComponentToMap() }
)

/**
 * Each component kind goes through the shared enum converter, so a component with two kinds yields
 * a two-element list of converted values, in the SDK's order.
 */
fun Address.Component.addressComponentToMap(): Map<String, Any?> = mapOf(
    "name" to name,
    "kinds" to kinds.map { MapkitValueConverter.enumToString(it) }
)

/**
 * The address is always mapped, while workingHours and properties may be null and then appear as
 * null entries; features is mapped element by element and may be an empty list.
 */
fun BusinessObjectMetadata.businessObjectMetadataToMap(): Map<String, Any?> = mapOf(
    "oid" to oid,
    "name" to name,
    "address" to address.addressToMap(),
    "workingHours" to workingHours?.workingHoursToMap(),
    "features" to features.map { it.featureToMap() },
    "properties" to properties?.propertiesToMap()
)

/**
 * The anchor point is required, but geometry, walkingTime and parkingAttributes each turn into
 * null when absent; tags are passed through unchanged.
 */
fun DrivingArrivalPoint.drivingArrivalPointToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "anchor" to anchor.pointToMap(),
    "geometry" to geometry?.geometryToMap(),
    "walkingTime" to walkingTime?.let { MapkitValueConverter.localizedValueToMap(it) },
    "description" to description,
    "tags" to tags,
    "parkingAttributes" to parkingAttributes?.parkingAttributesToMap()
)

/**
 * The direction is optional, so an entrance without a heading keeps the "direction" key with a
 * null value.
 */
fun Entrance.entranceToMap(): Map<String, Any?> = mapOf(
    "name" to name,
    "point" to point.pointToMap(),
    "direction" to direction?.directionToMap()
)

/**
 * The days value is passed through as the SDK holds it, without going through the enum converter.
 */
fun Availability.availabilityToMap(): Map<String, Any?> = mapOf(
    "days" to days,
    "timeRanges" to timeRanges.map { it.timeRangeToMap() }
)

/**
 * The from and to values are copied as the SDK holds them, with no time formatting; the
 * isTwentyFourHours flag is kept alongside them.
 */
fun TimeRange.timeRangeToMap(): Map<String, Any?> = mapOf(
    "isTwentyFourHours" to isTwentyFourHours,
    "from" to from,
    "to" to to
)

/**
 * The state is nullable; availabilities is always a list, possibly empty.
 */
fun WorkingHours.workingHoursToMap(): Map<String, Any?> = mapOf(
    "text" to text,
    "availabilities" to availabilities.map { it.availabilityToMap() },
    "state" to state?.stateToMap()
)

fun State.stateToMap(): Map<String, Any?> = mapOf(
    "isOpenNow" to isOpenNow,
    "text" to text,
    "shortText" to shortText,
    "tags" to tags
)

/**
 * Only the point form of a geometry is exported, so a geometry that holds no point becomes
 * {"point": null}.
 */
fun Geometry.geometryToMap(): Map<String, Any?> = mapOf(
    "point" to point?.pointToMap()
)

/**
 * Tilt and azimuth are copied as they are, with no unit conversion.
 */
fun Direction.directionToMap(): Map<String, Any?> = mapOf(
    "tilt" to tilt,
    "azimuth" to azimuth
)

/**
 * Flattens the item list into a key-to-value map instead of a list of pairs.
 */
fun Properties.propertiesToMap(): Map<String, Any?> {
    // associate keeps the last value for a repeated key, so items ("a","1") then ("a","2") yield
    // {"a": "2"}.
    return items.associate { it.key to it.value }
}

/**
 * The context value is copied as is, while entrances and arrival points are mapped one by one
 * through their own mappers.
 */
fun RoutePointMetadata.routePointMetadataToMap(): Map<String, Any?> = mapOf(
    "routePointContext" to routePointContext,
    "entrances" to entrances.map { it.entranceToMap() },
    "drivingArrivalPoints" to drivingArrivalPoints.map { it.drivingArrivalPointToMap() }
)

fun Feature.featureToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "value" to value.variantValueToMap(),
    "name" to name,
    "aref" to aref
)

/**
 * Each variant slot maps to null when unset; the boolean is unwrapped through its value property,
 * so a set boolean appears as a plain true or false.
 */
fun Feature.VariantValue.variantValueToMap(): Map<String, Any?> = mapOf(
    "booleanValue" to booleanValue?.value,
    "textValue" to textValue,
    "enumValue" to enumValue?.map { it.featureEnumValueToMap() }
)

fun Feature.FeatureEnumValue.featureEnumValueToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to name,
    "imageUrlTemplate" to imageUrlTemplate
)

/**
 * Only the first-hour price is nested, through moneyToMap; the place count and URI are copied
 * directly.
 */
fun ParkingAttributes.parkingAttributesToMap(): Map<String, Any?> = mapOf(
    "orgURI" to orgURI,
    "firstHourPrice" to firstHourPrice?.moneyToMap(),
    "placesCount" to placesCount
)

/**
 * Keeps both the numeric value and the text form, plus the currency, so consumers need not format
 * the amount themselves.
 */
fun Money.moneyToMap(): Map<String, Any?> = mapOf(
    "value" to value,
    "text" to text,
    "currency" to currency
)

// Masstransit Models
fun Flags.flagsToMap(): Map<String, Any?> = mapOf(
    "requiresAccessPass" to requiresAccessPass,
    "hasAutoRoad" to hasAutoRoad
)

/**
 * The weight and way points are always present; settings, estimation and flags become null entries
 * when the route lacks them.
 */
fun RouteMetadata.routeMetadataToMap(): Map<String, Any?> = mapOf(
    "weight" to weight.weightToMap(),
    "settings" to settings?.routeSettingsToMap(),
    "estimation" to estimation?.travelEstimationToMap(),
    "wayPoints" to wayPoints.map { it.wayPointToMap() },
    "routeId" to routeId,
    "flags" to flags?.flagsToMap()
)

/**
 * Both type lists are passed through without element conversion.
 */
fun RouteSettings.routeSettingsToMap(): Map<String, Any?> = mapOf(
    "avoidTypes" to avoidTypes,
    "acceptTypes" to acceptTypes
)

/**
 * Both times go through the shared time converter, so their string format is defined there.
 */
fun TravelEstimation.travelEstimationToMap(): Map<String, Any?> = mapOf(
    "departureTime" to MapkitValueConverter.timeToString(departureTime),
    "arrivalTime" to MapkitValueConverter.timeToString(arrivalTime)
)

/**
 * The arrival key is "selectedArrivalPosition" while the departure key keeps the property name
 * "selectedDeparturePoint"; consumers depend on these exact keys, so renaming either changes the
 * output contract.
 */
fun WayPoint.wayPointToMap(): Map<String, Any?> = mapOf(
    "position" to MapkitValueConverter.pointToPosition(position),
    "selectedArrivalPosition" to selectedArrivalPoint?.let { MapkitValueConverter.pointToPosition(it) },
    "selectedDeparturePoint" to selectedDeparturePoint?.let { MapkitValueConverter.pointToPosition(it) },
    "context" to context
)

/**
 * Both values use the converter's localized-value shape, which keeps the value and its display
 * text together.
 */
fun Weight.weightToMap(): Map<String, Any?> = mapOf(
    "time" to MapkitValueConverter.localizedValueToMap(time),
    "walkingDistance" to MapkitValueConverter.localizedValueToMap(walkingDistance)
)

/**
 * The whole section geometry and each ride leg use the same subpolyline conversion, so both share
 * one output shape.
 */
fun Section.sectionToMap(): Map<String, Any?> = mapOf(
    "metadata" to metadata.sectionMetadataToMap(),
    "geometry" to MapkitValueConverter.subpolylineToMap(geometry),
    "stops" to stops.map { it.routeStopToMap() },
    "rideLegs" to rideLegs.map { MapkitValueConverter.subpolylineToMap(it) }
)

fun SectionMetadata.sectionMetadataToMap(): Map<String, Any?> = mapOf(
    "weight" to weight.weightToMap(),
    "data" to data.sectionDataToMap(),
    "estimation" to estimation?.travelEstimationToMap()
)

/**
 * Each kind of section data is a separate nullable slot, so typically only the slots that are set
 * carry values and the rest are null; a null transports list stays null rather than becoming
 * empty.
 */
fun SectionMetadata.SectionData.sectionDataToMap(): Map<String, Any?> = mapOf(
    "wait" to wait?.waitToMap(),
    "fitness" to fitness?.fitnessToMap(),
    "transfer" to transfer?.transferToMap(),
    "transports" to transports?.map { it.transportToMap() }
)

/**
 * A wait section carries only its dummy field, so the map marks that the section is a wait.
 */
fun Wait.waitToMap(): Map<String, Any?> = mapOf(
    "dummy" to dummy
)

/**
 * The type goes through the enum converter and every list goes through its own element mapper; via
 * points use the same segment-index shape as other polyline positions.
 */
fun Fitness.fitnessToMap(): Map<String, Any?> = mapOf(
    "type" to MapkitValueConverter.enumToString(type),
    "constructions" to constructions.map { it.constructionSegmentToMap() },
    "restrictedEntries" to restrictedEntries.map { it.restrictedEntryToMap() },
    "viaPoints" to viaPoints.map { it.polylinePositionToMap() },
    "annotations" to annotations.map { it.annotationToMap() },
    "trafficTypes" to trafficTypes.map { it.trafficTypeSegmentToMap() }
)

/**
 * Pairs the line with each of its threads, so one line served by three threads yields a
 * three-element "transports" list.
 */
fun Transport.transportToMap(): Map<String, Any?> = mapOf(
    "line" to line.lineToMap(),
    "transports" to transports.map { it.transportThreadToMap() }
)

/**
 * The style is optional and reduced to its color; vehicle types are passed through as is.
 */
fun Line.lineToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to name,
    "vehicleTypes" to vehicleTypes,
    "style" to style?.lineStyleToMap(),
    "isNight" to isNight,
    "uri" to uri,
    "shortName" to shortName,
    "transportSystemId" to transportSystemId
)

fun Line.Style.lineStyleToMap(): Map<String, Any?> = mapOf(
    "color" to color
)

/**
 * The thread is always mapped; the alternate departure stop and boarding options are null when
 * absent, and alerts may be empty.
 */
fun Transport.TransportThread.transportThreadToMap(): Map<String, Any?> = mapOf(
    "thread" to thread.threadToMap(),
    "isRecommended" to isRecommended,
    "alerts" to alerts.map { it.transportThreadAlertToMap() },
    "alternateDepartureStop" to alternateDepartureStop?.stopToMap(),
    "boardingOptions" to boardingOptions?.boardingOptionsToMap()
)

/**
 * Written with the fully qualified type so it refers to the MapKit transit thread and not
 * java.lang.Thread.
 */
fun com.yandex.mapkit.transport.masstransit.Thread.threadToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "essentialStops" to essentialStops.map { it.stopToMap() },
    "description" to description
)

fun Stop.stopToMap(): Map<String, Any?> = mapOf(
    "id" to id,
    "name" to name
)

/**
 * The position uses the converter's pointToPosition rather than pointToMap, so its shape differs
 * from points in search results.
 */
fun RouteStop.routeStopToMap(): Map<String, Any?> = mapOf(
    "metadata" to metadata.routeStopMetadataToMap(),
    "position" to MapkitValueConverter.pointToPosition(position)
)

/**
 * The stop is required; stopExit and exitPoint are optional and map to null.
 */
fun RouteStopMetadata.routeStopMetadataToMap(): Map<String, Any?> = mapOf(
    "stop" to stop.stopToMap(),
    "stopExit" to stopExit?.stopToMap(),
    "exitPoint" to exitPoint?.let { MapkitValueConverter.pointToPosition(it) }
)

fun Transfer.transferToMap(): Map<String, Any?> = mapOf(
    "constructions" to constructions.map { it.constructionSegmentToMap() }
)

fun ConstructionSegment.constructionSegmentToMap(): Map<String, Any?> = mapOf(
    "constructionMask" to constructionMask.constructionMaskToMap(),
    "subpolyline" to MapkitValueConverter.subpolylineToMap(subpolyline)
)

/**
 * Boolean parts of the mask are copied directly, while pass, travolator, elevator and escalator
 * are enum values that go through the converter only when present, so an absent one stays null.
 */
fun ConstructionMask.constructionMaskToMap(): Map<String, Any?> = mapOf(
    "stairs" to stairs?.stairsToMap(),
    "pass" to pass?.let { MapkitValueConverter.enumToString(it) },
    "crosswalk" to crosswalk,
    "binding" to binding,
    "transition" to transition,
    "tunnel" to tunnel,
    "travolator" to travolator?.let { MapkitValueConverter.enumToString(it) },
    "indoor" to indoor,
    "elevator" to elevator?.let { MapkitValueConverter.enumToString(it) },
    "escalator" to escalator?.let { MapkitValueConverter.enumToString(it) }
)

fun Stairs.stairsToMap(): Map<String, Any?> = mapOf(
    "direction" to MapkitValueConverter.enumToString(direction),
    "hasRamp" to hasRamp
)

/**
 * The position goes through polylinePositionToMap, like via points and annotations.
 */
fun RestrictedEntry.restrictedEntryToMap(): Map<String, Any?> = mapOf(
    "position" to position.polylinePositionToMap()
)

/**
 * The position is always present; action, landmark and toponym become null entries when missing.
 */
fun Annotation.annotationToMap(): Map<String, Any?> = mapOf(
    "position" to position.polylinePositionToMap(),
    "action" to action?.let { MapkitValueConverter.enumToString(it) },
    "landmark" to landmark?.let { MapkitValueConverter.enumToString(it) },
    "toponym" to toponym?.toponymToMap()
)

/**
 * Keeps both the plain toponym and its accusative form, as given by the SDK.
 */
fun Toponym.toponymToMap(): Map<String, Any?> = mapOf(
    "toponym" to toponym,
    "accusativeToponym" to accusativeToponym
)

fun BoardingOptions.boardingOptionsToMap(): Map<String, Any?> = mapOf(
    "area" to area.map { it.boardingAreaToMap() }
)

fun BoardingOptions.BoardingArea.boardingAreaToMap(): Map<String, Any?> = mapOf(
    "id" to id
)

/**
 * A traffic type segment is an enum plus the stretch of polyline it covers, both converted through
 * the shared helpers.
 */
fun TrafficTypeSegment.trafficTypeSegmentToMap(): Map<String, Any?> = mapOf(
    "trafficType" to MapkitValueConverter.enumToString(trafficType),
    "subpolyline" to MapkitValueConverter.subpolylineToMap(subpolyline)
)

// Driving Models
fun Summary.summaryToMap(): Map<String, Any?> = mapOf(
    "weight" to weight.drivingWeightToMap(),
    "flags" to flags.drivingFlagsToMap(),
    "drivingArrivalPointId" to drivingArrivalPointId
)

/**
 * The fully qualified receiver keeps this apart from the mass-transit Flags mapper; every flag is
 * copied one to one under its own property name.
 */
fun com.yandex.mapkit.directions.driving.Flags.drivingFlagsToMap(): Map<String, Any?> = mapOf(
    "blocked" to blocked,
    "hasFerries" to hasFerries,
    "hasTolls" to hasTolls,
    "requiresAccessPass" to requiresAccessPass,
    "forParking" to forParking,
    "futureBlocked" to futureBlocked,
    "deadJam" to deadJam,
    "builtOffline" to builtOffline,
    "predicted" to predicted,
    "hasRuggedRoads" to hasRuggedRoads,
    "hasFordCrossing" to hasFordCrossing,
    "hasVehicleRestrictions" to hasVehicleRestrictions,
    "hasUnpavedRoads" to hasUnpavedRoads,
    "hasInPoorConditionRoads" to hasInPoorConditionRoads,
    "hasRailwayCrossing" to hasRailwayCrossing,
    "hasCheckpoints" to hasCheckpoints,
    "scheduledDeparture" to scheduledDeparture
)

/**
 * All three values use the localized-value shape, so time with and without traffic are returned
 * side by side.
 */
fun com.yandex.mapkit.directions.driving.Weight.drivingWeightToMap(): Map<String, Any?> = mapOf(
    "time" to MapkitValueConverter.localizedValueToMap(time),
    "timeWithTraffic" to MapkitValueConverter.localizedValueToMap(timeWithTraffic),
    "distance" to MapkitValueConverter.localizedValueToMap(distance)
)

/**
 * When the sign has no direction the entry is null; otherwise the direction goes through the enum
 * converter.
 */
fun DirectionSign.directionSignToMap(): Map<String, Any?> = mapOf(
    "position" to position.polylinePositionToMap(),
    "direction" to if (direction != null) MapkitValueConverter.enumToString(direction!!) else null,
    "items" to items.map { it.directionSignItemToMap() }
)

/**
 * Each sign item fills one of four optional slots, and every unset slot is written as null.
 */
fun DirectionSignItem.directionSignItemToMap(): Map<String, Any?> = mapOf(
    "toponym" to toponym?.directionSignToponymToMap(),
    "road" to road?.directionSignRoadToMap(),
    "exit" to exit?.directionSignExitToMap(),
    "icon" to icon?.directionSignIconToMap()
)

fun DirectionSignToponym.directionSignToponymToMap(): Map<String, Any?> = mapOf(
    "text" to text,
    "style" to style.directionSignStyleToMap()
)

/**
 * The text and background colors are copied as the SDK holds them, with no color conversion;
 * toponym, road, exit and icon entries all share this style shape.
 */
fun DirectionSignStyle.directionSignStyleToMap(): Map<String, Any?> = mapOf(
    "textColor" to textColor,
    "bgColor" to bgColor
)

fun DirectionSignRoad.directionSignRoadToMap(): Map<String, Any?> = mapOf(
    "name" to name,
    "style" to style.directionSignStyleToMap()
)

fun DirectionSignExit.directionSignExitToMap(): Map<String, Any?> = mapOf(
    "name" to name,
    "style" to style.directionSignStyleToMap()
)

/**
 * Unlike the other sign parts, an icon carries an enum image, converted through the shared helper.
 */
fun DirectionSignIcon.directionSignIconToMap(): Map<String, Any?> = mapOf(
    "image" to MapkitValueConverter.enumToString(image),
    "style" to style.directionSignStyleToMap()
)

// Other Models
fun RoutePosition.routePositionToMap(): Map<String, Any?> = mapOf(
    "point" to point.pointToMap(),
    "heading" to heading(),
    "distanceToFinish" to distanceToFinish(),
    "timeToFinish" to timeToFinish()
)

/**
 * The segment index and the fraction along that segment together fix a spot on a polyline.
 */
fun PolylinePosition.polylinePositionToMap(): Map<String, Any?> = mapOf(
    "segmentIndex" to segmentIndex,
    "segmentPosition" to segmentPosition
)

/**
 * The route entry is the routeId passed in, not read from the alternative, so the caller decides
 * which identifier marks the alternative route.
 */
fun Alternative.alternativeToMap(routeId: String): Map<String, Any?> = mapOf(
    "route" to routeId,
    "forkPositionOnAlternative" to forkPositionOnAlternative.routePositionToMap(),
    "forkPositionOnCurrentRoute" to forkPositionOnCurrentRoute.routePositionToMap()
)

/**
 * Text is always present; at most the set alert kinds carry maps, and the others stay null.
 */
fun TransportThreadAlert.transportThreadAlertToMap(): Map<String, Any?> = mapOf(
    "text" to text,
    "closed" to closed?.closedAlertToMap(),
    "closedUntil" to closedUntil?.closedUntilAlertToMap(),
    "lastTrip" to lastTrip?.lastTripAlertToMap()
)

fun TransportThreadAlert.Closed.closedAlertToMap(): Map<String, Any?> = mapOf(
    "dummy" to dummy
)

/**
 * The time goes through the shared time converter, giving the same string format as travel
 * estimations.
 */
fun TransportThreadAlert.ClosedUntil.closedUntilAlertToMap(): Map<String, Any?> = mapOf(
    "time" to MapkitValueConverter.timeToString(time)
)

fun TransportThreadAlert.LastTrip.lastTripAlertToMap(): Map<String, Any?> = mapOf(
    "time" to MapkitValueConverter.timeToString(time)
)

/**
 * The title is required and mapped with its spans; subtitle, distance and center become null when
 * missing, and the center uses the converter's position shape rather than lat/lon.
 */
fun SuggestItem.suggestItemToMap(): Map<String, Any?> = mapOf(
    "title" to title.spannableStringToMap(),
    "subtitle" to subtitle?.spannableStringToMap(),
    "tags" to tags,
    "searchText" to searchText,
    "displayText" to displayText,
    "uri" to uri,
    "isOffline" to isOffline,
    "isWordItem" to isWordItem,
    "properties" to properties.keyValuePairsToMap(),
    "distance" to distance?.let { MapkitValueConverter.localizedValueToMap(it) },
    "center" to center?.let { MapkitValueConverter.pointToPosition(it) }
)

/**
 * On a repeated key the last pair wins, as with propertiesToMap.
 */
private fun List<KeyValuePair>.keyValuePairsToMap(): Map<String, String> =
    associate { it.key to it.value }

/**
 * Keeps only the value of each URI, in order.
 */
fun UriObjectMetadata.uriObjectMetadataToMap(): Map<String, Any?> = mapOf(
    "uris" to uris.map { it.value }
)

fun GeoObjectSelectionMetadata.geoObjectSelectionMetadataToMap(): Map<String, Any?> = mapOf(
    "objectId" to objectId,
    "dataSourceName" to dataSourceName,
    "layerId" to layerId,
    "groupId" to groupId
)

// Guidance Models
fun ManoeuvreDetails.manoeuvreDetailsToMap(): Map<String, Any?>? =
    masstransit?.masstransitManoeuvreToMap()
        ?: fitness?.fitnessManoeuvreToMap()
        ?: route?.routeManoeuvreToMap()

/**
 * The type entry names the manoeuvre kind; getOn and getOff are turned into strings with toString
 * and are null when missing.
 */
fun MasstransitManoeuvre.masstransitManoeuvreToMap(): Map<String, Any?> = mapOf(
    "type" to "masstransit",
    "getOn" to getOn?.toString(),
    "getOff" to getOff?.toString()
)

/**
 * Action and landmark are enums converted only when present.
 */
fun FitnessManoeuvre.fitnessManoeuvreToMap(): Map<String, Any?> = mapOf(
    "type" to "fitness",
    "action" to action?.let { MapkitValueConverter.enumToString(it) },
    "landmark" to landmark?.let { MapkitValueConverter.enumToString(it) }
)

/**
 * The action is required here, unlike in the fitness manoeuvre.
 */
fun RouteManoeuvre.routeManoeuvreToMap(): Map<String, Any?> = mapOf(
    "type" to "route",
    "action" to MapkitValueConverter.enumToString(action)
)

/**
 * The details entry is null when the manoeuvre holds none of the three known kinds.
 */
fun UpcomingManoeuvre.upcomingManoeuvreToMap(): Map<String, Any?> = mapOf(
    "position" to position.polylinePositionToMap(),
    "details" to details.manoeuvreDetailsToMap()
)

// Recording Models
fun Report.reportToMap(bindingId: String): Map<String, Any?> = mapOf(
    "bindingId" to bindingId,
    "displayName" to displayName,
    "isFinished" to isFinished,
    "isHasMarkedProblem" to isHasMarkedProblem,
    "problemMarks" to problemMarks(),
    "data" to data(),
    "endTime" to endTime,
    "startTime" to startTime,
    "issueId" to issueId
)

/**
 * The when branches are checked top to bottom, so AuthRequiredError and NetworkError are matched
 * first; "unauthorized" and "forbidden" are only reported for errors that are also RemoteError,
 * any other remote error gives "remote", and everything else gives "error".
 */
fun com.yandex.runtime.Error.errorToMap(): Map<String, Any?> = mapOf(
    "type" to when (this) {
        is AuthRequiredError -> "authRequired"
        is NetworkError -> "network"
        is RemoteError -> when (this) {
            is UnauthorizedError -> "unauthorized"
            is ForbiddenError -> "forbidden"
            else -> "remote"
        }
        else -> "error"
    }
)

// Map Models
fun List<IndoorLevel>.indoorLevelsToMap(): List<Map<String, Any?>> = map { level ->
    mapOf(
        "id" to level.id,
        "name" to level.name,
        "isUnderground" to level.isUnderground
    )
}

/**
 * The cluster id is the user data attached to its appearance, and each placemark is represented
 * only by its own user data, passed through as is, so null user data appears as null.
 */
fun Cluster.clusterToMap(): Map<String, Any?> = mapOf(
    "id" to appearance.userData,
    "placemarks" to placemarks.map { it.userData }
)

/**
 * The feature type goes through the enum converter, while the layer id is copied as is.
 */
fun Sublayer.sublayerToMap(): Map<String, Any?> = mapOf(
    "layerId" to layerId,
    "featureType" to MapkitValueConverter.enumToString(featureType)
)

// Driving Guidance Models
fun com.yandex.mapkit.navigation.automotive.UpcomingManoeuvre.automotiveUpcomingManoeuvreToMap(currentRoute: DrivingRoute): Map<String, Any?> {
    // The local position shadows the receiver's position only after this line, so the right-hand
    // side still reads the manoeuvre's own position and looks up its place on the current route by
    // id.
    val position = position.positionOnRoute(currentRoute.routeId)
    // The annotation toponym is copied as is, while the action is converted only when present; if
    // the route lookup returned null the "position" entry is null, and routeId always echoes the
    // route that was passed in.
    return mapOf(
        "annotation" to mapOf(
            "action" to annotation.action?.let { MapkitValueConverter.enumToString(it) },
            "toponym" to annotation.toponym
        ),
        "position" to position?.polylinePositionToMap(),
        "routeId" to currentRoute.routeId
    )
}

/**
 * The sign is mapped in full with its items, and the position uses the route-position shape with
 * point, heading and remaining distance and time.
 */
fun UpcomingDirectionSign.upcomingDirectionSignToMap(): Map<String, Any?> = mapOf(
    "directionSign" to directionSign.directionSignToMap(),
    "position" to position.routePositionToMap()
)
