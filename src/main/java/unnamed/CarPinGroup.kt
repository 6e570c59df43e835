/*
 * Groups four car pin layers built from one cache factory and applies visibility to them together.
 * The bubble layer's visibility combines the group flag with a separate bubble flag, and it is
 * pushed to that layer only when the combined value changes. The other three layers follow the
 * group flag on every update.
 */
package unnamed

import com.yandex.mobile.drive.map.cars.Car
import com.yandex.mobile.drive.map.content.pin.PinCacheFactory

class CarPinGroup(
    pinCacheFactory: PinCacheFactory,
    isBubbleVisibleInitially: Boolean,
    val dot: PinLayer<Car> = PinLayer(pinCacheFactory.createDotPinCache()),
    val bubble: PinLayer<Car> = PinLayer(pinCacheFactory.createBubblePinCache(), isBubbleVisibleInitially),
    val car: PinLayer<Car> = PinLayer(pinCacheFactory.createCarPinCache()),
    val sale: PinLayer<Car> = PinLayer(pinCacheFactory.createSalePinCache()),
) {

    /**
     * Shared by the bounds check and enabling, so both always cover all four layers.
     */
    private val pins = listOf(dot, bubble, car, sale)

    /**
     * The group flag starts true and the bubble flag starts from isBubbleVisibleInitially, so the
     * first update compares against the bubble layer's initial state.
     */
    private var isVisible = true
    private var isBubbleVisible = isBubbleVisibleInitially

    fun isInBounds(bounds: QuadrilateralRegion): Boolean {
        return pins.any { it.cache().isInBounds(bounds) }
    }

    /**
     * Changes only the layers' enabled state and leaves the stored visibility flags untouched.
     */
    fun setPinsVisible(isVisible: Boolean) {
        pins.forEach { it.setEnabled(isVisible) }
    }

    fun updateVisibility(visible: Boolean, bubbleVisible: Boolean?) {
        val oldIsBubbleVisible = this.isBubbleVisible && this.isVisible
        this.isVisible = visible
        // A null bubbleVisible keeps the previous bubble flag.
        this.isBubbleVisible = bubbleVisible ?: this.isBubbleVisible
        val newIsBubbleVisible = this.isBubbleVisible && this.isVisible
        // Update visibility
        dot.setVisible(visible)
        // Example: group visible and bubble flag true, then updateVisibility(false, null) gives
        // old true and new false, so the bubble is hidden; repeating that call gives false and
        // false, so the bubble layer is not touched.
        if (oldIsBubbleVisible != newIsBubbleVisible) {
            bubble.setVisible(newIsBubbleVisible)
        }
        sale.setVisible(visible)
        car.setVisible(visible)
    }
}
