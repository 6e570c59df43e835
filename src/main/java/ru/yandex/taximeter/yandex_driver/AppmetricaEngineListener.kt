/*
 * Reports the Flutter engine's restart and destroy callbacks to AppMetrica as named events without
 * parameters; reporter failures are swallowed so a lifecycle callback never throws back into the
 * engine.
 */
package ru.yandex.taximeter.yandex_driver

import io.flutter.embedding.engine.FlutterEngine
import ru.yandex.yx_appmetrica.YxAppmetricaPlugin

class AppmetricaEngineListener : FlutterEngine.EngineLifecycleListener {
    override fun onPreEngineRestart() {
        try {
            YxAppmetricaPlugin.REPORTER.reportEvent("on_pre_engine_restart", null)
        } catch (e: Exception) {} // ignore
    }

    override fun onEngineWillDestroy() {
        try {
            YxAppmetricaPlugin.REPORTER.reportEvent("on_engine_will_destroy", null)
        } catch (e: Exception) {} // ignore
    }
}
