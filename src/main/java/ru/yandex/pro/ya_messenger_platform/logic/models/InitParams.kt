/*
 * What Dart's init call gives the plugin: the host, theme, locale, extra headers, push token and
 * status bar colour. The SDK's configuration reads them from the plugin on each use.
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.TokenType
import unnamed.HostInfo

data class InitParams(
    val hostInfo: HostInfo? = null,
    val theme: Theme? = null,
    val locale: String? = null,
    val extraHeaders: Map<String, String> = emptyMap(),
    val cloudToken: CloudToken? = null,
    val statusBarColor: Int? = null,
) {
    companion object {
        /** Reads the init call's arguments; an unknown environment or token type throws. */
        fun fromMap(args: Map<*, *>): InitParams = InitParams(
            (args["hostInfo"] as Map<*, *>?)?.let {
                HostInfo(
                    it["hostName"] as String,
                    it["label"] as String?,
                    MessengerEnvironment.valueOf((it["environment"] as String).uppercase()),
                    it["debug"] as Boolean? ?: false,
                )
            },
            Theme.fromName(args["theme"] as String?),
            args["locale"] as String?,
            (args["extraHeaders"] as Map<*, *>?)?.entries?.associate { (k, v) -> k as String to v as String } ?: emptyMap(),
            (args["cloudToken"] as Map<*, *>?)?.let {
                CloudToken(it["value"] as String, TokenType.entries.first { t -> t.name.equals(it["type"] as String, true) })
            },
            (args["statusBarColor"] as Number?)?.toInt(),
        )
    }
}
