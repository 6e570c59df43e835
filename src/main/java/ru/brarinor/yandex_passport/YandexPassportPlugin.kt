/*
 * Flutter plugin of the accounts: NativePassportProviderImpl answers the "yandex_passport" method
 * channel, and its login and bind-phone results go out on "yandex_passport/login_results" and
 * "yandex_passport/bind_phone_results". The activity that shows the engine is handed over for the
 * sign-in screens and their results.
 */
package ru.brarinor.yandex_passport

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodChannel
import ru.brarinor.yandex_passport.provider.NativePassportProviderImpl
import unnamed.PassportPlatformView

class YandexPassportPlugin : FlutterPlugin, ActivityAware {
    /**
     * Set in onAttachedToEngine and read by every other callback. It therefore relies on Flutter
     * attaching the engine before any activity callback and before detaching it.
     */
    private lateinit var provider: PassportPlatformView
    private lateinit var channel: MethodChannel
    private lateinit var loginResults: EventChannel
    private lateinit var bindPhoneResults: EventChannel

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        provider = NativePassportProviderImpl.Factory.create(binding.applicationContext)
        channel = MethodChannel(binding.binaryMessenger, "yandex_passport")
        // The provider supplies all three handlers: this method handler and the two stream
        // handlers below. Each channel gets exactly one handler, so Dart's calls and both result
        // streams go through the same provider instance.
        channel.setMethodCallHandler(provider.channelHandler)
        loginResults = EventChannel(binding.binaryMessenger, "yandex_passport/login_results")
        loginResults.setStreamHandler(provider.loginResultQueue)
        bindPhoneResults = EventChannel(binding.binaryMessenger, "yandex_passport/bind_phone_results")
        bindPhoneResults.setStreamHandler(provider.bindPhoneResultQueue)
    }

    /**
     * The channels drop their handlers before provider.dispose. Any message from Dart that arrives
     * after this then finds no handler instead of reaching a disposed provider.
     */
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        loginResults.setStreamHandler(null)
        bindPhoneResults.setStreamHandler(null)
        provider.dispose()
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) = provider.attachActivity(binding)

    /**
     * Every detach passes null and every attach or reattach passes the new binding. During a
     * configuration change the provider therefore holds no activity between the two calls, and it
     * never keeps the one being torn down.
     */
    override fun onDetachedFromActivityForConfigChanges() = provider.attachActivity(null)

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = provider.attachActivity(binding)

    override fun onDetachedFromActivity() = provider.attachActivity(null)
}
