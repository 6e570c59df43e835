/*
 * Told when ContextListenerRegistry has a Context.
 */
package unnamed

import android.content.Context

fun interface ContextListener {
    fun onContextAvailable(context: Context)
}
