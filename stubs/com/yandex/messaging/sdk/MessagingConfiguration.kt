// Stand-in for the chat SDK's MessagingConfiguration (the rest of the maker's library): the host's settings for the SDK; it keeps them.
// d is debug, e the options, t the experiments, l the theme's resource and L the locale; the SDK's
// feature flags turn calls on as enableCalls says.
package com.yandex.messaging.sdk

import unnamed.Experiments
import unnamed.MessagingOptions
import unnamed.SdkFeatureFlags

@Suppress("unused")
class MessagingConfiguration(
    val serviceId: Int,
    val hostName: String,
    val enableCalls: Boolean,
    val d: Boolean,
    val e: MessagingOptions,
    val t: Experiments,
    l: () -> Int,
    L: () -> String?,
) {
    val themeRes: () -> Int = l
    val locale: () -> String? = L
    val sdkFeatureFlags: SdkFeatureFlags = SdkFeatureFlags(callsEnabled = enableCalls)
    val onlineReporterFlags: Set<String> = emptySet()

    /** Whether notifications are shown (obfuscated e()): the host shows them. */
    fun e(): Boolean = true

    /** Whether messaging is on: the host built the SDK to use it. */
    fun isEnabled(): Boolean = true

    /** Team sign-in: this host is not a team one. */
    fun isTeamEnabled(): Boolean = false
}
