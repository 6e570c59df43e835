/*
 * Runs many small library pieces on values built in place and prints each result through show, so
 * the output is read rather than asserted. tryShow turns a thrown Exception into its class name
 * and message, so one failure does not end the run. run covers labels, Luhn checks, distances,
 * dates, collections, OkHttp routes, listeners, analytics, device quirks, keyframes and
 * credentials. uploadsAndDivPieces starts a local HTTP server for uploads, then draws a div
 * container's border and evaluates variables and expression functions. Some steps change shared
 * state that stays for later steps: Build manufacturer and model, the ClckUploader config and the
 * display density.
 */
package unnamed

import android.content.Context
import android.os.Build
import androidx.camera.view.PreviewView
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialException

import androidx.work.impl.utils.futures.SettableFuture
import com.airbnb.lottie.model.DocumentData
import com.yandex.messaging.experiments.ExperimentName
import com.yandex.messaging.internal.entities.BusinessItem
import io.appmetrica.analytics.AppMetrica
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.Date
import javax.net.SocketFactory
import javax.net.ssl.SSLSocketFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.serializer
import okhttp3.Address
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild
import unnamed.Distance.Companion.meters

/**
 * The roots00 library pieces on input made here, printing what they return:
 * mvn -q test -Dtest=Roots00Example
 */
@RunWith(RobolectricTestRunner::class)
class Roots00Example {
    private val app: Context = RuntimeEnvironment.getApplication()

    private fun show(what: String, value: Any?) = println("$what -> $value")

    /**
     * Only Exception is caught; an Error still ends the test.
     */
    private fun tryShow(what: String, block: () -> Any?) =
        show(what, try { block() } catch (e: Exception) { "${e.javaClass.simpleName}: ${e.message}" })

