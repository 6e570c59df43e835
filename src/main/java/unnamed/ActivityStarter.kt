/*
 * Starts an activity from an intent, when there is one.
 */
package unnamed

import android.content.Context
import android.content.Intent

object ActivityStarter {
    fun start(context: Context, intent: Intent?) {
        if (intent != null) context.startActivity(intent)
    }
}
