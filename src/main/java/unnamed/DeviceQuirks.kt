/*
 * Holds device-specific workarounds. One is a process-wide uncaught-exception hook that turns a
 * NullPointerException into a restart callback and forwards all other crashes to the handler that
 * was installed before it. The others are manufacturer and model checks built from Build values,
 * one of which decides whether a camera PreviewView runs in compatible mode.
 */
package unnamed

import android.os.Build
import androidx.camera.view.PreviewView

object DeviceQuirks {

    /**
     * This is saved so that crashes other than a NullPointerException can be forwarded, and so
     * that restoreUncaughtHandler can reinstall it.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    fun installRestartHandler(onRestart: Action2<Unit>) {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            handleUncaught(onRestart, t, e)
        }
    }

    private fun handleUncaught(onRestart: Action2<Unit>, t: Thread, e: Throwable) {
        // A NullPointerException only invokes onRestart and is never forwarded. Any other
        // throwable goes to the saved handler, and it is dropped if no handler was saved.
        when (e) {
            is NullPointerException -> {
                onRestart.invoke()
            }

            else -> previousHandler?.uncaughtException(t, e)
        }
    }

    fun restoreUncaughtHandler() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler)
    }

    fun isMiDevice(): Boolean {
        val manufacturer = Build.MANUFACTURER
        if (manufacturer.equals("xiaomi", true)) {
            if (Build.MODEL.startsWith("mi", true)) {
                return true
            }
        }
        return false
    }

    /**
     * Because && binds tighter than ||, each model check applies only to its own manufacturer. For
     * example, hxy qualifies only with model bison, while samsung qualifies with any model.
     */
    fun useCompatibleMode(implementationMode: PreviewView.ImplementationMode): Boolean {
        val manufacturer = Build.MANUFACTURER
        return implementationMode == PreviewView.ImplementationMode.COMPATIBLE ||
                manufacturer.equals("samsung", true) ||
                manufacturer.equals("xiaomi", true) ||
                manufacturer.equals("realme", true) ||
                manufacturer.equals("alcatel", true) ||
                manufacturer.equals("tcl", true) ||
                manufacturer.equals("hxy", true) && Build.MODEL.equals("bison", true) ||
                manufacturer.equals("zte", true) && Build.MODEL.contains("blade", true) ||
                manufacturer.equals("google", true)
    }
}
