/*
 * Hosts a map drawn into a Flutter surface texture. initialize creates the texture entry and a
 * MapTexture attached to its SurfaceTexture, registers for activity lifecycle callbacks and
 * returns the texture id. Touches, resizes, frame listeners and start/stop calls are then passed
 * straight to the MapTexture. Every other method needs initialize to have run first, because both
 * lateinit fields are set only there.
 */
package unnamed

import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.view.TextureRegistry

class MapTextureController(
    private val binding: FlutterPlugin.FlutterPluginBinding,
    private val lifecycle: ActivityPluginHelper,
) : MapViewDelegate, ActivityLifecycleListener {
    private lateinit var surfaceTextureEntry: TextureRegistry.SurfaceTextureEntry
    private lateinit var mapTexture: MapTexture

    override fun forwardTouchEvent(event: MotionEvent) {
        mapTexture.onTouchEvent(event)
    }

    // Creates the surface texture backing the map and returns its texture id.
    fun initialize(width: Int, height: Int): Long {
        // A second call throws IllegalStateException rather than replacing the existing texture
        // entry and map.
        check(!this::surfaceTextureEntry.isInitialized) { "already initialized" }

        surfaceTextureEntry = binding.textureRegistry.createSurfaceTexture()
        mapTexture = MapTexture(binding.applicationContext, width, height).apply {
            attachSurface(surfaceTextureEntry.surfaceTexture(), width, height)
        }

        lifecycle.addListener(this)
        return surfaceTextureEntry.id()
    }

    fun resizeSurface(width: Int, height: Int) {
        // Both the texture buffer and the map are resized, so frames are produced and consumed at
        // the same width and height.
        surfaceTextureEntry.surfaceTexture().setDefaultBufferSize(width, height)
        mapTexture.resize(width, height)
    }

    fun addFrameListener(listener: MapTexture.FrameListener) {
        mapTexture.addFrameListener(listener)
    }

    override fun getMapWindow(): MapWindow = mapTexture.mapWindow

    override fun onStart() {
        mapTexture.onStart()
    }

    override fun onStop() {
        mapTexture.onStop()
    }

    /**
     * The map is released first, then the texture entry it draws into, and only then is lifecycle
     * listening stopped.
     */
    override fun release() {
        mapTexture.release()
        surfaceTextureEntry.release()
        lifecycle.removeListener(this)
    }
}
