/*
 * Collects the app's own analytics events. Events reported before the engine is attached are
 * held and sent, in order, once it is; later ones are sent at once through the metrics plugin's
 * reporter.
 */
package unnamed

import android.content.Context
import io.flutter.embedding.engine.FlutterEngine
import ru.yandex.yx_appmetrica.YxAppmetricaPlugin

class AnalyticsRegistry {
    private val held = mutableListOf<Pair<String, Map<String, String>>>()
    private var attached = false

    fun reportEvent(name: String, params: Map<String, String>) {
        if (attached) {
            YxAppmetricaPlugin.REPORTER.reportEventWithParams(name, params)
        } else {
            held += name to params
        }
    }

    fun attach(context: Context, flutterEngine: FlutterEngine) {
        attached = true
        held.forEach { (name, params) -> YxAppmetricaPlugin.REPORTER.reportEventWithParams(name, params) }
        held.clear()
    }
}
