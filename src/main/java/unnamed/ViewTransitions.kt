/*
 * Animates the next layout change of a view group's children with the platform's automatic
 * transition (fade out, move, fade in).
 */
package unnamed

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.ViewGroup

fun ViewGroup.beginAutoTransition() = TransitionManager.beginDelayedTransition(this, AutoTransition())
