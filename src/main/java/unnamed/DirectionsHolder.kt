/*
 * Holds the driving navigation layer shared by the directions handlers and the guidance camera.
 */
package unnamed

import com.yandex.mapkit.navigation.automotive.layer.NavigationLayer

class DirectionsHolder : ChannelHandler<NavigationLayer>()
