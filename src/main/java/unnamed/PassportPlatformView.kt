/*
 * What the account plugin gets from its provider: the method-channel handler, the two queues of
 * screen results that go out on event channels, and the activity that screens start on.
 */
package unnamed

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodChannel

interface PassportPlatformView {
    val channelHandler: MethodChannel.MethodCallHandler
    val loginResultQueue: EventQueue
    val bindPhoneResultQueue: EventQueue

    fun attachActivity(binding: ActivityPluginBinding?)

    fun dispose()
}
