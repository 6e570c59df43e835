/*
 * Supplies an optional Intent; EmptyIntentProvider always returns null.
 */
package unnamed

import android.content.Intent

internal interface IntentProvider {

    fun get(): Intent?

    object EmptyIntentProvider : IntentProvider {
        override fun get(): Intent? = null
    }
}
