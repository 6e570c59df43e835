/*
 * Holds the advert layer that "init" on the advert_layer channel creates; the other advert calls
 * and the advert listener use it.
 */
package unnamed

import com.yandex.mapkit.search.AdvertLayer

class AdvertLayerHolder : ChannelHandler<AdvertLayer>() {
    var advertLayer: AdvertLayer
        get() = get()
        set(value) = d(value)
}
