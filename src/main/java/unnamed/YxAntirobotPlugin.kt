/*
 * The anti-robot plugin: on attach it serves the Pigeon host API YxAntiRobotBinder with YxAntirobot,
 * which reports tokens to Dart through ObserverBinder; on detach the handlers are removed.
 */
package unnamed

import io.flutter.embedding.engine.plugins.FlutterPlugin
import ru.yandex.yx_antirobot.pigeon.ObserverBinder
import ru.yandex.yx_antirobot.pigeon.YxAntiRobotBinder
import ru.yandex.yx_antirobot.pigeon.YxAntirobot

class YxAntirobotPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        YxAntiRobotBinder.setUpMessageHandlers(
            binding.binaryMessenger,
            YxAntirobot(binding.applicationContext, ObserverBinder(binding.binaryMessenger))
        )
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        YxAntiRobotBinder.setUpMessageHandlers(binding.binaryMessenger, null)
    }
}
