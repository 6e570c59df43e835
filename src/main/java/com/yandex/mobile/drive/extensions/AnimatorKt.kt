/*
 * Suspends the caller until a view property animation finishes, resuming normally on a natural end
 * and cancelling the coroutine if the animation was cancelled. Cancelling the coroutine cancels
 * the animation in turn. setListener replaces any listener already on this animator.
 */
package com.yandex.mobile.drive.extensions

import android.animation.Animator
import android.view.ViewPropertyAnimator
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ViewPropertyAnimator.awaitEnd() = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation {
        cancel()
    }
    setListener(object : Animator.AnimatorListener {
        // onAnimationEnd also runs after onAnimationCancel, so this flag tells the two endings
        // apart.
        private var isNotCancelled = true

        override fun onAnimationRepeat(animation: Animator) {
            isNotCancelled = true
        }

        override fun onAnimationStart(animation: Animator) {
            isNotCancelled = true
        }

        override fun onAnimationCancel(animation: Animator) {
            isNotCancelled = false
        }

        override fun onAnimationEnd(animation: Animator) {
            this@awaitEnd.setListener(null)
            // Skipped if the coroutine was already cancelled, so it is never resumed twice.
            if (cont.isActive) {
                if (isNotCancelled) {
                    cont.resume(Unit)
                } else {
                    cont.cancel()
                }
            }
        }
    })
}
