/*
 * Makes the intent that starts an activity class from a context.
 */
package unnamed

import android.content.Context
import android.content.Intent

object ActivityProps {
    fun createIntent(context: Context, activityClass: Class<*>): Intent = Intent(context, activityClass)
}
