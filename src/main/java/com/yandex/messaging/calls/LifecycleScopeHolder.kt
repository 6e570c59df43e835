/*
 * Hands out one main-thread coroutine scope that lives as long as a lifecycle owner. The first
 * call creates and caches the scope and registers an observer. That observer cancels and forgets
 * the scope once the owner reaches DESTROYED. Later calls return the cached scope until then.
 */
package com.yandex.messaging.calls

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import unnamed.Assertions
import kotlin.coroutines.CoroutineContext

internal class LifecycleScopeHolder(
    private val lifecycleOwner: LifecycleOwner
) {
    private var brickScope: CoroutineScope? = null

    fun getOrCreateScope(): CoroutineScope {
        brickScope?.let { return it }

        val newScope = DetachedScope()

        // Any state from INITIALIZED upward means the owner is not destroyed. A destroyed owner
        // instead gets an already cancelled scope that is not cached, so anything launched in it
        // is cancelled at once.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            brickScope = newScope
            lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    if (lifecycleOwner.lifecycle.currentState <= Lifecycle.State.DESTROYED) {
                        lifecycleOwner.lifecycle.removeObserver(this)
                        brickScope?.cancel()
                        brickScope = null
                    }
                }
            })
        } else {
            if (!Assertions.isDisabled()) {
                Assertions.fail("Trying to access brickScope in detached state")
            }
            newScope.cancel()
        }

        return newScope
    }

    private class DetachedScope: CoroutineScope {
        override val coroutineContext: CoroutineContext = Job() + Dispatchers.Main.immediate
    }
}
