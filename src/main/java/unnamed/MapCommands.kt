/*
 * The commands a map view's channel carries, as MapCommandParser builds them and
 * MapFlutterHandler and MapObjectRequestHandler read them, and the layer models of updateLayer.
 */
package unnamed

import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.fueling.Station

sealed interface MapCommand

typealias MapRequest = MapCommand

/** The parser's entry under the name the messenger calls. */
object MapCommandParser {
    fun parseCommand(map: HashMap<String, Any?>): MapCommand? = unnamed.parseCommand(map)
}

/** The reply of a command as the channel sends it. */
fun toResponse(value: Any?): Any? = value

class SetCameraPositionCommand(point: Point, val zoom: Float, val tilt: Float, val azimuth: Float, animate: Boolean) :
    MapCommand {
    val target = point
    val animated = animate
}

class SetCameraBoundsCommand(val southWest: Point, val northEast: Point, animate: Boolean) : MapCommand {
    val animated = animate
}

class SetFocusCommand(val left: Float, val top: Float, val right: Float, val bottom: Float, val animate: Boolean) :
    MapCommand

class SetCameraZoomEnabledCommand(val enabled: Boolean) : MapCommand

object VisibleRegionCommand : MapCommand

class SetStyleCommand(val style: String) : MapCommand

class SetMapTypeCommand(val type: String) : MapCommand

object ScreenshotCommand : MapCommand

object ClearMapCommand : MapCommand

class AddCarPositionListenerCommand(val carNumber: String) : MapCommand

class RemoveCarPositionListenerCommand(val carNumber: String) : MapCommand

class AwaitLoadedCommand(val timeout: Long) : MapCommand

class WorldToScreenCommand(val points: List<Point>) : MapCommand

class ScreenToWorldCommand(val points: List<ScreenPoint>) : MapCommand

class UpdateLayerCommand(layerModel: LayerModel) : MapCommand {
    val update = layerModel
}

class LayerVisibilityCommand(val layer: String, val visible: Boolean) : MapCommand

class FilterGroup(val ids: List<Long>) {
    override fun equals(other: Any?) = other is FilterGroup && other.ids == ids

    override fun hashCode() = ids.hashCode()
}

class ApplyFiltersCommand(groups: List<FilterGroup>) : MapCommand {
    val filters = groups
}

class HideCarBubblesCommand(carNumbers: List<String>) : MapCommand {
    val numbers = carNumbers
}

class RouteCommand(start: Point, finish: Point, means: String?, azimuth: Double?) : MapCommand {
    val from = start
    val to = finish
    val type = means
    val heading = azimuth
}

typealias MapObjectData = MapFeature

/** A command on one map object of the Dart side, by its id. */
sealed class MapObjectRequest(id: String) : BaseId(id), MapCommand

class MapObjectAddCommand(id: String, val parentId: String, feature: MapFeature) : MapObjectRequest(id) {
    val data = feature
}

class MapObjectUpdateCommand(id: String, feature: MapFeature) : MapObjectRequest(id) {
    val data = feature
}

class MapObjectRemoveCommand(id: String, val parentId: String) : MapObjectRequest(id)

class MapObjectClearCommand(id: String) : MapObjectRequest(id)

class MapObjectRemovedCommand(id: String) : MapObjectRequest(id)

class TapListenerSetCommand(id: String) : MapObjectRequest(id)

class TapListenerRemoveCommand(id: String) : MapObjectRequest(id)

/** An icon the Dart side sends for a placemark: a URL, an asset at a scale, or PNG bytes. */
class IconRequest(val url: String?, assetUrl: String?, assetScale: Double?, bytes: List<*>?) {
    val asset = assetUrl
    val scale = assetScale
    @Suppress("UNCHECKED_CAST")
    val bytes: List<Int>? = bytes?.map { (it as Number).toInt() }
}

/** What updateLayer shows: one car, one fueling station, or the car parks' style. */
sealed class LayerModel {
    class SingleCar(
        val car: Car,
        val showPrecisionRadius: Boolean,
        val showRoute: Boolean,
        val route: List<Point>?,
        val time: Long?,
        val walking: Boolean,
        val showDuration: Boolean,
        val animationTime: Long,
    ) : LayerModel()

    class FuelingStation(
        val station: Station,
        val showRoute: Boolean,
        val route: List<Point>?,
        val time: Long?,
        val walking: Boolean,
        val showDuration: Boolean,
        val animationTime: Long,
    ) : LayerModel()

    class CarParks(val style: String) : LayerModel()
}
