/*
 * Bridges boot completion to a Flutter event stream: on listen, a boot seen earlier is sent once
 * as a null event and the flag is cleared, and later boots go through the installed callback.
 */
package ru.yandex.taximeter.yandex_driver

import io.flutter.plugin.common.EventChannel

class BootCompleteStreamHandler: EventChannel.StreamHandler {
    /**
     * The flag is left alone, so a boot during a gap between listeners is sent on the next listen.
     */
    override fun onCancel(arguments: Any?) {
        BootCompleteReceiver.bootCompleteCallback = null
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink) {
        if (BootCompleteReceiver.isBootCompleted)  {
            events.success(null)
            BootCompleteReceiver.isBootCompleted = false
        }

        BootCompleteReceiver.bootCompleteCallback = {
            events.success(null)
            BootCompleteReceiver.isBootCompleted = false
        }
    }
}
