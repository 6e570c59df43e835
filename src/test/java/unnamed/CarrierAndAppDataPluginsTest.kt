/*
 * Checks two small plugins through the cached Flutter engine: carrier_info answers the operator
 * name the telephony manager reports, and a pigeon channel clears the app's data. The pigeon call
 * is a raw message send rather than a method call, so its reply is the list that wraps the result.
 */
package unnamed

import android.app.ActivityManager
import android.telephony.TelephonyManager
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarrierAndAppDataPluginsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun answersTheNetworkOperatorsName() {
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkOperatorName("Beeline")
        assertEquals("success Beeline", dart.call("carrier_info", "getCarrierName").toString())
        // getCarrierCode is not handled, so it answers notImplemented.
        assertEquals("notImplemented", dart.call("carrier_info", "getCarrierCode").toString())
    }

    @Test
    fun clearsTheAppsDataOverItsPigeonChannel() {
        val reply = dart.send("dev.flutter.pigeon.AppDataApi.clearApplicationData", null)
        // The reply is a one-element list holding true, and the activity manager's shadow records
        // that the user data was cleared.
        assertEquals(listOf(true), reply.value)
        assertEquals(true, shadowOf(app.getSystemService(ActivityManager::class.java)).isApplicationUserDataCleared)
    }
}
