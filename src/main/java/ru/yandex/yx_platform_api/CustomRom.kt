/*
 * Detects vendor firmware by reading system properties and checks whether vendor service packages
 * are installed. Each version string is read once and cached, and the has-checks are derived from
 * those cached strings.
 */
package ru.yandex.yx_platform_api

import android.content.Context
import android.content.pm.PackageManager

internal object CustomRom {
    /**
     * PUBLICATION lets concurrent first reads compute the value more than once, but only one
     * result is kept.
     */
    val miuiVersion by lazy(LazyThreadSafetyMode.PUBLICATION) { SystemProperties.getString("ro.miui.ui.version.name") }
    val emuiVersion by lazy(LazyThreadSafetyMode.PUBLICATION) { SystemProperties.getString("ro.build.version.emui") }
    val magicUiVersion by lazy(LazyThreadSafetyMode.PUBLICATION) { SystemProperties.getString("ro.build.version.magic") }
    /**
     * Counts as present whenever the cached version string is non-empty.
     */
    val hasMiui: Boolean
        get() = miuiVersion.isNotEmpty()
    val hasEmui: Boolean
        get() = emuiVersion.isNotEmpty()
    val hasMagicUi: Boolean
        get() = magicUiVersion.isNotEmpty()

    /**
     * getApplicationInfo throws NameNotFoundException for a package that is not installed, which
     * maps to false.
     */
    fun isGmsInstalled(context: Context) = try {
        context.packageManager.getApplicationInfo("com.google.android.gms", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isHuaweiIdInstalled(context: Context) = try {
        context.packageManager.getApplicationInfo("com.huawei.hwid", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    /**
     * Returns the explicit persist flag when it is set. Otherwise it falls back to the CTS flag:
     * for example, with no persist value and ro.miui.cts false, it returns true.
     */
    fun isMiuiOptimizationEnabled(): Boolean {
        // Явно заданное значение важнее признака CTS-сборки
        val miuiOptimization = SystemProperties.getBooleanOrNull("persist.sys.miui_optimization")
        if (miuiOptimization != null) {
            return miuiOptimization
        }
        return !SystemProperties.getBoolean("ro.miui.cts", default = false)
    }
}
