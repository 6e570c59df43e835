/*
 * Knows the activity that currently shows the app, without keeping a finished one alive.
 */
package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

object ActivityHelper {
    private var current = WeakReference<Activity>(null)

    fun attach(activity: Activity) {
        current = WeakReference(activity)
    }
}
