/*
 * Exercises the yx_antirobot Pigeon channels against a local TokenServer and checks the backoff of
 * ErrorPolicyImpl. Calls go to YxAntiRobotBinder as raw Pigeon messages, while results arrive
 * later on the ObserverBinder onSuccess and onError channels and are collected in results as
 * tagged values. next waits until a given number of results has arrived and returns that one, so
 * each test counts the results it expects.
 */
package unnamed

import android.util.Base64
import io.flutter.driver.DartSide
import io.flutter.driver.DartSide.Tagged
import io.flutter.embedding.engine.FlutterEngineCache
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.yandex.mt.antirobot.ServerNonFunctionalException
import ru.yandex.yx_antirobot.pigeon.ErrorPolicyImpl
import servers.antirobot.TokenServer

@RunWith(RobolectricTestRunner::class)
class YxAntirobotPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)
    private val server = TokenServer()
    private val binder = "dev.flutter.pigeon.yx_antirobot.YxAntiRobotBinder"
    private val results = mutableListOf<Tagged>()

    init {
        for (event in listOf("onSuccess", "onError")) {
            dart.handleMessages("dev.flutter.pigeon.yx_antirobot.ObserverBinder.$event") { message ->
                synchronized(results) { results += (message as List<*>)[0] as Tagged }
                listOf<Any?>()
            }
        }
    }

    @After
    fun close() = server.close()

    private fun next(count: Int): Tagged {
        // Waits up to 5000 ms; count is 1-based, so next(2) returns the second result.
        DartSide.await(5000) { synchronized(results) { results.size >= count } }
        return synchronized(results) { results[count - 1] }
    }

    @Test
    fun initializeGivesTheServersTokenThenTheStoredOneFromCache() {
        // initialize replies at once, and the token itself arrives later through onSuccess.
        assertEquals("success [null]", dart.send("$binder.initialize", listOf("uuid-7", 42, server.url)).toString())
        val fresh = next(1)
        assertEquals(129, fresh.type)
        val (jwt, fromCache) = fresh.value as List<*>
        // The JWT's middle part is URL-safe Base64 JSON whose claims carry the uuid passed in and
        // the package name.
        val claims = JSONObject(String(Base64.decode((jwt as String).split(".")[1], Base64.URL_SAFE)))
        assertEquals("uuid-7", claims.getString("sub"))
        assertEquals("com.yango.driver", claims.getString("pkg"))
        assertEquals(false, fromCache)

        dart.send("$binder.initialize", listOf("uuid-7", 42, server.url))
        // A second initialize gives the same token marked as cached, and the server has issued
        // only one.
        assertEquals(Tagged(129, listOf(jwt, true)), next(2))
        assertEquals(1, server.issued)
    }

    @Test
    fun aServerThatIsDownOrNotFunctionalGivesAnError() {
        val url = server.url
        // Closing the server first makes the request fail to connect.
        server.close()
        dart.send("$binder.initialize", listOf("uuid-7", 42, url))
        assertEquals(3, (next(1).value as List<*>)[1]) // UNAVAILABLE_SERVER

        TokenServer().use { working ->
            working.nonFunctional = true
            dart.send("$binder.initialize", listOf("uuid-7", 42, working.url))
            val (message, type) = next(2).value as List<*>
            assertEquals(2, type) // SERVER_SIDE
            assertTrue(message.toString().contains("not functional"))
        }
    }

    @Test
    fun updateBaseUrlBeforeInitializeIsAnErrorReply() {
        val reply = dart.send("$binder.updateBaseUrl", listOf(server.url)).value as List<*>
        // The Pigeon error reply names the exception class first; updateBaseUrl needs state that
        // only initialize sets.
        assertEquals("UninitializedPropertyAccessException", reply[0])
    }

    @Test
    fun errorsHoldRequestsBackTwiceAsLongEachTimeUpToTenMinutes() {
        var now = 1_000L
        val policy = ErrorPolicyImpl(errorTimestampMsProvider = { now })
        val waits = (1..6).map { policy.recordError(RuntimeException()); policy.remainingMillis }
        // The clock stays at now, so remainingMillis is the full wait after each error; the sixth
        // would be 640 s by doubling but is capped at 600 s.
        assertEquals(listOf(20_000L, 40_000L, 80_000L, 160_000L, 320_000L, 600_000L), waits)
        assertTrue(policy.isBlocked)
        now += 600_000
        // Once 600 s pass on the clock, the policy no longer blocks.
        assertEquals(false, policy.isBlocked)

        policy.reset()
        // A ServerNonFunctionalException goes straight to the 600 s maximum.
        policy.recordError(ServerNonFunctionalException("off"))
        assertEquals(600_000L, policy.remainingMillis)
        // reset also clears the doubling, so an ordinary error starts again at 20 s.
        policy.reset()
        policy.recordError(RuntimeException())
        assertEquals(20_000L, policy.remainingMillis)
    }
}
