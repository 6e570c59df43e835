package unnamed

import io.appmetrica.analytics.AppMetrica
import io.flutter.driver.DartSide
import io.flutter.driver.DartSide.Tagged
import io.flutter.driver.HostGeocoder
import io.flutter.embedding.engine.FlutterEngineCache
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import ru.yandex.taxi.locationsdk.core.api.Location
import servers.mob.LoopbackProxy
import servers.mob.MobBackend

@RunWith(RobolectricTestRunner::class)
class MobFlutterPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val backend = MobBackend(18444).apply {
        proxies = mapOf("taximeter" to listOf(proxy("t2", "127.0.0.2", 18452), proxy("t1", "127.0.0.3", 18451)))
        details = JSONObject().put("pauseBeforeNextConfigUpdateAttemptSeconds", 1).put("strategies", org.json.JSONArray(listOf("AllInList")))
    }
    private val up = listOf(LoopbackProxy("127.0.0.3", 18451), LoopbackProxy("127.0.0.4", 18453))
    private val provisions = mutableListOf<List<*>>()
    private val parameters = mutableListOf<List<*>>()
    private val pigeon = "dev.flutter.pigeon.yx_mob"

    private fun proxy(id: String, host: String, port: Int) = JSONObject().put("id", id).put("host", host).put("port", port)

    @After
    fun close() = (up + backend).forEach { it.close() }

    private fun start() {
        dart.handleMessages("$pigeon.MOBProvisionRepositoryObserverBinder.didUpdateEndpointProvision") {
            synchronized(provisions) { provisions += it as List<*> }
            listOf<Any?>()
        }
        dart.handleMessages("$pigeon.RequestParametersProviderBinder.didUpdateParameters") {
            synchronized(parameters) { parameters += it as List<*> }
            listOf<Any?>()
        }
        dart.handleMessages("$pigeon.FcmTokenProviderBinder.getFCMToken") { listOf("fcm-1") }
        val environmentTest = Tagged(130, 0)
        assertEquals("success [null]", dart.send("$pigeon.MobServiceLocatorBinder.setup", listOf(Tagged(128, listOf(environmentTest, null, listOf("taximeter"))))).toString())
        dart.send("$pigeon.SupportedEndpointsUpdaterBinder.update", listOf(listOf("taximeter", "mob")))
        dart.send("$pigeon.MOBEndpointsProviderBinder.provisionEndpoints", null)
    }

    /** The latest provision of [api] that Dart got: proxy id and URL. */
    private fun awaitProvision(api: String, proxyId: String, seconds: Long = 12): List<*> {
        DartSide.await(seconds * 1000) { synchronized(provisions) { provisions.any { chosen(it, api) == proxyId } } }
        return synchronized(provisions) { provisions.last { chosen(it, api) == proxyId } }
    }

    private fun chosen(provision: List<*>, api: String) = (((provision[1] as Map<*, *>)[api] as? Tagged)?.value as? List<*>)?.get(0)

    @Test
    fun setupAndProvisionChooseTheProxyThatAnswersAndDartGetsItsParameters() {
        start()
        val provision = awaitProvision("taximeter", "t1")
        assertEquals("https://127.0.0.3:18451", ((((provision[1] as Map<*, *>)["taximeter"]) as Tagged).value as List<*>)[1])
        assertEquals(provision[0], "cfg-1")

        val id = dart.send("$pigeon.MOBIdentifierProviderBinder.getMobIdentifier", null).value as List<*>
        assertTrue((id[0] as String).matches(Regex("[0-9a-f]{32}")))
        assertEquals(id, dart.send("$pigeon.MOBIdentifierProviderBinder.getMobIdentifier", null).value)
        assertTrue(backend.configRequests.any { it.optString("mobId") == id[0] && it.optString("pushToken") == "fcm-1" })

        dart.send("$pigeon.RequestParametersProviderFactory.create", listOf("taximeter"))
        DartSide.await(2000) { synchronized(parameters) { parameters.isNotEmpty() } }
        assertEquals(listOf("taximeter", mapOf("X-Mob-Id" to id[0]), mapOf("mobcf" to "cfg-1", "mobpr" to "t1"),
            mapOf("mobConfigId" to "cfg-1", "mobProxyId" to "t1")), parameters.first())
        dart.send("$pigeon.RequestParametersProviderFactory.dispose", listOf("taximeter"))
    }

    @Test
    fun aPushAddingAProxyPutsItInFrontAndIsAcknowledged() {
        start()
        awaitProvision("taximeter", "t1")
        val push = JSONObject().put("command", "AddToConfig").put("proxies", org.json.JSONArray().put(JSONObject()
            .put("name", "taximeter").put("id", "t3").put("host", "127.0.0.4").put("port", 18453)
            .put("url", "https://127.0.0.4:18453").put("apiHost", "taximeter.example")
            .put("identifier", "t3").put("fallbackIdentifier", "taximeter")))
        dart.send("$pigeon.RemoteNotificationHandlerBinder.handleRemoteNotification", listOf(mapOf("id" to "push-1", "x-mob" to push.toString())))
        awaitProvision("taximeter", "t3")
        DartSide.await(5000) { backend.acknowledgements.isNotEmpty() }
        assertEquals("push-1", backend.acknowledgements.single().getString("id"))
    }

    @Test
    fun polledNotificationsAskForTheConfigAgainAndForADetailedReport() {
        backend.notifications += JSONObject().put("id", "n1").put("type", "UpdateConfig")
        backend.notifications += JSONObject().put("id", "n2").put("type", "DetailedReport")
        start()
        DartSide.await(12_000) { backend.configRequests.size >= 2 && reports().isNotEmpty() }
        assertTrue(backend.configRequests.size >= 2)
        assertTrue(reports().any { it["host"] == "127.0.0.1" && (it["ping"] as String).contains("1 received") })
    }

    private fun reports() = synchronized(AppMetrica.events) { AppMetrica.events.filter { it.first == "mob_detailed_report" }.mapNotNull { it.second } }

    @Test
    fun aCountryChangeAsksForTheConfigOfThatCountry() {
        backend.countryProxies = mapOf("RU" to mapOf("taximeter" to listOf(proxy("ru1", "127.0.0.5", 18455))))
        start()
        awaitProvision("taximeter", "t1")
        HostGeocoder.places[55.75 to 37.61] = "RU"
        LocationSdkExternalApi.get().publish(Location.OutputLocation(55.75, 37.61))
        val provision = awaitProvision("taximeter", "ru1")
        assertNotEquals("cfg-1", provision[0])
        assertTrue(backend.configRequests.any { it.optString("country") == "RU" })
    }
}
