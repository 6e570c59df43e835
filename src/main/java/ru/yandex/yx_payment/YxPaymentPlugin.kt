/*
 * Flutter plugin of the payment kit: the "yx_payment" method channel goes through
 * YxPaymentMethodCallHandler to YxPaymentKitManagerImpl, and the methods preselected on the
 * payment screens go out on "yx_payment/payment_method_events". The activity that shows the engine
 * is handed over for the payment screens and their results.
 */
package ru.yandex.yx_payment

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import ru.yandex.yx_payment.api.YxPaymentKitManagerImpl
import unnamed.PaymentMethodEventStreamHandler
import unnamed.ujb

class YxPaymentPlugin : FlutterPlugin, ActivityAware {
    private lateinit var manager: ujb
    private lateinit var channel: MethodChannel
    private lateinit var events: EventChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        val eventHandler = PaymentMethodEventStreamHandler()
        manager = YxPaymentKitManagerImpl(binding.applicationContext, eventHandler)
        channel = MethodChannel(binding.binaryMessenger, "yx_payment")
        channel.setMethodCallHandler(YxPaymentMethodCallHandler(manager))
        events = EventChannel(binding.binaryMessenger, "yx_payment/payment_method_events")
        events.setStreamHandler(eventHandler)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        events.setStreamHandler(null)
        manager.release()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) = manager.onListEvent(binding)

    override fun onDetachedFromActivityForConfigChanges() = manager.onListEvent(null)

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = manager.onListEvent(binding)

    override fun onDetachedFromActivity() = manager.onListEvent(null)
}
