/*
 * The Flutter plugin of the parcel-locker client: creates BoxbotPostamatMethodHandler on the
 * "boxbot_postamat" method channel (named after the handler's package, as Flutter plugins name
 * theirs) and removes it on detach.
 */
package ru.yandex.market.tpl.courier.postamat.boxbot_postamat

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodChannel

class BoxbotPostamatPlugin : FlutterPlugin {
    private var channel: MethodChannel? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "boxbot_postamat").apply {
            setMethodCallHandler(BoxbotPostamatMethodHandler(binding.applicationContext))
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }
}
