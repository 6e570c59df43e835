/*
 * Gives any lifecycle owner the coroutine scope of its lifecycle.
 */
package unnamed

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope

val LifecycleOwner.lifecycleScope : LifecycleCoroutineScope get() = lifecycle.coroutineScope
