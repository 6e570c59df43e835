/*
 * One transport Type's navigation and the layer that shows it.
 */
package unnamed

import com.yandex.mapkit.navigation.transport.Navigation
import com.yandex.mapkit.navigation.transport.layer.TransportLayer

class TransportController {
    private val navigation = Navigation()
    val transportLayer = TransportLayer()

    fun getNavigation(): Navigation = navigation

    fun isAvailable(): Boolean = transportLayer.isValid
}
