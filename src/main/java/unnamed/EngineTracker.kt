/*
 * Keeps the app's running Flutter engine until the engine is destroyed.
 */
package unnamed

import io.flutter.embedding.engine.FlutterEngine

class EngineTracker {
    var engine: FlutterEngine? = null
        private set

    fun attach(flutterEngine: FlutterEngine) {
        engine = flutterEngine
        flutterEngine.addEngineLifecycleListener(object : FlutterEngine.EngineLifecycleListener {
            override fun onPreEngineRestart() = Unit

            override fun onEngineWillDestroy() {
                if (engine === flutterEngine) engine = null
            }
        })
    }
}
