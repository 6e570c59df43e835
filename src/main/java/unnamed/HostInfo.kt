/*
 * The host app as Dart's init call describes it: its name and label, the messenger environment it
 * runs against and whether it is a debug build.
 */
package unnamed

import com.yandex.messaging.MessengerEnvironment

data class HostInfo(
    val hostName: String,
    val label: String?,
    val environment: MessengerEnvironment,
    val debug: Boolean,
)
