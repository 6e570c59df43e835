/*
 * Flutter plugin of the chat SDK. Dart's "init" call on the "ya_messenger_platform" channel gives
 * the host info, theme, locale, headers and push token (initParams) and starts the SDK: the graph
 * is built from MessengerHost's configuration and the first profile is initialized. The SDK's
 * events, errors and deep links go back to Dart on the same channel (sendEvent, sendErrorEvent,
 * sendHandleExternalUri). A chat is shown as the platform view "ya_messenger_platform/chat_view",
 * created from an open-chat request in the creation arguments; an unknown request type fails the
 * creation with UndefinedChatTypeException.
 */
package ru.yandex.pro.ya_messenger_platform

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.yandex.messaging.sdk.MessengerHost
import com.yandex.messaging.sdk.SdkComponentHolder
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.pro.ya_messenger_platform.logic.chats.OpenChatRequest
import ru.yandex.pro.ya_messenger_platform.logic.models.InitParams
import unnamed.MessengerChatView

class YaMessengerPlatformPlugin : FlutterPlugin, ActivityAware, MethodChannel.MethodCallHandler {
    private lateinit var context: Context
    private var activity: Activity? = null

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        context = binding.applicationContext
        channel = MethodChannel(binding.binaryMessenger, "ya_messenger_platform").also { it.setMethodCallHandler(this) }
        binding.platformViewRegistry.registerViewFactory(CHAT_VIEW_TYPE, ChatViewFactory())
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "init" -> {
                initParams = InitParams.fromMap(call.arguments as Map<*, *>)
                SdkComponentHolder.configProvider = MessengerHost(context)
                SdkComponentHolder.get(context).profileManager.initializeProfile()
                result.success(null)
            }
            else -> result.notImplemented()
        }
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activity = binding.activity
    }

    override fun onDetachedFromActivityForConfigChanges() = onDetachedFromActivity()

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) = onAttachedToActivity(binding)

    override fun onDetachedFromActivity() {
        activity = null
    }

    /**
     * Shows the chat that the creation arguments (an open-chat request as a map) name; a request
     * that lacks a required key fails the creation like an unknown type does.
     */
    private inner class ChatViewFactory : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
        override fun create(context: Context, viewId: Int, args: Any?): PlatformView {
            val request = try {
                OpenChatRequest.parseChatRequest(JSONObject(args as Map<*, *>))
            } catch (e: JSONException) {
                throw IllegalArgumentException(e.message, e)
            }
            val brick = MessengerChatView((activity ?: context) as FragmentActivity, request)
            return object : PlatformView {
                override fun getView(): View = brick.view

                override fun dispose() = brick.dispose()
            }
        }
    }

    companion object {
        const val CHAT_VIEW_TYPE = "ya_messenger_platform/chat_view"

        private var channel: MethodChannel? = null

        /** Set by Dart's init call; the SDK's configuration reads it on each use. */
        var initParams = InitParams()

        /** Unread counts the SDK reports, in order, for the host to take. */
        val unreadQueue = ConcurrentLinkedQueue<Int>()

        fun sendEvent(event: String, params: Map<String, Any>?) {
            channel?.invokeMethod("sendEvent", mapOf("event" to event, "params" to params))
        }

        fun sendErrorEvent(event: String, throwable: Throwable?) {
            channel?.invokeMethod("sendErrorEvent", mapOf("event" to event, "error" to throwable?.toString()))
        }

        fun sendHandleExternalUri(uri: Uri) {
            channel?.invokeMethod("sendHandleExternalUri", mapOf("uri" to uri.toString()))
        }
    }
}
