/*
 * Maps each running process of this app to its pid through ActivityManager. A dead system server
 * yields an empty map; other failures propagate.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.DeadSystemException

object ProcessLister {
    fun getProcessPidsByName(applicationContext: Context): Map<String, Int> {
        return try {
            val activityManager: ActivityManager = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list is treated as empty.
            val processes = activityManager.runningAppProcesses ?: emptyList()
            processes.filter {
                // Entries with pid 0 are dropped. If two entries share a name, the later one's pid
                // wins.
                it.pid != 0
            }.associate { it.processName to it.pid }
        } catch (e: RuntimeException) {
            // Only a RuntimeException caused by DeadSystemException is absorbed. Every other
            // RuntimeException is rethrown unchanged.
            val cause = e.cause
            when {
                cause is DeadSystemException -> emptyMap()
                else -> throw e
            }
        }
    }
}
