/*
 * Exposes clearing of the app's user data over the engine messenger. Attaching registers this
 * object as the AppDataApi host and stores the application context, and detaching unregisters it
 * by passing null.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Plugin to clear the application data
 */
class AppDataClearPlugin : EnginePlugin, AppDataApi.Host {

    private lateinit var context: Context

    override fun onAttachedToEngine(flutterPluginBinding: EnginePlugin.Binding) {
        AppDataApi.Host.setUp(flutterPluginBinding.messenger(), this)
        context = flutterPluginBinding.applicationContext()
    }

    override fun onDetachedFromEngine(binding: EnginePlugin.Binding) {
        AppDataApi.Host.setUp(binding.messenger(), null)
    }

    /**
     * onAttachedToEngine must have run first because context is lateinit. A null result skips the
     * clear entirely.
     */
    override fun clearApplicationData(result: AppDataApi.Result<Boolean>?) {
        result?.success(
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .clearApplicationUserData()
        )
    }
}
