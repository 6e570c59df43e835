/*
 * A visibility transition that animates only scale, on both axes together. Appearing views animate
 * from scaleFactor to their current scale, and disappearing views from their current scale to
 * scaleFactor; the transition values passed in are not used.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.transition.TransitionValues
import android.transition.Visibility
import android.view.View
import android.view.ViewGroup

internal class ScaleVisibility(private val scaleFactor: Float) : Visibility() {

    override fun onAppear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues,
        endValues: TransitionValues
    ): Animator? {
        // Example: with scaleFactor 0.5 and a view at scale 1, the view grows from 0.5 to 1 as it
        // appears.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, scaleFactor, view.scaleX),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleFactor, view.scaleY)
        )
    }

    override fun onDisappear(
        sceneRoot: ViewGroup?,
        view: View,
        startValues: TransitionValues,
        endValues: TransitionValues
    ): Animator? {
        // Starts from the view's scale at this moment, so a view that is already scaled shrinks
        // from where it is.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat(View.SCALE_X, view.scaleX, scaleFactor),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, view.scaleY, scaleFactor)
        )
    }
}
