/*
 * Keeps at most one placemark on a map layer and animates it in and out. show reuses the current
 * placemark through update while it is still valid and otherwise adds a new one. hide fades the
 * placemark out and then removes it. The tap listener is bound only when a placemark is created.
 */
package com.yandex.mobile.drive.map.content.pin

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.MapObjectTapListener
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.runtime.image.ImageProvider
import unnamed.ImageApplier
import unnamed.MapAnimations
import unnamed.MapObjectsUtil
import unnamed.TapListenerUpdater
import unnamed.TappableMapLayer

internal class SimplePinHolder(
    private val layer: TappableMapLayer,
    private val listener: MapObjectTapListener,
    private val tapListenerUpdater: TapListenerUpdater
) {
    private var pin: PlacemarkMapObject? = null

    fun show(point: Point, image: ImageProvider, zIndex: Float, visible: Boolean) {
        // If update returns null, because there is no pin or it is no longer valid, a new
        // placemark is added hidden; if addPlacemark itself returns null, pin becomes null.
        pin = update(point, image, zIndex, visible)
            ?: layer.addPlacemark(point, image, animate = false)?.also {
                applyStyle(it, zIndex, visible)
            }
    }

    fun hide() {
        pin?.takeIf {
            it.isValid
        }?.let {
            // Removal waits for the fade-out callback, but pin is cleared at once, so a following
            // show builds a new placemark while the old one is still fading.
            it.setVisible(false, MapAnimations.defaultAnimation()) {
                removePlacemark(it)
            }
        }
        pin = null
    }

    private fun removePlacemark(placemark: PlacemarkMapObject) = MapObjectsUtil.remove(placemark)

    private fun applyStyle(
        placemark: PlacemarkMapObject,
        zIndex: Float,
        visible: Boolean
    ) {
        tapListenerUpdater.bind(placemark, listener)
        placemark.zIndex = zIndex
        // Forced hidden first, so a visible pin always appears through the fade-in animation
        // instead of popping in.
        placemark.isVisible = false
        if (visible) {
            placemark.setVisible(true, MapAnimations.defaultAnimation(), null)
        }
    }

    fun update(
        point: Point,
        image: ImageProvider,
        zIndex: Float,
        visible: Boolean
    ): PlacemarkMapObject? {
        // Never creates a placemark: returns null when there is none or it is no longer valid,
        // which leaves creation to show.
        val existingPin = pin ?: return null
        if (!existingPin.isValid) {
            return null
        }

        val block: () -> Unit = {
            ImageApplier(image).applyTo(existingPin)
            existingPin.geometry = point
        }

        existingPin.zIndex = zIndex
        if (existingPin.isVisible != visible) {
            // When showing, the image and position change before the fade-in; when hiding, they
            // change only after the fade-out finishes, so the pin never visibly jumps or swaps its
            // icon.
            if (visible) {
                block()
                existingPin.setVisible(true, MapAnimations.defaultAnimation(), null)
            } else {
                existingPin.setVisible(false, MapAnimations.defaultAnimation()) {
                    block()
                }
            }
        } else {
            // With visibility unchanged, the image and position are applied at once.
            block()
        }

        return existingPin
    }
}
