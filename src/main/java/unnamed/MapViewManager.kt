/*
 * Manages map views keyed by string id, each backed either by an offscreen map window or by a
 * Flutter surface texture driven by a texture handler. Every public call except disposeAll first
 * starts the shared session if needed, then creates, resizes, forwards touches to, or disposes
 * entries in the maps table. Creating a map wires a MapView, a per-map channel and its handlers
 * into one entry. Reflection helpers read native handles out of binding objects.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.view.MotionEvent
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapType
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.map.OffscreenMapWindow
import com.yandex.mapkit.map.internal.MapObjectBinding
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.createMapHandlers
import com.yandex.mobile.drive.map.tools.MapStylizer
import com.yandex.mobile.drive.map.view.MapView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.view.TextureRegistry
import java.lang.reflect.Field

class MapViewManager(
    private val app: Application,
    private val context: Context,
    private val textureRegistry: TextureRegistry,
    private val flutterAssets: FlutterPlugin.FlutterAssets,
    private val messenger: ChannelMessenger,
    private val locationProvider: AppLocationProvider,
    private val mapStylizer: MapStylizer,
    private val mapHandlerContract: MapHandlerContract,
) {
    /**
     * Started lazily by ensureOffscreenReady and stopped only in disposeAll.
     */
    private val offscreenWindows = MapKitSession(app)
    /**
     * The key is either the caller's offscreen id or the surface texture id turned into a string.
     */
    private val maps = mutableMapOf<String, MapEntry>()

    /**
     * With offscreenMapId null, the id comes from the new texture, so texture id 7 gives "7".
     * Otherwise the caller's id is used as the key.
     */
    fun createMapView(size: MapSize, offscreenMapId: String?, useDefaultStyle: Boolean): Pair<String, MapView> {
        ensureOffscreenReady()
        val width = size.width()
        val height = size.height()

        val entry = createMapEntry(width, height, offscreenMapId, useDefaultStyle)
        val mapId = entry.mapId()
        maps[mapId] = entry
        return mapId to entry.mapView()
    }

    /**
     * Unknown ids are ignored, and offscreen entries have neither a texture nor a handler, so this
     * call only affects texture-backed maps.
     */
    fun resizeMap(mapId: String, size: MapSize) {
        ensureOffscreenReady()
        val entry = maps[mapId] ?: return
        val width = size.width()
        val height = size.height()
        entry.textureEntry()?.surfaceTexture()?.setDefaultBufferSize(width, height)
        entry.textureHandler()?.resize(width, height)
    }

    fun disposeMap(mapId: String) {
        ensureOffscreenReady()
        // The entry is removed before teardown, so a second dispose of the same id finds nothing
        // and returns.
        maps.remove(mapId)?.let(::disposeEntry)
    }

    /**
     * This never calls ensureOffscreenReady, so it cannot start a stopped session. It disposes
     * every entry, clears the table, then stops the session only if it is running.
     */
    fun disposeAll() {
        maps.values.forEach(::disposeEntry)
        maps.clear()

        if (offscreenWindows.isStarted()) {
            offscreenWindows.stop()
        }
    }

    fun onMotionEvent(mapId: String, motionEvent: MotionEvent) {
        ensureOffscreenReady()
        val entry = maps[mapId] ?: return
        // Only texture-backed maps have a handler, so touches sent to offscreen maps are dropped.
        entry.textureHandler()?.onTouchEvent(motionEvent)
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getMapObjectHandle(mapObject: MapObject): Long {
        ensureOffscreenReady()
        // Reads the private nativeObject field declared on MapObjectBinding itself, and throws
        // NoSuchFieldException if that field is absent.
        val field = MapObjectBinding::class.java.getDeclaredField("nativeObject")
        return readNativeObject(mapObject, field)
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    fun getMapWindowHandle(mapWindow: MapWindow): Long {
        ensureOffscreenReady()
        // The field is looked up on the window's runtime class, so getDeclaredField sees only
        // fields declared directly on that class.
        val field = mapWindow::class.java.getDeclaredField("nativeObject")
        return readNativeObject(mapWindow, field)
    }

    private fun createMapEntry(
        width: Int,
        height: Int,
        offscreenMapId: String?,
        useDefaultStyle: Boolean,
    ): MapEntry {
        val mapId: String
        val mapWindow: MapWindow
        val textureHandler: MapTextureHandler?
        val offscreenWindow: OffscreenMapWindow?
        val textureEntry: TextureRegistry.SurfaceTextureEntry?
        if (offscreenMapId != null) {
            // In the offscreen branch the map is forced to a 2D vector map with models off, and no
            // texture or handler is created.
            offscreenWindow = MapKitFactory.getInstance()
                .createOffscreenMapWindow(width, height)
            mapWindow = offscreenWindow.mapWindow
            mapWindow.map.apply {
                mapType = MapType.VECTOR_MAP
                isModelsEnabled = false
                set2DMode(true)
            }
            textureEntry = null
            textureHandler = null
            mapId = offscreenMapId
        } else {
            // In the texture branch the registry's texture id becomes the map id, and each redraw
            // calls requestRedraw on the contract.
            val entry = textureRegistry.createSurfaceTexture()
            textureEntry = entry
            mapId = entry.id().toString()

            val texture = MapTextureHandler(context, width, height)
            texture.setRedrawListener { notifyMapRedraw() }
            texture.attachSurface(entry.surfaceTexture(), width, height)

            textureHandler = texture
            offscreenWindow = null
            mapWindow = texture.mapWindow()
        }

        // Each map gets its own channel named map_view_ plus its id, such as map_view_7, and
        // disposeEntry removes it.
        val mapMessenger = MapMessenger(messenger, "map_view_$mapId")
        val mapView = MapView(
            context,
            mapWindow,
            SafeAreaProvider(),
            null,
            width,
            height,
        )

        // Styling is passed only when useDefaultStyle is true. Exactly one of textureHandler and
        // offscreenWindow is non-null, depending on the branch taken.
        val handlers = createMapHandlers(
            context = app,
            mapFlutterApi = mapHandlerContract,
            cmLocationProvider = locationProvider,
            textureDriver = textureHandler,
            displayMapWindow = offscreenWindow,
            flutterAssets = flutterAssets,
            mapStylizer = if (useDefaultStyle) mapStylizer else null,
            mapView = mapView,
            handler = mapMessenger,
        )

        return MapEntry(
            mapId = mapId,
            textureHandler = textureHandler,
            textureEntry = textureEntry,
            mapMessenger = mapMessenger,
            mapView = mapView,
            mapHandlers = handlers.build(),
        )
    }

    /**
     * Teardown runs in this order: view, handlers, texture handler, texture entry, then channel.
     * The null texture parts of offscreen maps are skipped.
     */
    private fun disposeEntry(entry: MapEntry) {
        entry.mapView().attachLayers()
        entry.mapHandlers().dispose()
        entry.textureHandler()?.release()
        entry.textureEntry()?.release()
        entry.mapMessenger().dispose()
    }

    private fun notifyMapRedraw() {
        mapHandlerContract.requestRedraw()
    }

    /**
     * Checking isStarted first keeps repeated calls from starting the session more than once.
     */
    private fun ensureOffscreenReady() {
        if (!offscreenWindows.isStarted()) {
            offscreenWindows.start()
        }
    }

    // Reads the native handle held by the binding object stored in the given field.
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun readNativeObject(instance: Any, field: Field): Long {
        // Both the outer field and the nested nativeObject field need isAccessible set before get
        // can read them.
        field.isAccessible = true
        val value = field.get(instance)
        val nativeField = value.javaClass.getDeclaredField("nativeObject")
        nativeField.isAccessible = true
        // A nested value that is not a Long fails this cast with ClassCastException.
        return nativeField.get(value) as Long
    }
}
