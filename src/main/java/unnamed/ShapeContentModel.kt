// A shape model of an animation (ShapeFill...): it makes the content that draws it in a layer.
package unnamed

import com.airbnb.lottie.model.layer.a as Layer

interface ShapeContentModel {
    fun createContent(lottieDrawable: com.airbnb.lottie.a, layer: Layer): DrawContent
}

/** Content that a layer draws. */
interface DrawContent

/** The fill of a shape, as its layer draws it. */
class FillDrawContent(val lottieDrawable: com.airbnb.lottie.a, val layer: Layer, val fill: ShapeFill) : DrawContent

/** An animated colour value. */
interface ColorAnimatable

/** An animated integer value (an opacity). */
interface IntAnimatable
