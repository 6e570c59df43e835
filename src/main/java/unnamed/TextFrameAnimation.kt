/*
 * Plays text keyframes: the document at a frame is the one of the last keyframe started by then.
 */
package unnamed

import com.airbnb.lottie.model.DocumentData

class TextFrameAnimation(private val keyframes: List<AnimationKeyframe<DocumentData>>) {
    fun valueAt(frame: Float): DocumentData? =
        keyframes.lastOrNull { it.startFrame <= frame }?.startValue ?: keyframes.firstOrNull()?.startValue
}
