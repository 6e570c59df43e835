/*
 * An intent for one of the app's activities, with the extras given.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

fun createActivityIntent(context: Context, activity: Class<out Activity>, extras: Bundle?): Intent =
    Intent(context, activity).apply { extras?.let { putExtras(it) } }
