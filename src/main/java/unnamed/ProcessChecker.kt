/*
 * Tells the app's main process, whose name is the package name, from its other processes.
 */
package unnamed

import android.app.Application
import android.content.Context

object ProcessChecker {
    fun isMainProcess(context: Context): Boolean = Application.getProcessName() == context.packageName
}
