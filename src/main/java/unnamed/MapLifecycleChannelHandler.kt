/*
 * The native channel of the map's lifecycle, sharing the map holder with the map handlers.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.nio.ByteBuffer

class MapLifecycleChannelHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val mapHolder: MapHolder
) : MapChannelHandler(CHANNEL_ID) {
    override fun onMessage(method: Int, message: ByteBuffer) {}

    private companion object {
        const val CHANNEL_ID = 1
    }
}