    @Test
    fun run() {
        // 99 is included to show what an unlisted code gets.
        show("activity labels 7, 2, 99", listOf(7, 2, 99).map { ActivityLabels.activityLabel(it) })
        show("confidence 80, 79, 101", listOf(80, 79, 101).map { ActivityLabels.confidenceLabel(it) })
        show("transitions 0, 1, 5", listOf(0, 1, 5).map { ActivityLabels.transitionLabel(it) })
        // The first number passes Luhn, the second changes only its last digit, and the third
        // contains a letter.
        show("luhn 4111111111111111, 4111111111111112, 41a1",
            listOf("4111111111111111", "4111111111111112", "41a1").map { isLuhnValid(it) })
        show("1500 m + 500 m", (1500.meters() + 500.meters()).meters)
        // Dividing a Distance by a Speed gives the travel time for 2000 m at 10 m/s.
        show("2000 m at 10 m/s", (2000.meters() + 0.meters()) / Speed(10.0))
        val now = Date()
        // 86,400,000 ms is 24 hours, so the second date is exactly one day after now.
        show("today, tomorrow, same day of now+1d",
            listOf(now.isToday(), Date(now.time + 86_400_000).isTomorrow(), now.isSameDay(Date(now.time + 86_400_000))))
        show("chat changes: name only / avatar only",
            listOf(EditChatChanges(name = "n").hasChangesExceptAvatar(), EditChatChanges().hasAnyChanges()))
        val choice = KeyedChoices(listOf(OptionKey("a") to Level(1), OptionKey("b") to Level(2)))
            .mapValues { Level(it.n * 10) } as KeyedChoices
        // test is called with key c, which was never added.
        show("keyed choices x10", choice.values.map { it.first.name to it.second.n } + choice.test(OptionKey("c")))
        show("char matcher 'x' on x, y", listOf('x', 'y').map { CharMatcher.forChar('x').matches(it) })
        val groups = listOf<CloseableGroup>(object : CloseableGroup {}, object : CloseableGroup {})
        // Each combined group is shut down, and the result is awaited for at most one second.
        show("closeable groups none, one, two", listOf(emptyList(), groups.take(1), groups)
            .map { CloseableGroup.combine(it).shutdown().await(1, java.util.concurrent.TimeUnit.SECONDS).isSuccess })
        val list = BusinessItemList()
        // Each add uses a comparator on uuid, so c, a, b end up as a, b, c before b is removed.
        listOf("c", "a", "b").forEach { list.addSorted(BusinessItem(it), compareBy { item -> item.uuid }) }
        list.removeItem("b")
        show("business items after sorted adds and removing b", list.getItems().map { it.uuid } + list.hasItem("a"))
        show("named dispatcher", CoroutineUtils.withName(Dispatchers.IO, "db-io"))
        // tryShow prints the exception, if any, instead of failing.
        tryShow("parallelism 0") { CoroutineUtils.checkParallelism(0) }
        val descriptor = ArrayListDescriptor(String.serializer().descriptor)
        show("array list descriptor", "${descriptor.serialName} ${descriptor.kind} ${descriptor.getElementIndex("3")}")
        tryShow("element index of x") { descriptor.getElementIndex("x") }
        // Builds an OkHttp Address for example.org:443. A null SSLSocketFactory makes the address
        // plain http rather than https.
        fun address(ssl: SSLSocketFactory?) = Address("example.org", 443, okhttp3.Dns.SYSTEM, SocketFactory.getDefault(),
            ssl, null, null, okhttp3.Authenticator.NONE, null, listOf(okhttp3.Protocol.HTTP_1_1),
            listOf(okhttp3.ConnectionSpec.MODERN_TLS), java.net.ProxySelector.getDefault())
        val address = address(SSLSocketFactory.getDefault() as SSLSocketFactory)
        // Three routes: https through an HTTP proxy, https with no proxy, and http through an HTTP
        // proxy.
        show("https via HTTP proxy, https direct, http via HTTP proxy", listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(8080)), Proxy.NO_PROXY)
            .map { ConnectionRoute(address, it, InetSocketAddress(443)).hasHttpProxy() } +
            ConnectionRoute(address(null), Proxy(Proxy.Type.HTTP, InetSocketAddress(8080)), InetSocketAddress(80)).hasHttpProxy())
        show("no cookies", CookieJar.NO_COOKIES.loadForRequest("https://example.org/".toHttpUrl()))
        val registry = ContextListenerRegistry()
        // The listener is added before setContext, so it is told when the context arrives.
        registry.addListener { show("context listener told", it.packageName) }
        registry.setContext(app)
        AppMetricaEventReporter(app, "reporter-key").sendEvent("ride_done" to mapOf("km" to 12))
        // The events are read back through the same reporter key that was used to send.
        show("reporter-key events", AppMetrica.getReporter(app, "reporter-key").events)
        val prefs = ExperimentPrefs(app.getSharedPreferences("experiment_counters", 0))
        // The counter is incremented twice before it is read.
        repeat(2) { prefs.increment(ExperimentName.GoloomSupport) }
        show("experiment counter", prefs.getValue(ExperimentName.GoloomSupport))
        show("camera permission, lacks required", listOf(app.hasCameraPermission(), app.lacksPermission))
        // The Build shadow is set before DeviceQuirks is asked, and it stays set for the rest of
        // the test.
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowBuild.setModel("Mi 9")
        show("Xiaomi Mi 9: mi device, compatible mode for PERFORMANCE",
            listOf(DeviceQuirks.isMiDevice(), DeviceQuirks.useCompatibleMode(PreviewView.ImplementationMode.PERFORMANCE)))
        val future = SettableFuture.create<androidx.work.ListenableWorker.Result>()
        show("constraint worker tag, success then failure", listOf(getTag(), future.isSuccess, future.isFailure, future.get()))
        // Keyframes sit at frames 0 and 30; frames 10 and 45 fall between them and after the last
        // one.
        val keyframes = listOf(AnimationKeyframe(DocumentData("Hello"), 0f), AnimationKeyframe(DocumentData("Bye"), 30f))
        val text = DocumentKeyframeAnimation(keyframes).createValue()
        show("text at frames 10, 45", listOf(10f, 45f).map { text.valueAt(it)?.text })
        // The executor runs each callback on the thread that hands it over.
        CredentialManagerImpl(app).getCredentialAsync(app, GetCredentialRequest(), null, { it.run() },
            object : CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
                override fun onResult(result: GetCredentialResponse) = show("credential", result)
                override fun onError(e: GetCredentialException) = show("credential error", "${e.type}: ${e.message}")
            })
    }

    @Test
    fun uploadsAndDivPieces() {
        val server = com.sun.net.httpserver.HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            println("clck server got ${exchange.requestURI.path}: $body")
            // Only /clck/click answers 200, and every other path gets 500. A length of -1 means no
            // response body.
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/clck/click") 200 else 500, -1)
            exchange.close()
        }
        server.start()
        val base = "http://127.0.0.1:${server.address.port}"
        val errors = UploadErrorHandler { message, e -> println("upload error handler: $message (${e.javaClass.simpleName})") }
        // The three uploads go to a path that succeeds, a path that returns 500, and port 1, where
        // the connection fails.
        for (url in listOf("$base/clck/click", "$base/broken", "http://127.0.0.1:1/clck/click")) {
            // The config is replaced before each upload, so each call goes to that loop's URL.
            ClckUploader.applyBuilderConfig(ClckConfig.ClckConfigBuilder().apply { clickUrl = url })
            show("upload to $url", ClckUploader.uploadEvent("{\"event\":\"tap\"}", errors))
        }
        // stop(0) shuts the server down without waiting for exchanges in progress.
        server.stop(0)

        val resolver = object : com.yandex.div.json.expressions.ExpressionResolver {}
        // This sets density on the application's shared display metrics, so later dp conversions
        // in this test use 2.
        val metrics = app.resources.displayMetrics.apply { density = 2f }
        // A 4 dp radius at density 2 and a missing radius.
        show("corner radii of 4 dp at density 2 / none", listOf(4L, null).map {
            com.yandex.div2.DivTextRangeBorder(it?.let { v -> com.yandex.div.json.expressions.Expression.Constant(v) })
                .toCornerRadii(metrics, resolver).toList() })
        val container = DivContainerView(app, null)
        container.addView(android.view.View(app).apply { setBackgroundColor(android.graphics.Color.BLUE) })
        // The container is measured and laid out at exactly 40×40 px before its border is set and
        // drawn.
        val exactly = android.view.View.MeasureSpec.makeMeasureSpec(40, android.view.View.MeasureSpec.EXACTLY)
        container.measure(exactly, exactly)
        container.layout(0, 0, 40, 40)
        // The border is 2 wide and red.
        container.setBorder(com.yandex.div2.DivBorder(null, com.yandex.div.json.expressions.Expression.Constant(2L),
            com.yandex.div.json.expressions.Expression.Constant(android.graphics.Color.RED)), container, resolver)
        val bitmap = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888)
        // This Canvas prints each rounded rectangle's bounds, stroke width and colour instead of
        // drawing it.
        container.draw(object : android.graphics.Canvas(bitmap) {
            override fun drawRoundRect(rect: android.graphics.RectF, rx: Float, ry: Float, paint: android.graphics.Paint) =
                show("container 40x40 at density 2 draws its 2 dp border",
                    "$rect width ${paint.strokeWidth} colour ${Integer.toHexString(paint.color)}")
        })
        // The subscription is added before release, so the printout shows whether release closes
        // it.
        container.addSubscription { println("container subscription closed") }
        container.release()
        val controller = com.yandex.div.core.expression.variables.DivVariableController()
        val source = DivVariableSource(controller) { println("variable requested: $it") }
        source.b { println("variable changed: $it") }
        // speed is declared with 0 and then set to 42.
        controller.declare(VariableValue("speed", 0))
        controller.set("speed", 42)
        show("speed, missing", listOf(source.a("speed"), source.a("missing")))
        // Indices 0 to 2 hit a boolean, a string and a position past the end.
        val booleans = org.json.JSONArray("[true, \"yes\"]")
        for (index in 0L..2L) tryShow("getBooleanFromArray([true, \"yes\"], $index)") {
            GetBooleanFromArrayFunction.evaluate(EvaluationContext(), com.yandex.div.evaluable.a(), listOf(booleans, index))
        }
        val getDictNumber = object : DictNumberFunction() {
            override fun f() = "getDictNumber"
        }
        // The keys cover an integer, a fraction, a string and a missing key under order.
        val dict = org.json.JSONObject("""{"order": {"km": 12, "fare": 350.5, "tariff": "econom"}}""")
        for (key in listOf("km", "fare", "tariff", "tips")) tryShow("getDictNumber(order, $key)") {
            getDictNumber.c(EvaluationContext(), com.yandex.div.evaluable.a(), listOf(dict, "order", key))
        }
        show("variable name", variableName(com.yandex.div2.DivVariable.e(com.yandex.div2.DivVariable.Declaration("counter"))))
        val view = com.yandex.div.core.view2.Div2View(app, com.yandex.div.data.DivDataTag("order_card"), "card#1")
        show("composite log id", createCompositeLogId(view, "tap_accept"))
    }

    /**
     * Implements OptionValue with an integer n, used by the keyed choices in run.
     */
    private class Level(val n: Int) : OptionValue
}
