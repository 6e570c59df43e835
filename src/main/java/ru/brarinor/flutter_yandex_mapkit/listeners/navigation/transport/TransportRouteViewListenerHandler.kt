/*
 * Forwards route-view events from the transport navigation layer of one transport Type to an event
 * channel. onListen creates a RouteViewListener whose callbacks post maps keyed by "type",
 * registers it on that Type's transport layer, and keeps it in a field; onCancel removes that same
 * instance and clears the field. A tapped RouteView is not sent as an object: it is replaced by
 * the id that the shared registry holds for it under TRANSPORT_ROUTE_VIEW. The transport
 * controller is looked up again on each call.
 */
package ru.brarinor.flutter_yandex_mapkit.listeners.navigation.transport

import com.yandex.mapkit.navigation.transport.Type
import com.yandex.mapkit.navigation.transport.layer.RouteView
import com.yandex.mapkit.navigation.transport.layer.RouteViewListener

import ru.brarinor.flutter_yandex_mapkit.ReferenceType
import ru.brarinor.flutter_yandex_mapkit.listeners.ListenerHandler

import io.flutter.embedding.engine.plugins.FlutterPlugin
import unnamed.MapObjectRegistry
import unnamed.NavigationControllersHolder
import unnamed.TransportController

/**
 * Channel names are suffixed with the lowercased Type name, giving one channel per transport Type.
 */
class TransportRouteViewListenerHandler(
    binding: FlutterPlugin.FlutterPluginBinding,
    private val referencesCache: MapObjectRegistry,
    private val navigationControllersHolder: NavigationControllersHolder,
    private val type: Type
) : ListenerHandler(
    binding,
    "transport_route_view_listener/${type.name.lowercase()}"
) {

    /**
     * Non-null only between onListen and onCancel.
     */
    private var routeListener: RouteViewListener? = null

    private fun getTransportController(): TransportController {
        return navigationControllersHolder.getNavigationControllers()
            .getTransportController(type)
    }

    override fun onCancel(arguments: Any?) {
        // A cancel with nothing registered skips removal entirely.
        routeListener?.let {
            getTransportController().transportLayer.removeRouteListener(it)
            routeListener = null
        }
    }

    override fun onListen(arguments: Any?) {
        val routeListener = object : RouteViewListener {
            override fun onRouteTap(route: RouteView) {
                // The route is mapped to its registry id inside the event lambda, so the listener
                // passes a reference the receiving side can resolve rather than the native view.
                postEvent {
                    mapOf(
                        "type" to "onRouteTap",
                        "routeId" to referencesCache.getId(
                            ReferenceType.TRANSPORT_ROUTE_VIEW,
                            route
                        )
                    )
                }
            }

            // Signals only that the set of route views changed; no route data is attached.
            override fun onRouteViewsChanged() {
                postEvent {
                    mapOf(
                        "type" to "onRouteViewsChanged"
                    )
                }
            }

        }
        getTransportController().transportLayer.addRouteListener(routeListener)
        this.routeListener = routeListener
    }
}
