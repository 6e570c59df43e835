/*
 * Makes the transport controller of each transport Type on first use and then returns the same one.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Type

class DefaultControllerFactory {
    private val controllers = mutableMapOf<Type, TransportController>()

    @Synchronized
    fun getTransportController(type: Type): TransportController =
        controllers.getOrPut(type) { TransportController() }
}
