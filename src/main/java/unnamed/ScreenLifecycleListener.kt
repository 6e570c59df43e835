// Hears a screen piece's lifecycle: bound to its view, started, resumed and back.
package unnamed

import android.content.res.Configuration

interface ScreenLifecycleListener {
    fun onBind()
    fun onUnbind()
    fun onStart()
    fun onResume()
    fun onPause()
    fun onStop()
    fun onConfigurationChanged(newConfig: Configuration)
}
