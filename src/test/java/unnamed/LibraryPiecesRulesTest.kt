/*
 * Checks one rule per test for assorted library helpers, from geometry and parsing through caching
 * and preferences to tracing and swipe gestures. Each helper is built directly with small
 * hand-made collaborators: an in-memory template storage, a span processor that collects ended
 * spans, and a listener that records swipes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.core.net.entities.StickerPacksData
import com.yandex.messaging.internal.storage.stickers.StoredStickerPack
import com.facebook.GraphRequest
import com.yandex.mapkit.geometry.Point
import io.opentelemetry.sdk.trace.ReadWriteSpan
import io.opentelemetry.sdk.trace.ReadableSpan
import io.opentelemetry.sdk.trace.SdkTracerProvider
import io.opentelemetry.sdk.trace.SpanProcessor
import io.opentelemetry.sdk.trace.data.SpanData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesRulesTest {
    @Test
    fun insideAQuadrangleIsStrictAndEitherWinding() {
        // Both quadrangles are the unit square, one listed clockwise and one counter-clockwise.
        val clockwise = Quadrangle(Point(1.0, 0.0), Point(1.0, 1.0), Point(0.0, 1.0), Point(0.0, 0.0))
        val counter = Quadrangle(Point(0.0, 0.0), Point(0.0, 1.0), Point(1.0, 1.0), Point(1.0, 0.0))
        // The centre is inside whichever way the corners run.
        assertEquals(listOf(true, true), listOf(clockwise, counter).map { Point(0.5, 0.5).isInsideQuadrangle(it) })
        // Boundary points count as outside.
        assertEquals(false, Point(1.0, 0.5).isInsideQuadrangle(clockwise)) // on an edge
        assertEquals(false, Point(1.5, 0.5).isInsideQuadrangle(counter))
    }

    @Test
    fun statmIsReadInPagesAndBadLinesGiveEmpty() {
        // Sizes are scaled by the system page size, so the expectations use it rather than a fixed
        // number.
        val page = SystemPageSize.pageSize()
        // The second and third fields are the resident and shared page counts, 10 and 4 pages
        // here.
        val usage = StatmParser.parse("900 10 4 1 0 50 0")
        assertEquals(listOf(10 * page, 4 * page), listOf(usage.residentMemoryBytes, usage.sharedMemoryBytes))
        // A line with fewer than three fields, or a non-numeric field, gives -1 for the resident
        // size.
        assertEquals(listOf(-1L, -1L), listOf("900 10", "900 ten 4").map { StatmParser.parse(it).residentMemoryBytes })
    }

    @Test
    fun signalRangesExcludeTheirUpperBoundAndUnknownValues() {
        // The strength range takes -140 but not -43, its upper bound, and Int.MAX_VALUE is
        // refused.
        assertEquals(listOf(true, false, false), listOf(-140, -43, Int.MAX_VALUE).map(SignalValidator::isValidSignalStrength))
        // Likewise a cell id of 0 passes while the upper bound and Long.MAX_VALUE do not.
        assertEquals(listOf(true, false, false), listOf(0L, 68719476736L, Long.MAX_VALUE).map(SignalValidator::isValidCellId))
        // The area code range ends just before 16777216.
        assertEquals(listOf(true, false), listOf(16777215, 16777216).map(SignalValidator::isValidLocationAreaCode))
    }

    /**
     * A template known only by the id the test checks.
     */
    private class T(val id: String) : Template<String>

    @Test
    fun templateCacheKeepsWhatTheFallbackFoundAndPrefersItsOwn() {
        /**
         * The map behind the storage lets the test see what the cache wrote.
         */
        val stored = HashMap<String, T>()
        val storage = object : TemplateStorage<T> {
            override fun get(templateId: String) = stored[templateId]
            override fun put(templateId: String, template: T) { stored[templateId] = template }
            override fun copyTo(target: MutableMap<String, T>) = target.putAll(stored)
        }
        val fallback = mutableMapOf("a" to T("fallback a"), "b" to T("fallback b"))
        val cache = TemplateCache(storage, object : TemplateProvider<T> {
            override fun get(templateId: String) = fallback[templateId]
        })
        /**
         * The cache's own "b" goes into storage.
         */
        cache.putAll(mapOf("b" to T("own b")))
        /**
         * "a" exists only in the fallback and "b" in both; for "b" the cache's own entry wins.
         */
        assertEquals(listOf("fallback a", "own b"), listOf("a", "b").map { cache.get(it)!!.id })
        fallback.clear()
        /**
         * The fallback is empty now, yet "a" comes back because the first lookup copied it into
         * storage.
         */
        assertEquals("fallback a", cache.get("a")!!.id)
        /**
         * A miss in both storage and fallback gives null.
         */
        assertNull(cache.get("c"))
        /**
         * Storage holds exactly the kept fallback entry and the own one.
         */
        assertEquals(setOf("a", "b"), stored.keys)
    }

    @Test
    fun progressCountsPerRequestAndStopsWithoutOne() {
        // Null is passed for the wrapped stream; only the counting is checked.
        val stream = RequestProgressOutputStream(null)
        val a = GraphRequest("a")
        stream.write(ByteArray(5)) // no request yet
        stream.setCurrentRequest(a); stream.write(ByteArray(3))
        // Without a current request, this single byte is not counted.
        stream.setCurrentRequest(null); stream.write(9)
        // Only the 4 bytes of the given range count, so request a reaches 3 + 4 = 7.
        stream.setCurrentRequest(a); stream.write(ByteArray(10), 2, 4)
        assertEquals(7, stream.processedBytes)
        // Progress is kept per request, keyed here by graph path.
        assertEquals(mapOf("a" to 7L), stream.getProgressMap().entries.associate { it.key.graphPath to it.value.progress })
    }

    /**
     * The default is "none" and the key is "name"; ignoreCache decides whether each read goes back
     * to the preferences.
     */
    private class Name(prefs: SharedPreferences, ignoreCache: Boolean) :
        SharedPreferenceDelegate<String>(prefs, "none", "name", true, ignoreCache) {
        override fun readValue(preferences: SharedPreferences, name: String, defaultValue: String) =
            preferences.getString(name, defaultValue)!!
        override fun writeValue(preferences: SharedPreferences, name: String, value: String, commit: Boolean) {
            preferences.edit().putString(name, value).commit()
        }
    }

    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rules", Context.MODE_PRIVATE)
    /**
     * Both properties share the key "name": one caches its value and the other reads afresh each
     * time.
     */
    private var cached by Name(prefs, ignoreCache = false)
    private var fresh by Name(prefs, ignoreCache = true)

    @Test
    fun preferenceDelegateCachesUnlessToldNotTo() {
        // With nothing stored, both give the default.
        assertEquals(listOf("none", "none"), listOf(cached, fresh))
        prefs.edit().putString("name", "Ivan").commit()
        // After a direct write to the preferences, the caching property still shows its earlier
        // value while the other sees the new one.
        assertEquals(listOf("none", "Ivan"), listOf(cached, fresh))
        cached = "Oleg"
        // Assigning through the caching property writes the preferences, which the fresh one then
        // reads.
        assertEquals(listOf("Oleg", "Oleg"), listOf(prefs.getString("name", null), fresh))
    }

    @Test
    fun speedHistoryKeepsTimeOrderWithinItsLimits() {
        val history = SpeedHistoryBuffer()
        fun times() = history.read { list -> list.map { it.timestamp } }
        // Samples arrive with timestamps 1000, 2000, 1500, 2000, 3000 and 9000, at 10 m/s each.
        listOf(1000L, 2000L, 1500L, 2000L, 3000L, 9000L).forEach { history.addSpeed(SpeedSample(it, SpeedUnits.fromMps(10.0))) }
        assertEquals(listOf(1000L, 2000L, 3000L, 9000L), times()) // late and repeated samples are dropped
        // A size of 3 removes the oldest, 1000.
        history.setLimits(size = 3, durationMillis = null)
        assertEquals(listOf(2000L, 3000L, 9000L), times())
        // An age of 6000 ms, measured back from the newest at 9000, keeps 3000 and drops 2000.
        history.setLimits(size = null, durationMillis = 6000)
        assertEquals(listOf(3000L, 9000L), times())
        history.setLimits(size = null, durationMillis = 1)
        assertEquals(listOf(9000L), times()) // the newest sample always stays
    }

    @Test
    fun traceHeadersJoinTheSessionTraceAndEventsBecomeSpans() {
        val ended = mutableListOf<SpanData>()
        // Only ends matter, so the processor asks for onEnd alone and records each ended span's
        // data.
        val tracer = SdkTracerProvider.builder().addSpanProcessor(object : SpanProcessor {
            override fun onStart(parentContext: io.opentelemetry.context.Context, span: ReadWriteSpan) = Unit
            override fun isStartRequired() = false
            override fun onEnd(span: ReadableSpan) { ended += span.toSpanData() }
            override fun isEndRequired() = true
        }).build().get("test")
        val app = RuntimeEnvironment.getApplication()
        // The lambda supplies extra attributes for every span, here "park".
        val traces = TraceHeaderProvider(tracer, { mapOf("park" to "7") }, app)
        // Constructing the provider ends exactly one span, the session span, whose trace id the
        // headers reuse.
        val session = ended.single()
        // Returns a traceparent header and a request id header as name-value pairs.
        val (parent, requestId) = traces.getTraceHeaders("/payments")
        // The W3C traceparent holds version 00, the session's trace id, the id of the span just
        // ended for this request, and sampled flag 01.
        assertEquals("traceparent 00-${session.traceId}-${ended.last().spanId}-01", "${parent.first} ${parent.second}")
        assertEquals("X-Request-ID", requestId.first)

        // An event whose name starts with "EVENTUS_" is recorded as a span named without that
        // prefix.
        traces.recordEvent(com.yandex.xplat.eventus.common.d("EVENTUS_payment_started", mapOf("amount" to 250)))
        assertEquals("payment_started", ended.last().name)
        // Event values become strings and are merged with the supplier's attributes and the app's
        // package name.
        assertEquals(
            mapOf("amount" to "250", "park" to "7", "q.S" to app.packageName, "q.i0" to "6.12.5"),
            ended.last().attributes.asMap().entries.associate { it.key.key to it.value },
        )

        // Wrapping a request adds headers while its path stays as it was.
        val request = traces.injectHeaders(FeatureFlagsRequest("driver", "u-1")).value
        val headers = request.headersExtra().values
        assertEquals("v2/feature_flags", request.targetPath())
        // The request's own headers come first, then the request id and traceparent.
        assertEquals(listOf("X-SDK-Application", "X-USER-UUID", "X-Request-ID", "traceparent"), headers.keys.toList())
        assertEquals(listOf("driver", "u-1"), listOf(headers["X-SDK-Application"], headers["X-USER-UUID"]))
        // The injected traceparent joins the session trace with the span ended by this injection.
        assertEquals("00-${session.traceId}-${ended.last().spanId}-01", headers["traceparent"])
    }

    @Test
    fun swipeDirectionsFollowTheRowsMessagesAndFireOnRelease() {
        val app = RuntimeEnvironment.getApplication()
        val fired = mutableListOf<String>()
        var secondary = false
        val callback = SwipeActionCallback(app, object : SwipeActionCallback.SwipeListener {
            // Only messages newer than timestamp 100 count as eligible.
            override fun isMessageEligible(messageRef: ServerMessageRef) = messageRef.timestamp > 100
            override fun hasSecondaryAction() = secondary
            override fun onStartSwiped(ref: ServerMessageRef) { fired += "start ${ref.timestamp}" }
            override fun onEndSwiped(ref: ServerMessageRef) { fired += "end ${ref.timestamp}" }
        })
        val list = RecyclerView(app)
        fun row(start: Long?, end: Long?) = MessageViewHolder(View(app)).apply {
            startMessageRef = start?.let { ServerMessageRef("chat", it) }
            endMessageRef = end?.let { ServerMessageRef("chat", it) }
        }
        // ItemTouchHelper packs the swipe state's directions into bits 8 to 15 of the movement
        // flags, and this picks them out.
        fun swipes(row: MessageViewHolder) = callback.getMovementFlags(list, row) shr 8 and 0xff
        val (left, right) = ItemTouchHelper.LEFT to ItemTouchHelper.RIGHT
        // A start ref allows a left swipe whatever its timestamp. An end ref allows right only
        // when eligible: 200 is, 1 is not. A row with no refs gets no swipe.
        assertEquals(listOf(left, left or right, 0, right), listOf(row(1, 1), row(1, 200), row(null, 1), row(null, 200)).map(::swipes))
        secondary = true
        // With a secondary action, the ineligible end ref allows a right swipe too.
        assertEquals(right, swipes(row(null, 1)))
        callback.setSwipeEnabled(false)
        // Disabled swipes report no direction even for a row with both refs.
        assertEquals(0, swipes(row(1, 200)))
        callback.setSwipeEnabled(true)

        val canvas = Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888))
        // This row has only a start ref, so only leftward drags apply.
        val swiped = row(5, null)
        callback.getMovementFlags(list, swiped)
        // A 40 dp drag to the left, then release.
        callback.onChildDraw(canvas, list, swiped, -DensityUtils.dpToPx(40), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        callback.onTouchFinished(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        callback.getMovementFlags(list, swiped)
        // A 60 dp drag to the left on the same row, then release.
        callback.onChildDraw(canvas, list, swiped, -DensityUtils.dpToPx(60), 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true)
        callback.onTouchFinished(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
        assertEquals(listOf("start 5"), fired) // only the swipe past the action's width fires
    }

    @Test
    fun aVisitedStickerPackGivesBackWhatTheVisitorMapsItTo() {
        val source = object : StickerPackDataVisitor<String> {
            override fun mapCacheEntry(cacheEntry: StoredStickerPack) = "cache ${cacheEntry.id}"
            override fun mapPackData(packData: StickerPacksData.PackData) = "server ${packData.id}"
        }
        // Each mapper's result calls back the visitor method for its own source, and accept
        // returns what that method gave.
        assertEquals("cache a", StickerPackMappers.mapCacheEntry(StoredStickerPack("a")).accept(source))
        assertEquals("server b", StickerPackMappers.mapPackData(StickerPacksData.PackData("b")).accept(source))
    }
}
