/*
 * Holds the map view that the platform view factory made; the map handlers read its window.
 */
package unnamed

import com.yandex.mapkit.mapview.MapView

class MapHolder : ChannelHandler<MapView>()
