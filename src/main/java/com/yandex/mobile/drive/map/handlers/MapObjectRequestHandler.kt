/*
 * Applies map-object commands to a MapKit map: it creates, restyles, removes and clears
 * collections, placemarks, polygons and polylines, and reports taps back over the messenger. Every
 * object created is registered under its string id in two maps that mirror each other, so commands
 * can find objects by id and tap listeners can turn a tapped object back into its id. Parents must
 * exist before children, because a child's parent is found by id, with the special id "root"
 * meaning the map's user layer. Icons come either from a URL through a coroutine in a main-thread
 * scope, or through per-icon request queues that are filled by image messages from the messenger.
 */
package com.yandex.mobile.drive.map.handlers

import android.content.res.Resources
import android.graphics.PointF
import android.net.Uri
import com.bumptech.glide.Glide
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.mapkit.map.Rect
import com.yandex.mapkit.map.RotationType
import com.yandex.mapkit.map.TextStyle
import com.yandex.mobile.drive.extensions.awaitImage
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.tools.FlutterMapImageProvider
import com.yandex.mobile.drive.map.view.MapView
import com.yandex.runtime.image.ImageProvider
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.reportError
import unnamed.IconRequest
import unnamed.ListenerRegistry
import unnamed.MapObjectAddCommand
import unnamed.MapObjectClearCommand
import unnamed.MapObjectData
import unnamed.MapObjectRemoveCommand
import unnamed.MapObjectRemovedCommand
import unnamed.MapObjectUpdateCommand
import unnamed.BaseId
import unnamed.TapListenerRemoveCommand
import unnamed.TapListenerSetCommand

/**
 * Keeps one request queue per icon id; getOrPut hands back the same queue instance for repeated
 * ids, so message producers and image providers share it.
 */
private class IconQueues {
    private val queue = HashMap<String, BlockingQueue<IconRequest>>()
    fun createQueue(iconId: String): BlockingQueue<IconRequest> {
        return queue.getOrPut(iconId) {
            // Bounded queue: enqueueIcon uses offer, which does not block, so the 1025th request
            // to a full queue is dropped and offer returns false.
            val capacity = 1024
            LinkedBlockingDeque<IconRequest>(capacity)
        }
    }
}

/**
 * This is a file-level value, so every handler instance shares these queues for the life of the
 * process.
 */
private val iconQueues = IconQueues()

/**
 * Holds a map view's objects for one messenger; dispose ends its coroutine work and clears its
 * state.
 */
