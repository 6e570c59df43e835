/*
 * The example of the roots02 library pieces: calls the public calls of the pieces that compute
 * something, on input made here, and prints what they return. Run:
 *   mvn -o -q test -Dtest=LibraryPiecesExample
 */
package examples

import android.content.Context
import android.os.Looper
import com.yandex.browser.rtm.RTMUploadResult
import com.yandex.mapkit.geometry.Point
import com.yandex.messaging.internal.entities.PollMessageData
import com.facebook.GraphRequest
import io.opentelemetry.sdk.trace.ReadWriteSpan
import io.opentelemetry.sdk.trace.ReadableSpan
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.SpanProcessor
import java.io.IOException
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesExample {
    // The template type that both the store and the provider handle; it only carries the JSON
    // text.
    private class Layout(val json: String) : Template<String>

    private class Store : TemplateStorage<Layout> {
        /**
         * LinkedHashMap keeps insertion order, and map is exposed so the test can print which ids
         * ended up cached.
         */
        val map = LinkedHashMap<String, Layout>()
        override fun get(templateId: String) = map[templateId]
        override fun put(templateId: String, template: Layout) { map[templateId] = template }
        override fun copyTo(target: MutableMap<String, Layout>) = target.putAll(map)
    }

    private class IntPreference(prefs: android.content.SharedPreferences) :
        SharedPreferenceDelegate<Int>(prefs, 0, null, false, false) {
        override fun readValue(preferences: android.content.SharedPreferences, name: String, defaultValue: Int) =
            preferences.getInt(name, defaultValue)
        override fun writeValue(preferences: android.content.SharedPreferences, name: String, value: Int, commit: Boolean) =
            preferences.edit().putInt(name, value).apply()
    }

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("example", Context.MODE_PRIVATE)
    // Reading and assigning ordersToday go through the preference. The later direct getInt reads
    // the key "ordersToday", so it only matches if the delegate keys by the property name.
    private var ordersToday by IntPreference(prefs)

    @Test
    fun run() {
        val moscow = Point(55.7558, 37.6173)
        val spb = Point(59.9386, 30.3141)
        // The corners run clockwise from (56, 37) and enclose latitudes 55 to 56 and longitudes 37
        // to 38. Moscow at 55.7558, 37.6173 lies inside; Petersburg at latitude 59.9386 lies
        // outside.
        val box = Quadrangle(Point(56.0, 37.0), Point(56.0, 38.0), Point(55.0, 38.0), Point(55.0, 37.0))
        println("distanceBetween Moscow-Petersburg m: ${moscow.distanceBetween(spb)}")
        println("isInsideQuadrangle Moscow: ${moscow.isInsideQuadrangle(box)}, Petersburg: ${spb.isInsideQuadrangle(box)}")

        // A full line of seven numbers is parsed, then "2048 x 1", whose second field is not a
        // number.
        println("StatmParser '2048 300 120 1 0 700 0': resident ${StatmParser.parse("2048 300 120 1 0 700 0").residentMemoryBytes} B; 'x': ${StatmParser.parse("2048 x 1").residentMemoryBytes}")
        // Int.MAX_VALUE is the value Android reports for an unavailable signal strength, checked
        // next to two dBm readings.
        println("SignalValidator -95 dBm: ${SignalValidator.isValidSignalStrength(-95)}, -30 dBm: ${SignalValidator.isValidSignalStrength(-30)}, unknown: ${SignalValidator.isValidSignalStrength(Int.MAX_VALUE)}")

        val store = Store()
        val parsed = mapOf("card" to Layout("{\"type\":\"card\"}"))
        val cache = TemplateCache(store, object : TemplateProvider<Layout> {
            override fun get(templateId: String) = parsed[templateId]
        })
        // "card" is known to the provider but not the store. After the lookup the store's keys
        // show whether it was cached; "list" is known to neither.
        println("TemplateCache card: ${cache.get("card")?.json}, cached: ${store.map.keys}, unknown: ${cache.get("list")}")


        println("ReflectionHelper loadClass java.util.ArrayList: ${ReflectionHelper.loadClass("java.util.ArrayList")?.simpleName}, no.Such: ${ReflectionHelper.loadClass("no.Such")}")
        // The !! throws if String has no toUpperCase method found by name alone.
        val upper = ReflectionHelper.findMethod(String::class.java, "toUpperCase")!!
        println("ReflectionHelper invokeMethod toUpperCase: ${ReflectionHelper.invokeMethod(String::class.java, upper, "park")}")

        val stream = RequestProgressOutputStream(null)
        val photo = GraphRequest("me/photos")
        val feed = GraphRequest("me/feed")
        // The writes give 1000 bytes to the photo request, one byte to feed (write(7) writes a
        // single byte), then 24 more to photo. That is 1025 in all: photo 1024 and feed 1.
        stream.setCurrentRequest(photo); stream.write(ByteArray(1000)); stream.setCurrentRequest(feed); stream.write(7); stream.setCurrentRequest(photo); stream.write(ByteArray(24), 0, 24)
        println("RequestProgressOutputStream processed ${stream.processedBytes}: ${stream.getProgressMap().entries.joinToString { "${it.key.graphPath}=${it.value.progress}" }}")

        val network = object : ClientConfig() {
            override fun send(url: String, payload: String) =
                if (url.startsWith("https://")) UploadResponse(if (payload.isEmpty()) 400 else 200, null)
                else UploadResponse(0, IOException("no route to $url"))
        }
        // The tag delegate overrides nothing and relies on interface defaults.
        val tags = object : ThreadStatsTagDelegate {}
        for ((url, payload) in listOf("https://rtm.local/log" to "events=3", "https://rtm.local/log" to "", "rtm.local" to "x")) {
            val result: RTMUploadResult = RtmUploadRequest(url, payload, network, tags).execute()
            println("RtmUploadRequest $url '$payload': $result")
        }

        val reports = mutableListOf<String>()
        val profiler = ViewPoolProfiler(object : ViewPoolProfiler.ProfilerReporter {
            override fun reportEvent(message: String, result: Map<String, Any>) { reports += "$message $result" }
        })
        // Two views are recorded under the same key with different values, plus one creation. The
        // main Looper is then idled so any report posted to it arrives before printing.
        profiler.recordView("chat_item", 1_200_000); profiler.recordView("chat_item", 800_000); profiler.recordCreation(300_000)
        shadowOf(Looper.getMainLooper()).idle()
        println("ViewPoolProfiler: $reports")

        println("ordersToday: $ordersToday"); ordersToday = 12
        println("ordersToday after set: $ordersToday, stored: ${prefs.getInt("ordersToday", -1)}")

        val pipeline = VideoPipelineBuilder(RuntimeEnvironment.getApplication())
        // runCatching keeps a rejected negative trim start from ending the run; a null message is
        // printed if no exception is thrown.
        println("VideoPipelineBuilder setTrimStart(-5): ${runCatching { pipeline.setTrimStart(-5) }.exceptionOrNull()?.message}")
        val poll = PollMessageData("Night shift?", arrayOf("yes", "no"), null, arrayOf(3, 1)).toPollModel()
        println("PollMessageData.toPollModel: '${poll.title}' answers ${poll.answers.toList()} votes ${poll.answerVotes.toList()} results ${poll.results?.toList()}; pollVersion ${pollVersion} ms")
        val speeds = SpeedHistoryBuffer()
        // The 500 ms sample is added after the 1000 ms one, so arrival order and time order
        // differ. The limit of two samples, with no duration limit, is set only after all four are
        // in.
        listOf(0L to 8.0, 1000L to 9.5, 500L to 3.0, 2000L to 11.0).forEach { (t, v) -> speeds.addSpeed(SpeedSample(t, SpeedUnits.fromMps(v))) }
        speeds.setLimits(size = 2, durationMillis = null)
        println("SpeedHistoryBuffer last two: ${speeds.read { list -> list.map { "${it.timestamp}ms ${it.speed.mps}m/s" } }}")
        val traces = TraceHeaderProvider(SdkTracerProvider.builder().addSpanProcessor(object : SpanProcessor {
            override fun onStart(parentContext: io.opentelemetry.context.Context, span: ReadWriteSpan) = Unit
            override fun isStartRequired() = false
            override fun onEnd(span: ReadableSpan) = println("  span ended: ${span.name} ${span.spanContext.traceId}/${span.spanContext.spanId}")
            override fun isEndRequired() = true
        }).build().get("example"), { mapOf("park" to "7") }, RuntimeEnvironment.getApplication())
        println("TraceHeaderProvider /payments: ${traces.getTraceHeaders("/payments")}")
        FeatureFlagsRequest("driver-app", "0f8e-uuid").let {
            println("FeatureFlagsRequest: path ${it.targetPath()}, method ${it.method()}, encoding ${it.encoding().javaClass.simpleName}, headers ${it.headersExtra()}")
            // The request's headers are printed before and after injectHeaders so the added trace
            // headers can be compared.
            println("  with trace headers: ${traces.injectHeaders(it).value.headersExtra()}")
        }
        val resources = RuntimeEnvironment.getApplication().resources
        ResourceIdProvider().let {
            // Each id from the provider is resolved through the app's resources: the icon to its
            // entry name and width, the rest to strings.
            println("ResourceIdProvider: icon ${resources.getResourceEntryName(it.getIconRes())} (${resources.getDrawable(it.getIconRes(), null).intrinsicWidth} px), " +
                "title '${resources.getString(it.getTitleRes())}', subtitle '${resources.getString(it.getSubtitleRes())}', button '${resources.getString(it.getButtonRes())}'")
        }
        // Both flag values are passed so the two retry counts can be compared.
        println("retryStrategyFor(true): ${retryStrategyFor(true).retries}, (false): ${retryStrategyFor(false).retries}")
    }
}
