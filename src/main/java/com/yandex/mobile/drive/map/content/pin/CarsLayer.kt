/*
 * Owns four tappable layers created on map.userLayer, each switched by zoom. createCarInsertData
 * pairs each layer with a PinDrawer that picks one pin from a CarPinGroup: dot, bubble, car or
 * sale. The result is a PinCollection that builds pin sets through CarPin::refresh.
 * updateVisibility must be called as zoom or state changes, because layers are only shown or
 * hidden there. clear removes all four layers from the map.
 */
package com.yandex.mobile.drive.map.content.pin

import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.view.MapView
import unnamed.DefaultVisibilityModifier
import unnamed.LayerPinDrawer
import unnamed.MapLayerFactory
import unnamed.PinCollection
import unnamed.PinDrawer
import unnamed.CarPinGroup
import unnamed.StaticPinDrawer
import unnamed.TappableMapLayer
import unnamed.remove

class CarsLayer(map: MapView) {

    companion object {
        /**
         * Shared by lowZoomLayer and aboveLowZoomLayer.
         */
        private const val LOW_ZOOM = 1010
        private const val M_ZOOM = 1009
        private const val HIGH_ZOOM = 1011
    }

    val lowZoomLayer = TappableMapLayer(
        MapLayerFactory.create(map.userLayer, LOW_ZOOM),
        DefaultVisibilityModifier()
    )

    val highZoomLayer = TappableMapLayer(
        MapLayerFactory.create(map.userLayer, HIGH_ZOOM),
        DefaultVisibilityModifier()
    )

    val aboveLowZoomLayer = TappableMapLayer(
        MapLayerFactory.create(map.userLayer, LOW_ZOOM),
        DefaultVisibilityModifier()
    )

    val midZoomLayer = TappableMapLayer(
        MapLayerFactory.create(map.userLayer, M_ZOOM),
        DefaultVisibilityModifier()
    )

    /**
     * Builds a new collection on every call, bound to the same four layers.
     */
    fun createCarInsertData(): PinCollection<CarPinGroup, Car, CarPin> {
        val pinDrawers = listOf<PinDrawer<CarPinGroup, Car>>(
            PinDrawer(
                lowZoomLayer,
                LayerPinDrawer(lowZoomLayer),
                CarPinGroup::dot
            ),
            PinDrawer(
                highZoomLayer,
                StaticPinDrawer(),
                CarPinGroup::bubble
            ),
            PinDrawer(
                aboveLowZoomLayer,
                LayerPinDrawer(aboveLowZoomLayer),
                CarPinGroup::car
            ),
            PinDrawer(
                midZoomLayer,
                LayerPinDrawer(midZoomLayer),
                CarPinGroup::sale
            )
        )

        return PinCollection(
            pinDrawers = pinDrawers,
            createPinSet = CarPin::redraw
        )
    }

    fun clear() {
        remove(lowZoomLayer.getLayer())
        remove(highZoomLayer.getLayer())
        remove(aboveLowZoomLayer.getLayer())
        remove(midZoomLayer.getLayer())
    }

    /**
     * With isActive false, every layer is hidden. Otherwise, at zoom 14.5 or below only the low
     * layer shows. Between 14.5 and 16, the above-low and mid layers show; at 15, for example,
     * those two are visible. At 16 and above, above-low shows, plus the bubble layer when
     * isBubbleVisible is true. Low and above-low split at 14.5, so exactly one of them is visible
     * while active.
     */
    fun updateVisibility(isActive: Boolean, isBubbleVisible: Boolean, zoom: Float) {
        highZoomLayer.setVisible(isActive && zoom >= 16f && isBubbleVisible)
        lowZoomLayer.setVisible(isActive && zoom <= 14.5f)
        aboveLowZoomLayer.setVisible(isActive && zoom > 14.5f)
        midZoomLayer.setVisible(isActive && zoom > 14.5f && zoom < 16f)
    }
}
