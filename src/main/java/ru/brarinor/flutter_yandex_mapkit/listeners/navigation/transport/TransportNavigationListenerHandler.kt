/*
 * Forwards route-building callbacks of the transport navigation for one Type to Flutter as maps
 * with a single "type" key, on a channel named after the lowercased type. onListen registers a
 * NavigationListener on the navigation of the controller looked up from the holder, and onCancel
 * removes that same instance and clears the field.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport

import com.yandex.mapkit.navigation.transport.NavigationListener
import com.yandex.mapkit.navigation.transport.Type
import com.yandex.runtime.Error
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler
import unnamed.NavigationControllersHolder
import unnamed.TransportController
import io.flutter.embedding.engine.plugins.FlutterPlugin

class TransportNavigationListenerHandler(
        binding: FlutterPlugin.FlutterPluginBinding,
        private val navigationControllersHolder: NavigationControllersHolder,
        private val type: Type,
) : ListenerHandler(binding, "transport_navigation_listener/${type.name.lowercase()}") {
    private var navigationListener: NavigationListener? = null
    /**
     * Looked up by type on every call, so onCancel removes the listener from the controller
     * current at cancel time.
     */
    private fun getController(): TransportController {
        return navigationControllersHolder.getNavigationControllers().getTransportController(type)
    }

    override fun onListen(arguments: Any?) {
        val listener = object : NavigationListener {
            override fun onResetRoutes() {
                sendEvent { mapOf("type" to "onResetRoutes") }
            }

            override fun onRoutesBuilt() {
                sendEvent { mapOf("type" to "onRoutesBuilt") }
            }

            override fun onRoutingError(error: Error) {
                // The Error argument is not forwarded; Flutter receives only the event type.
                sendEvent { mapOf("type" to "onRoutingError") }
            }
        }

        getController().getNavigation().addListener(listener)
        // Stored only after addListener returns, so if registration throws the field stays null
        // and onCancel does nothing.
        navigationListener = listener
    }

    override fun onCancel(arguments: Any?) {
        if (navigationListener != null) {
            getController().getNavigation().removeListener(navigationListener!!)
            navigationListener = null
        }
    }
}
