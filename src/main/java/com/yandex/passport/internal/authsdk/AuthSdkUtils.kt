/*
 * Turns the host app's AuthSdk component on or off in a background IO coroutine. The component is
 * enabled only when the app's own package name is listed in the authSdkPackages feature flag, and
 * disabled otherwise.
 */
package com.yandex.passport.internal.authsdk

import android.content.ComponentName
import android.content.pm.PackageManager
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.flags.FeatureFlags
import kotlinx.coroutines.launch

internal fun initAuthSdkComponent(component: PassportProcessGlobalComponent) {
    component.coroutineScopes.common.launch(component.coroutineDispatchers.io) {
        val filter = component.flagRepository.get(FeatureFlags.authSdkPackages)
        val context = component.applicationContext
        val newSetting = if (filter.contains(context.packageName))
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        val componentName = ComponentName(context.packageName, "com.yandex.passport.AuthSdk")
        val packageManager = context.packageManager
        // Skips the write when the current state already matches, so the package manager is only
        // touched when the flag result differs.
        if (packageManager.getComponentEnabledSetting(componentName) == newSetting) return@launch
        packageManager.setComponentEnabledSetting(componentName, newSetting, PackageManager.DONT_KILL_APP)
    }
}
