/*
 * Serves a Flutter method channel that lets Dart code query and release BalloonView objects held
 * in a MapObjectRegistry. Every call carries only the balloon's string reference; each handler
 * looks it up under the BALLOON_VIEW type, casts it to BalloonView and replies once. getHostRoute
 * registers the route in the same registry and replies with a new reference, getBalloon replies
 * with a serialized value, and dispose removes the balloon's entry.
 */
package unnamed

import com.yandex.mapkit.directions.driving.DrivingRoute
import com.yandex.mapkit.navigation.automotive.layer.Balloon
import com.yandex.mapkit.navigation.automotive.layer.BalloonView
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.flutter_yandex_mapkit.ReferenceType

class DrivingBalloonViewHandler(
    plugin: FlutterPlugin.FlutterPluginBinding,
    private val referencesCache: MapObjectRegistry,
) : MethodHandler(plugin, CHANNEL_NAME) {
    private fun handleGetHostRoute(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        // The argument must be a String reference; any other type fails the cast with
        // ClassCastException before a reply is sent.
        val balloonRef = call.arguments as String
        val route: DrivingRoute =
            (
                referencesCache.get(
                    balloonRef,
                    ReferenceType.BALLOON_VIEW,
                ) as BalloonView
            ).hostRoute
        // The route is not serialized; it is stored under DRIVING_ROUTE and the reference returned
        // by add is sent back, so Dart can use it in later calls.
        result.success(referencesCache.add(ReferenceType.DRIVING_ROUTE, route))
    }

    private fun handleIsVisible(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val balloonRef = call.arguments as String
        val isVisible =
            (
                referencesCache.get(
                    balloonRef,
                    ReferenceType.BALLOON_VIEW,
                ) as BalloonView
            ).isIsVisible
        result.success(isVisible)
    }

    private fun handleGetBalloon(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val balloonRef = call.arguments as String
        val balloon: Balloon =
            (
                referencesCache.get(
                    balloonRef,
                    ReferenceType.BALLOON_VIEW,
                ) as BalloonView
            ).balloon
        // The balloon is sent as a serialized value, so unlike getHostRoute no new registry entry
        // is created.
        result.success(MapkitValueConverter.serialize(balloon))
    }

    private fun handleDispose(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val balloonRef = call.arguments as String
        // Only the BALLOON_VIEW entry is removed; routes registered earlier through getHostRoute
        // keep their own entries.
        referencesCache.remove(balloonRef, ReferenceType.BALLOON_VIEW)
        result.success(null)
    }

    private fun handleIsValid(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        val balloonRef = call.arguments as String
        val isValid =
            (
                referencesCache.get(
                    balloonRef,
                    ReferenceType.BALLOON_VIEW,
                ) as BalloonView
            ).isValid
        result.success(isValid)
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result,
    ) {
        when (call.method) {
            METHOD_GET_HOST_ROUTE -> handleGetHostRoute(call, result)
            METHOD_IS_VISIBLE -> handleIsVisible(call, result)
            METHOD_GET_BALLOON -> handleGetBalloon(call, result)
            METHOD_DISPOSE -> handleDispose(call, result)
            METHOD_IS_VALID -> handleIsValid(call, result)
            else -> result.notImplemented()
        }
    }

    companion object {
        /**
         * Flutter matches channels by name, so this string and the method names below must equal
         * those used on the Dart side.
         */
        private const val CHANNEL_NAME = "directions_balloon_view"
        private const val METHOD_GET_HOST_ROUTE = "getHostRoute"
        private const val METHOD_IS_VISIBLE = "isVisible"
        private const val METHOD_GET_BALLOON = "getBalloon"
        private const val METHOD_DISPOSE = "dispose"
        private const val METHOD_IS_VALID = "isValid"
    }
}
