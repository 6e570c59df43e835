/*
 * Enables or disables the SDK's activity aliases through the package manager according to the
 * configured SDK feature flags. The flags are read once, at construction. Each updateComponents
 * call, which ProfileManager makes whenever a profile finishes loading, rewrites all seven
 * aliases, so the invite-link aliases follow the environment of the current profile.
 */
package com.yandex.messaging.profile

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.sdk.MessagingConfiguration
import com.yandex.messaging.sdk.MessengerInviteLinkHandleFlag
import unnamed.MessengerLog
import unnamed.SdkFeatureFlags
import unnamed.trySetComponentEnabled

/**
 * Turns on/off internal SDK components depending on [SdkFeatureFlags]
 */
class SdkComponentManager(
    private val context: Context,
    configuration: MessagingConfiguration,
) {
    private val packageManager: PackageManager
    private val featureFlags: SdkFeatureFlags

    /**
     * Each entry names an activity alias, which is resolved within the given context's package.
     */
    private enum class Component(
        private val aliasName: String,
    ) {
        CHAT_OPEN("com.yandex.messaging.ChatOpenAlias"),
        SHARE("com.yandex.messaging.ShareAlias"),
        INVITE_LINK_PROD_TEAM("com.yandex.messaging.InviteLinkProdTeamActivityAlias"),
        INVITE_LINK_PROD("com.yandex.messaging.InviteLinkProdActivityAlias"),
        INVITE_LINK_ALPHA("com.yandex.messaging.InviteLinkAlphaActivityAlias"),
        DEEPLINK("com.yandex.messaging.DeepLinkActivityAlias"),
        CALLS("com.yandex.messaging.CallActivityAlias");

        fun getComponentName(context: Context): ComponentName =
            ComponentName(context, aliasName)

        fun getAliasName() = aliasName
    }

    init {
        this.packageManager = context.applicationContext.packageManager
        this.featureFlags = configuration.sdkFeatureFlags
    }

    /**
     * A false result from trySetComponentEnabled is only logged as a warning, so a missing alias
     * does not stop the remaining updates; logging is skipped entirely when MessengerLog is
     * disabled.
     */
    private fun setComponentEnabled(component: Component, enabled: Boolean) {
        if (MessengerLog.isEnabled())
            MessengerLog.debug(TAG, "trying to set ${component.getAliasName()} to ${if (enabled) "enabled" else "disabled"}")
        if (!component.getComponentName(context).trySetComponentEnabled(context, enabled)) {
            if (MessengerLog.isEnabled())
                MessengerLog.warn(TAG, "${component.getAliasName()} is not available")
        }
    }

    /**
     * The first four aliases follow their flags directly, regardless of environment.
     */
    fun updateComponents(environment: MessengerEnvironment) {
        setComponentEnabled(
            Component.CHAT_OPEN,
            featureFlags.chatOpenEnabled
        )
        setComponentEnabled(Component.SHARE, featureFlags.shareEnabled)
        setComponentEnabled(Component.DEEPLINK, featureFlags.deeplinkEnabled)
        setComponentEnabled(Component.CALLS, featureFlags.callsEnabled)
        // The three invite-link aliases share one rule: NOT_HANDLE disables them all, HANDLE_ALL
        // enables them all, and HANDLE_CURRENT_ENVIRONMENT enables only the alias matching the
        // environment. Example: HANDLE_CURRENT_ENVIRONMENT with ALPHA enables INVITE_LINK_ALPHA
        // and disables the prod team and prod aliases; with an environment matching none of the
        // three, all three end up disabled.
        setComponentEnabled(
            Component.INVITE_LINK_PROD_TEAM,
            enabled = when (featureFlags.inviteLinkHandleFlag) {
                MessengerInviteLinkHandleFlag.NOT_HANDLE -> false
                MessengerInviteLinkHandleFlag.HANDLE_ALL -> true
                MessengerInviteLinkHandleFlag.HANDLE_CURRENT_ENVIRONMENT -> environment == MessengerEnvironment.PRODUCTION_TEAM
            }
        )
        setComponentEnabled(
            Component.INVITE_LINK_PROD,
            enabled = when (featureFlags.inviteLinkHandleFlag) {
                MessengerInviteLinkHandleFlag.NOT_HANDLE -> false
                MessengerInviteLinkHandleFlag.HANDLE_ALL -> true
                MessengerInviteLinkHandleFlag.HANDLE_CURRENT_ENVIRONMENT -> environment == MessengerEnvironment.PRODUCTION
            }
        )
        setComponentEnabled(
            Component.INVITE_LINK_ALPHA,
            enabled = when (featureFlags.inviteLinkHandleFlag) {
                MessengerInviteLinkHandleFlag.NOT_HANDLE -> false
                MessengerInviteLinkHandleFlag.HANDLE_ALL -> true
                MessengerInviteLinkHandleFlag.HANDLE_CURRENT_ENVIRONMENT -> environment == MessengerEnvironment.ALPHA
            }
        )
    }

    private companion object {
        private const val TAG = "SdkComponentManager"
    }
}