class MapObjectRequestHandler(
    map: MapView,
    private val channel: MapMessenger,
    private val flutterAssets: FlutterPlugin.FlutterAssets,
) {

    private val context = map.context
    private val assets = context.assets
    // These metrics come from the system resources, not from the view's context.
    private val displayMetrics = Resources.getSystem().displayMetrics
    private val rootCollection = map.userLayer

    // objectsById and idsByObject are only changed together, by registerObject and removeObject,
    // so each stays the inverse of the other.
    private val objectsById = HashMap<String, MapObject>()
    private val idsByObject = HashMap<MapObject, String>()

    // Keyed by the id of the object the listener is attached to, which lets removeTapListener find
    // the exact instance to detach.
    private val tapListenersById = HashMap<String, MapObjectTapListener>()

    private val iconCache = ListenerRegistry()

    private val scope = MainScope()
    // Icon URL loads still running, keyed by featureId; createIconProvider uses this map to skip
    // duplicate loads and cancel loads that are out of date.
    private val imageJobs = mutableMapOf<String, IconLoadJob>()

    fun dispose() {
        objectsById.clear()
        idsByObject.clear()
        tapListenersById.clear()
        iconCache.notifyListeners()

        // Running jobs are cancelled before the scope itself; once the scope is cancelled, any
        // later launch in it starts already cancelled.
        imageJobs.values.forEach { job -> job.job.cancel() }
        imageJobs.clear()
        scope.cancel()
    }

    // Image messages from the messenger go straight into the per-icon queues and do not pass
    // through handleRequest.
    init {
        channel.setImageHandler { message ->
            enqueueIcon(message)
        }
    }

    // The when is a statement, so request types not listed here are ignored without any error.
    fun handleRequest(request: BaseId) {
        when (request) {
            is MapObjectRemoveCommand -> removeMapObject(request)
            is MapObjectRemovedCommand -> removeObject(request.id)
            is MapObjectUpdateCommand -> updateMapObject(request)
            is MapObjectAddCommand -> createMapObject(request)
            is MapObjectClearCommand -> clearCollection(request)
            is TapListenerSetCommand -> addTapListener(request)
            is TapListenerRemoveCommand -> removeTapListener(request)
        }
    }

    // Reports a missing object or an object of another type instead of throwing
    private inline fun <reified T : MapObject> findObject(id: String): T? {
        // The safe cast returns null both when the id is unknown and when the object has another
        // type, so both cases lead to the same report.
        val mapObject = objectsById[id] as? T
        if (mapObject == null) {
            reportError(IllegalArgumentException("no object with id $id"))
        }
        return mapObject
    }

    private fun clearCollection(pw: MapObjectClearCommand) {
        // Only the children on the map are cleared; the collection's own registration in the id
        // maps stays.
        val parent = findObject<MapObjectCollection>(pw.id)
        parent?.clear()
    }

    private fun createMapObject(ow: MapObjectAddCommand) {
        // The type string picks the builder; an unknown type is reported and creates nothing.
        when (ow.data.type) {
            "collection" -> createCollection(ow)
            "placemark" -> createPlacemark(ow)
            "placemarks" -> createPlacemarks(ow)
            "polygon" -> createPolygon(ow)
            "polyline" -> createPolyline(ow)
            else -> reportError(AssertionError("unsupported map object type: ${ow.data.type}", null))
        }
    }

    private fun enqueueIcon(args: Map<String, Any?>) {
        // A message without a string icon_id is ignored; every other field may be absent, and is
        // then null in the request.
        val iconId = args["icon_id"] as? String ?: return
        val request = IconRequest(
            url = args["icon_url"] as? String,
            assetUrl = args["icon_asset"] as? String,
            assetScale = (args["icon_asset_scale"] as? Number)?.toDouble(),
            bytes = args["icon_bitmap"] as? List<*>,
        )
        // The same queue instance is handed to FlutterMapImageProvider in createIconProvider,
        // which links these requests to providers for this icon id.
        val queue = iconQueues.createQueue(iconId)
        queue.offer(request)
    }

    private fun createCollection(ow: MapObjectAddCommand) {
        val parentId = ow.parentId ?: run {
            reportError(IllegalArgumentException("collection without parent"))
            return
        }
        // findParentCollection has already reported a missing parent, so this just stops.
        val parent = findParentCollection(parentId) ?: return

        val collection = parent.addCollection()
        val data = ow.data
        applyCollectionStyle(collection, data)

        registerObject(ow.id, collection)
    }

    private fun createPlacemark(ow: MapObjectAddCommand) {
        val parentId = ow.parentId ?: run {
            reportError(IllegalArgumentException("placemark without parent"))
            return
        }
        val parent = findParentCollection(parentId) ?: return

        val placemark = parent.addPlacemark()
        val data = ow.data
        applyPlacemarkStyle(placemark, data)

        registerObject(ow.id, placemark)
        // Counts placemarks in the parent's userData: the first one sets it to 0 and each later
        // one adds 1, so after three placemarks it holds 2.
        parent.userData = if (parent.userData == null) 0 else (parent.userData as Int) + 1
    }

    private fun createPlacemarks(ow: MapObjectAddCommand) {
        val parentId = ow.parentId ?: run {
            reportError(IllegalArgumentException("placemarks without parent"))
            return
        }
        val parent = findParentCollection(parentId) ?: return

        val data = ow.data
        // Missing points or ids, or lists of different length, stop creation without any report.
        val points = data.points ?: return
        val ids = data.ids ?: return
        if (points.size != ids.size) {
            return
        }

        val iconStyle = buildIconStyle(data)
        val iconProvider = createIconProvider(data, iconStyle)
        // Не рисуем пока не подгрузится иконка
        if (iconProvider == null) return
        // Placemarks are paired with ids by position: with three points and ids [a, b, c],
        // placemarks[0] is registered as a and placemarks[2] as c.
        val placemarks = parent.addPlacemarks(points, iconProvider, iconStyle)
        for (p in placemarks.indices) {
            val id = ids[p]
            val placemark = placemarks[p]
            registerObject(id, placemark)
        }
    }

    private fun createPolygon(ow: MapObjectAddCommand) {
        val parentId = ow.parentId ?: run {
            reportError(IllegalArgumentException("polygon without parent"))
            return
        }
        val parent = findParentCollection(parentId) ?: return

        val data = ow.data
        val outerPoints = data.outerRing ?: run {
            reportError(IllegalArgumentException("polygon without outer ring"))
            return
        }
        val outerRing = LinearRing(outerPoints)
        // Inner rings are optional here: a polygon with only an outer ring gets an empty hole
        // list.
        val innerRings = data.innerRings?.map { points -> LinearRing(points) } ?: emptyList()

        val polygon = parent.addPolygon(Polygon(outerRing, innerRings))
        applyPolygonStyle(polygon, data)

        registerObject(ow.id, polygon)
    }

    private fun createPolyline(ow: MapObjectAddCommand) {
        val parentId = ow.parentId ?: run {
            reportError(IllegalArgumentException("polygon without parent"))
            return
        }
        val parent = findParentCollection(parentId) ?: return

        val data = ow.data
        val points = data.points ?: run {
            reportError(IllegalArgumentException("polyline without points"))
            return
        }

        val polyline = parent.addPolyline(Polyline(points))
        applyPolylineStyle(polyline, data)

        registerObject(ow.id, polyline)
    }

    private fun findParentCollection(parentId: String): MapObjectCollection? {
        // "root" always resolves to the user layer; any other id must belong to a registered
        // collection.
        val collection = when (parentId) {
            "root" -> rootCollection
            else -> objectsById[parentId] as? MapObjectCollection
                ?: run {
                    reportError(IllegalArgumentException("no parent for $parentId"))
                    null
                }
        }
        return collection
    }

    // Registering an id that already exists overwrites its entry in objectsById, but the older
    // object's entry in idsByObject remains.
    private fun registerObject(id: String, mapObject: MapObject) {
        objectsById[id] = mapObject
        idsByObject[mapObject] = id
    }

    private fun removeMapObject(tw: MapObjectRemoveCommand) {
        val mapObject = findObject<MapObject>(tw.id) ?: return
        // If the given parent id does not resolve, that is reported and the object's own parent is
        // used instead, so removal still happens.
        val parent = findParentCollection(tw.parentId) ?: mapObject.parent
        parent.remove(mapObject)
        // Only the removed object's id is dropped; MapObjectRemovedCommand uses the same step when
        // the object has already left the map.
        removeObject(tw.id)
    }

    private fun removeObject(mapObjectId: String) {
        val mapObject = objectsById.remove(mapObjectId) ?: return
        idsByObject.remove(mapObject)
    }

    private fun addTapListener(zw: TapListenerSetCommand) {
        // Attached to a parent object, the listener reports which registered child was tapped.
        // Unregistered objects send nothing, but the tap is still marked handled by returning
        // true.
        val tapListener = MapObjectTapListener { mapObject, _ ->
            val childId = idsByObject[mapObject]
            if (childId != null) {
                sendTap(zw.id, childId)
            }
            true
        }
        // The listener is stored even when the object is missing, so a later remove command still
        // finds and drops it.
        tapListenersById[zw.id] = tapListener
        findObject<MapObject>(zw.id)?.addTapListener(tapListener)
    }

    private fun removeTapListener(uw: TapListenerRemoveCommand) {
        // Removing from the map first means a repeated remove command returns at once.
        val tapListener = tapListenersById.remove(uw.id) ?: return
        findObject<MapObject>(uw.id)?.removeTapListener(tapListener)
    }

    private fun sendTap(mapObjectId: String, childId: String) {
        // Tap events are sent as a map with the listener owner's id as map_object_id and the
        // tapped object's id as child_id.
        channel.send(
            "map/map_objects",
            mapOf("map_object_id" to mapObjectId, "type" to "tap", "child_id" to childId)
        )
    }

    private fun updateMapObject(ax: MapObjectUpdateCommand) {
        val mapObject = findObject<MapObject>(ax.id) ?: return
        // The style is chosen from the object's actual class, not from data.type, which appears
        // only in the error message.
        when (mapObject) {
            is MapObjectCollection -> applyCollectionStyle(mapObject, ax.data)
            is PlacemarkMapObject -> applyPlacemarkStyle(mapObject, ax.data)
            is PolygonMapObject -> applyPolygonStyle(mapObject, ax.data)
            is PolylineMapObject -> applyPolylineStyle(mapObject, ax.data)
            else -> reportError(AssertionError("unsupported map object type: ${ax.data.type}", null))
        }
    }

    private fun applyCollectionStyle(
        collection: MapObjectCollection,
        qw: MapObjectData
    ) {
        applyVisibility(collection, qw)

        // Each style field is applied only when present, so an update that carries a few fields
        // leaves the others as they were.
        qw.zIndex?.let { zIndex ->
            collection.zIndex = zIndex.toFloat()
        }
    }

    private fun applyVisibility(
        mapObject: MapObject,
        qw: MapObjectData
    ) {
        // Nothing happens unless visibility is given and differs from the current state; with
        // animation it fades smoothly over 0.25 seconds.
        qw.visible?.let { visible ->
            if (visible != mapObject.isVisible) {
                if (qw.visibilityAnimated == true) {
                    val animation = Animation(Animation.Type.SMOOTH, 0.25f)
                    mapObject.setVisible(visible, animation) {}
                } else {
                    mapObject.isVisible = visible
                }
            }
        }
    }

    private fun applyPlacemarkStyle(
        placemark: PlacemarkMapObject,
        qw: MapObjectData

    ) {
        applyVisibility(placemark, qw)

        qw.scaleFunction?.let { scaleFunction ->
            placemark.setScaleFunction(scaleFunction)
        }

        qw.point?.let { point ->
            placemark.geometry = point
        }

        qw.zIndex?.let { zIndex ->
            placemark.zIndex = zIndex.toFloat()
        }

        qw.direction?.let { direction ->
            placemark.direction = direction.toFloat()
        }

        qw.text?.let { text ->
            val ctx = TextStyle()

            qw.offsetFromIcon?.let { offsetFromIcon -> ctx.setOffsetFromIcon(offsetFromIcon) }
            // toInt keeps the low 32 bits: a Long such as 0xFFFF0000 becomes -65536, which has the
            // same ARGB bits.
            qw.color?.let { color -> ctx.color = color.toInt() }
            qw.placement?.let { placement -> ctx.placement = placement }
            qw.fontSize?.let { size -> ctx.size = size.toFloat() }
            qw.outlineColor?.let { outlineColor -> ctx.outlineColor = outlineColor.toInt() }
            qw.offset?.let { offset -> ctx.offset = offset.toFloat() }

            placemark.setText(text, ctx)
        }

        // The icon comes last, after geometry and text are set; when it is not ready, the earlier
        // changes still apply.
        applyIcon(placemark, qw)
    }

    private fun applyIcon(
        placemark: PlacemarkMapObject,
        qw: MapObjectData
    ) {
        val iconStyle = buildIconStyle(qw)
        val iconProvider = createIconProvider(qw, iconStyle)
        // Не рисуем пока не подгрузится иконка
        if (iconProvider == null) return
        placemark.setIcon(iconProvider, iconStyle)
    }

    private fun createIconProvider(
        data: MapObjectData,
        iconStyle: IconStyle
    ): FlutterMapImageProvider? {
        // Returns null whenever there is nothing to draw yet. With no icon id, the icon is left
        // unchanged.
        val iconId = data.iconId ?: return null
        val iconUrl = data.iconUrl
        val job = imageJobs[data.featureId]
        // A load for this feature with the same icon id and URL is already running, so nothing new
        // starts. For example, iconId "a" with URL "u" returns here, while URL "v" cancels that
        // load and starts a new one.
        if (job != null && job.iconId == iconId && job.iconUrl == iconUrl) return null
        job?.job?.cancel()
        imageJobs.remove(data.featureId)
        return if (iconUrl != null) {
            // The bitmap is set on the placemark later, looked up by featureId rather than
            // captured, so a placemark removed in the meantime is skipped with a report.
            val job2 = scope.launch {
                val bitmap = Glide.with(context).awaitImage(Uri.parse(iconUrl))
                if (bitmap != null) {
                    val mapObject = findObject<PlacemarkMapObject>(data.featureId)
                    mapObject?.setIcon(ImageProvider.fromBitmap(bitmap), iconStyle)
                }
                // The entry is removed when the load ends, so a later update with the same icon
                // starts a fresh load.
                imageJobs.remove(data.featureId)
            }
            imageJobs[data.featureId] = IconLoadJob(iconId, iconUrl, job2)
            return null // Не рисуем пока не подгрузится
        } else {
            // With no URL, the icon is served by a provider built on the shared queue for this
            // icon id, and it is returned at once.
            val queue = iconQueues.createQueue(iconId)

            FlutterMapImageProvider(
                context,
                flutterAssets,
                assets,
                displayMetrics,
                channel,
                iconId,
                iconCache,
                queue
            )
        }
    }

    private fun buildIconStyle(
        qw: MapObjectData
    ): IconStyle {

        // The anchor is set only when both coordinates are given; with only one, it stays null.
        val anchor = if (qw.iconAnchorX != null && qw.iconAnchorY != null) {
            PointF(qw.iconAnchorX.toFloat(), qw.iconAnchorY.toFloat())
        } else {
            null
        }

        // With the flag absent, rotationType stays null, which is different from an explicit
        // NO_ROTATION.
        val rotationType = qw.iconRotationEnabled?.let {
            if (it) {
                RotationType.ROTATE
            } else {
                RotationType.NO_ROTATION
            }
        }

        val tappableArea = qw.tappableArea?.let {
            // A tappable area needs exactly two points, one per corner; any other count leaves it
            // unset.
            if (it.size == 2) {
                Rect(it[0], it[1])
            } else {
                null
            }
        }

        // The fifth argument, visible, is always true, and the scale defaults to 1 when absent.
        return IconStyle(
            anchor,
            rotationType,
            qw.iconZIndex?.toFloat(),
            qw.iconFlat,
            true,
            qw.iconScale?.toFloat() ?: 1f,
            tappableArea
        )
    }

    private fun applyPolygonStyle(
        polygon: PolygonMapObject,
        qw: MapObjectData
    ) {
        applyVisibility(polygon, qw)

        val outerRing = qw.outerRing?.let { LinearRing(it) }
        val innerRings = qw.innerRings?.map { LinearRing(it) }
        // Geometry is replaced only when both the outer ring and the inner rings are given. An
        // outer ring alone leaves the shape unchanged, unlike createPolygon, which allows missing
        // holes.
        if (outerRing != null && innerRings != null) {
            polygon.geometry = Polygon(outerRing, innerRings)
        }

        qw.fillColor?.let { fillColor ->
            polygon.fillColor = fillColor.toInt()
        }
        qw.strokeColor?.let { strokeColor ->
            polygon.strokeColor = strokeColor.toInt()
        }
        qw.strokeWidth?.let { strokeWidth ->
            polygon.strokeWidth = strokeWidth.toFloat()
        }
        qw.zIndex?.let { zIndex ->
            polygon.zIndex = zIndex.toFloat()
        }
    }

    private fun applyPolylineStyle(
        polyline: PolylineMapObject,
        qw: MapObjectData
    ) {
        applyVisibility(polyline, qw)

        // Any points list replaces the whole polyline geometry.
        qw.points?.let { points ->
            polyline.geometry = Polyline(points)
        }
        qw.strokeColor?.let { strokeColor ->
            polyline.strokeColor = strokeColor.toInt()
        }
        qw.strokeWidth?.let { strokeWidth ->
            polyline.strokeWidth = strokeWidth.toFloat()
        }
        qw.zIndex?.let { zIndex ->
            polyline.zIndex = zIndex.toFloat()
        }
    }
}
