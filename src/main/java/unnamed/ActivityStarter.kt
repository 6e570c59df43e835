/*
 * Starts an activity from an intent, when there is one; an intent to start is prepared as it is.
 */
package unnamed

import android.content.Context
import android.content.Intent

object ActivityStarter {
    fun start(context: Context, intent: Intent?) {
        if (intent != null) context.startActivity(intent)
    }

    fun prepareIntent(intent: Intent): Intent = intent
}
