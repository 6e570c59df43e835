/*
 * Checks the platform plugin's answers about firmware, installed services, location state and
 * lifecycle source over the yx_platform_api channel, and its location_enabled event stream. System
 * properties, installed packages, the location manager and SDK_INT are set through Robolectric
 * shadows or reflection before each call. Location mode broadcasts drive the stream: only changes
 * of state reach Dart, and nothing does once Dart cancels.
 */
package ru.yandex.yx_platform_api

import android.content.Intent
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.os.Build
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.util.ReflectionHelpers
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class YxPlatformApiPluginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * Sends the mode-change broadcast with the enabled extra when a value is given; null sends it
     * without the extra.
     */
    private fun modeChanged(enabled: Boolean?) = app.sendBroadcast(Intent(LocationManager.MODE_CHANGED_ACTION)
        .apply { enabled?.let { putExtra(LocationManager.EXTRA_LOCATION_ENABLED, it) } })

    @Test
    fun readsTheFirmwareAndServicesFromThePhone() {
        // With a version name set, miuiVersion echoes it and hasMiui is true; the optimization
        // property is set to false explicitly.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140")
        ShadowSystemProperties.override("persist.sys.miui_optimization", "false")
        // Installing a package under this name is enough for isGmsInstalled to answer true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })

        val rom = dart.call("yx_platform_api", "getCustomRom").value as Map<*, *>
        assertEquals("V140", rom["miuiVersion"])
        assertEquals(true, rom["hasMiui"])
        assertEquals(false, rom["hasEmui"])
        assertEquals(false, rom["isMiuiOptimizationEnabled"])
        assertEquals("success true", dart.call("yx_platform_api", "isGmsInstalled").toString())
        assertEquals("success false", dart.call("yx_platform_api", "isHuaweiIdInstalled").toString())
        // getRom is not handled on this channel, so it answers notImplemented.
        assertEquals("notImplemented", dart.call("yx_platform_api", "getRom").toString())
    }

    @Test
    fun miuiOptimizationFollowsTheExplicitFlagElseTheCtsFlag() {
        // With neither property set the answer is true.
        assertEquals(true, CustomRom.isMiuiOptimizationEnabled())
        // With no explicit flag, the cts property set to 1 turns it off.
        ShadowSystemProperties.override("ro.miui.cts", "1")
        assertEquals(false, CustomRom.isMiuiOptimizationEnabled())
        // An explicit true wins over the cts property.
        ShadowSystemProperties.override("persist.sys.miui_optimization", "true")
        assertEquals(true, CustomRom.isMiuiOptimizationEnabled())
        // An explicit value that is not true gives false.
        ShadowSystemProperties.override("persist.sys.miui_optimization", "maybe")
        assertEquals(false, CustomRom.isMiuiOptimizationEnabled())
    }

    @Test
    fun sendsEachChangeOfTheLocationSettingWhileDartListens() {
        val events = dart.listen("yx_platform_api/location_enabled")
        modeChanged(false)
        modeChanged(false)
        app.sendBroadcast(Intent("android.location.PROVIDERS_CHANGED"))
        modeChanged(true)
        modeChanged(null)
        DartSide.idle()
        // Five broadcasts give three values: a repeat of the last sent state, like the second
        // false, is not sent again.
        assertEquals(listOf(false, true, false), events)

        // After cancel, a later change is not forwarded and the list stays at three.
        dart.cancel("yx_platform_api/location_enabled")
        modeChanged(true)
        DartSide.idle()
        assertEquals(3, events.size)
    }

    @Test
    fun beforeAndroidRTheStateIsReadFromLocationManager() {
        val sdk = Build.VERSION.SDK_INT
        // SDK_INT is a static field, so it is restored in finally to keep it from leaking into
        // later tests.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.O)
        try {
            val events = dart.listen("yx_platform_api/location_enabled")
            val locations = shadowOf(app.getSystemService(LocationManager::class.java))
            locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
            // Below R the state is read from the providers, not the extra: GPS off and network on
            // counts as on, so true is sent.
            modeChanged(null)
            DartSide.idle()
            locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
            // The extra says true, but with both providers off the state is off, so false is sent.
            modeChanged(true)
            DartSide.idle()
            assertEquals(listOf(true, false), events)
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
    }

    @Test
    fun answersWhetherLocationIsOnAndWhereTheLifecycleComesFrom() {
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(false)
        assertEquals("success false", dart.call("yx_platform_api", "isLocationEnabled").toString())
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        assertEquals("success true", dart.call("yx_platform_api", "isLocationEnabled").toString())

        // With no activity attached the source is Engine; building MainActivity switches it to
        // Activity and destroying it switches it back.
        assertEquals("success Engine", dart.call("yx_platform_api", "getAppLifecycleSource").toString())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals("success Activity", dart.call("yx_platform_api", "getAppLifecycleSource").toString())
        activity.destroy()
        assertEquals("success Engine", dart.call("yx_platform_api", "getAppLifecycleSource").toString())
    }
}
