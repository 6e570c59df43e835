/*
 * The example of the div, serialization, I/O and network pieces: calls
 * those that compute something, on input made here, and prints what they return. Run:
 *   mvn -o -q test -Dtest=examples.DivPiecesExample
 */
package examples

import com.yandex.div.evaluable.a
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.*
import kotlin.reflect.KClass
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import com.yandex.mob.api.model.e
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Timeout
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.div.core.view2.Div2View
import android.view.View
import android.widget.FrameLayout
import com.yandex.div.data.DivDataTag
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class DivPiecesExample {
    // Catches Exception, not Error, and prints its class and message in place of a result, so one
    // failing piece does not stop the rest.
    private fun show(label: String, block: () -> Any?) {
        val result = try { block() } catch (e: Exception) { "${e.javaClass.simpleName}: ${e.message}" }
        println("$label -> $result")
    }

    // Only childSerializers answers; descriptor, serialize and deserialize throw
    // UnsupportedOperationException if anything calls them.
    private fun generated(vararg children: KSerializer<*>) = object : GeneratedTypeSerializer<Any> {
        override fun childSerializers(): Array<KSerializer<*>> = children.toList().toTypedArray()
        override val descriptor get() = throw UnsupportedOperationException()
        override fun serialize(encoder: Encoder, value: Any) = throw UnsupportedOperationException()
        override fun deserialize(decoder: Decoder): Any = throw UnsupportedOperationException()
    }

    // The unchecked cast lets class keys of any type fit the caches typed over Any.
    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> KClass<T>.any() = this as KClass<Any>

    @OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)
    @Test
    fun run() {
        // Each input goes through with a fresh EvaluationContext, and quotes go around each result
        // so that kept or removed spaces stay visible.
        show("trimLeft('  ab '), trimLeft('\\t\\nx')") {
            listOf("  ab ", "\t\nx").map { "'" + TrimLeftFunction.c(EvaluationContext(), a("trimLeft(s)"), listOf(it)) + "'" }
        }

        // The four bodies cover JSON with a message, JSON without one, no body at all, and text
        // that is not JSON.
        show("readErrorMessage {\"message\":\"Bad token\"}") { owc(owc.Body("""{"message":"Bad token","code":401}""".toResponseBody())).readErrorMessage() }
        show("readErrorMessage {\"code\":500}") { owc(owc.Body("""{"code":500}""".toResponseBody())).readErrorMessage() }
        show("readErrorMessage no body") { owc(null).readErrorMessage() }
        show("readErrorMessage 'oops'") { owc(owc.Body("oops".toResponseBody())).readErrorMessage() }

        // The print shows whether an empty builder block yields the same configuration as xx7.d.
        show("buildConfig { } from the default") {
            val built = buildConfig { }
            "${built.javaClass.simpleName}, same configuration: ${built.configuration == xx7.d.configuration}"
        }

        // Shared by every parse below, so the download callbacks print shows all messages logged
        // so far, not just its own.
        val logged = mutableListOf<String>()
        // The logger keeps each error's message, with a null message stored as an empty string.
        val context = ParsingContext({ logged += it.message.orEmpty() }, true)
        val component = JsonParserComponent()
        // A resolver with no members of its own, relying on the interface's defaults.
        val resolver = object : ExpressionResolver {}
        val pageSize = DivPageSizeJsonDeserializer(component)
        // Only the width's value is read back, and evaluate on the resolver turns that expression
        // into its number.
        show("page size {\"page_width\":{\"value\":80}}") { pageSize.parse(context, DivPageSizeTemplate(null), JSONObject("""{"page_width":{"value":80}}""")).pageWidth.value.evaluate(resolver) }
        // The JSON has no page_width, so the only 50 available comes from the template.
        show("page size {} over a template of 50") {
            pageSize.parse(context, DivPageSizeTemplate(DivPercentageSizeTemplate(Expression.Constant(50.0))), JSONObject()).pageWidth.value.evaluate(resolver)
        }
        // Neither the JSON nor the template gives a width; show prints whatever the parser returns
        // or throws.
        show("page size {} without a template") { pageSize.parse(context, DivPageSizeTemplate(null), JSONObject()) }
        // A string where the other cases give an object.
        show("page size {\"page_width\":\"80%\"}") { pageSize.parse(context, DivPageSizeTemplate(null), JSONObject("""{"page_width":"80%"}""")) }
        val neighbour = NeighbourPageSizeTemplateParser(component)
        // The unit is printed beside the value, to show whether px is kept.
        show("neighbour page {\"neighbour_page_width\":{\"value\":16,\"unit\":\"px\"}}") {
            neighbour.parse(context, DivNeighbourPageSizeTemplate(null), JSONObject("""{"neighbour_page_width":{"value":16,"unit":"px"}}""")).neighbourPageWidth.let { "${it.value.evaluate(resolver)} ${it.unit}" }
        }
        // The JSON gives a unit but no value, so an 8 in the output can only come from the
        // template.
        show("neighbour page {\"neighbour_page_width\":{\"unit\":\"sp\"}} over a template of 8") {
            neighbour.parse(context, DivNeighbourPageSizeTemplate(DivFixedSizeTemplate(null, Expression.Constant(8L))), JSONObject("""{"neighbour_page_width":{"unit":"sp"}}"""))
                .neighbourPageWidth.let { "${it.value.evaluate(resolver)} ${it.unit}" }
        }
        // The fail list mixes a full action, the bare number 5 and an action without log_id, while
        // success actions appear only in the template; logged shows the errors reported on the
        // way.
        show("download callbacks (one bad item; success actions from the template)") {
            val callbacks = DivDownloadCallbacksJsonParser(component).parse(
                context,
                DivDownloadCallbacksTemplate(null, listOf(DivActionTemplate("loaded", "div-action://loaded"))),
                JSONObject("""{"on_fail_actions":[{"log_id":"retry","url":"div-action://retry"},5,{"url":"div-action://x"}]}""")
            )
            "fail ${callbacks.onFailActions}, success ${callbacks.onSuccessActions}, logged $logged"
        }

        val meters = InlineSerialDescriptor("Meters", generated(Long.serializer()))
        // Same name and child type, but a separate stub and serializer call, so this tests
        // equality by content.
        show("InlineSerialDescriptor Meters(Long) == Meters(Long) of another serializer") { meters == InlineSerialDescriptor("Meters", generated(Long.serializer())) }
        // Changes one thing at a time against Meters(Long): first the child type, then the name.
        show("InlineSerialDescriptor Meters(Long) == Meters(String), == Feet(Long)") {
            listOf(meters == InlineSerialDescriptor("Meters", generated(String.serializer())), meters == InlineSerialDescriptor("Feet", generated(Long.serializer())))
        }
        show("InlineSerialDescriptor isInline, hashCode") { "${meters.isInline}, ${meters.hashCode()}" }

        // Counts factory runs for both caches and is never reset, so the second cache's count
        // continues from the first.
        var computed = 0
        // Serves String only and throws SerializationException for every other class, naming the
        // type and its arguments.
        val serializers = createCacheWithParams<Any> { type, arguments ->
            computed++
            @Suppress("UNCHECKED_CAST")
            when (type) {
                String::class -> String.serializer() as KSerializer<Any>
                else -> throw SerializationException("no serializer for ${type.simpleName}$arguments")
            }
        }
        // Each key is looked up twice, so computed shows whether a second lookup, successful or
        // failed, runs the factory again.
        show("createCacheWithParams: String twice, List<Int> twice") {
            // get returns a Result here, and fold maps a success to the descriptor's serialName
            // and a failure to its message.
            val lookups = listOf(String::class.any() to emptyList(), List::class.any() to listOf(typeOf<Int>())).flatMap { (type, arguments) ->
                List(2) { serializers.get(type, arguments).fold({ it.descriptor.serialName }, { "failed: ${it.message}" }) }
            }
            "$lookups, computed $computed times"
        }
        @Suppress("UNCHECKED_CAST")
        val longSerializer = Long.serializer() as KSerializer<Any>
        // Bumps the same counter, so its count continues from the String and List lookups.
        val plain = createCache<Any> { type -> computed++; longSerializer.takeIf { type == Long::class } ?: throw SerializationException("none") }
        // This get returns the serializer itself, and === checks whether two later lookups return
        // the same instance.
        show("createCache: Long twice") { "${plain.get(Long::class.any()).descriptor.serialName} ${plain.get(Long::class.any()) === plain.get(Long::class.any())}, computed $computed times" }

        // InputStreamSource is file-private (Okio's InputStream.source() makes it): reached by reflection.
        val sourceType = Class.forName("unnamed.InputStreamSource").getDeclaredConstructor(InputStream::class.java, Timeout::class.java).apply { isAccessible = true }
        val sink = SegmentedBuffer()
        // The input is 15 bytes, so after the first read of 5 at most 10 remain for the read of
        // 100, and the read of 10 finds the stream used up.
        val source = sourceType.newInstance(ByteArrayInputStream("hello, segments".toByteArray()), Timeout()) as ByteSource
        show("InputStreamSource 'hello, segments': read 5, read 100, read 10") {
            "${listOf(source.read(sink, 5), source.read(sink, 100), source.read(sink, 10))}, buffer '${String(sink.readByteArray())}' (${sink.size} bytes), $source"
        }
        // A negative byte count; the print shows the result or the exception.
        show("InputStreamSource read -1") { source.read(sink, -1) }
        show("InputStreamSource past its deadline") {
            // A one-nanosecond deadline followed by a 1 ms sleep, so the deadline has passed
            // before the read starts.
            val late = sourceType.newInstance(ByteArrayInputStream(ByteArray(3)), Timeout().deadline(1, TimeUnit.NANOSECONDS)) as ByteSource
            Thread.sleep(1)
            late.read(SegmentedBuffer(), 3)
        }

        show("JsonStreamReader for Json, for Json { allowComments = true }") {
            // The reader callback always returns -1; only the class created for each Json instance
            // is printed.
            listOf(Json, Json { allowComments = true }).map { JsonStreamReader(it, JsonReader { _, _, _ -> -1 }).javaClass.simpleName }
        }

        // The requests below share this endpoint, query and headers.
        val endpoint = e(e.Server("mob.example.test"))
        val query = MobQueryParams(listOf("lang" to "ru", "v" to "2"))
        val headers = ComposedHeaders(mapOf("X-Device" to "abc"))
        // The query holds lang and v and the headers hold X-Device, so the print shows the URL,
        // tag and headers these produce.
        val get = endpoint.buildGetRequest("v1/config", query, headers)
        show("buildGetRequest v1/config") { "${get.method} ${get.url} tag ${get.tag()} headers ${get.headers.toMultimap()}" }
        // The body "{}" is 2 bytes in UTF-8, so contentLength prints 2 if the body passes through
        // unchanged.
        show("buildPostRequest v1/events") { endpoint.buildPostRequest("v1/events", MobQueryParams(emptyList()), headers, "{}".toRequestBody()).let { "${it.method} ${it.url} body ${it.body?.contentLength()} bytes" } }
        show("executeAwait (a client whose interceptor answers)") {
            // The interceptor answers without touching the network, echoing the request's encoded
            // path in a JSON body.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("{\"asked\":\"${chain.request().url.encodedPath}\"}".toResponseBody()).build()
            }.build()
            // runBlocking holds the test thread until the suspending call returns.
            runBlocking { client.newCall(get).executeAwait() }.let { "${it.code} ${it.body?.string()}" }
        }

        // A card view that each stored-value action is handled against.
        val view = Div2View(RuntimeEnvironment.getApplication(), DivDataTag("card"), "card")
        val storing = StoredValueActionHandler()
        // Wraps a set-stored-value action built from the constant 60, the name and the value, and
        // hands it to the handler with the card view and resolver.
        fun store(name: String, value: DivTypedValue) =
            storing.handle(null, DivActionTyped.p(DivActionSetStoredValue(Expression.Constant(60L), Expression.Constant(name), value)), view, resolver)
        // Handler results come first, then the values read back by name from
        // StoredValuesController, in the same order as they were stored.
        show("set stored values: string, integer, colour, URL, dict") {
            listOf(
                store("greeting", DivTypedValue.h(StrValue(Expression.Constant("hi")))),
                store("count", DivTypedValue.f(IntegerValue(Expression.Constant(3L)))),
                store("accent", DivTypedValue.c(ColorValue(Expression.Constant(0xFF3366CC.toInt())))),
                store("home", DivTypedValue.i(com.yandex.div2.UrlValue(Expression.Constant("https://example.test/home")))),
                store("prefs", DivTypedValue.e(DictValue(JSONObject().put("dark", true)))),
            ).toString() + " -> " + listOf("greeting", "count", "accent", "home", "prefs").map { StoredValuesController.getStoredValue(it) }
        }
        // An anonymous action of another kind, to show what the handler returns for it.
        show("another action kind") { storing.handle(null, object : DivActionTyped() {}, view, resolver) }

        val app = RuntimeEnvironment.getApplication()
        val root = FrameLayout(app)
        // Five items of 100 px in a 250 px viewport, so two and a half items fit on screen at
        // once.
        val gallery = DivGalleryView(app, DivGallery(Expression.Constant(DivGallery.ScrollMode.PAGING))).apply { tag = "photos"; itemCount = 5; itemSize = 100; viewportSize = 250 }
        // Ten items of 50 px in a 200 px viewport, four at a time.
        val feed = DivListView(app).apply { tag = "feed"; itemCount = 10; itemSize = 50; viewportSize = 200 }
        // The plain View tagged label is not an items view; createForTag is tried on it at the
        // end.
        listOf(gallery, feed, View(app).apply { tag = "label" }).forEach(root::addView)
        // Found by tag through the root supplier; !! throws if no scroller is returned.
        val photos = PagerScroller.createForTag("photos", { root }, resolver)!!
        // Reads the state the items view records after each scroll.
        fun state(view: ItemsView) = "item ${view.currentItem}, offset ${view.scrollOffset} px, smooth ${view.lastScrollSmooth}"
        // The gallery scrolls are chained, so each print starts from the state the previous one
        // left.
        show("gallery of 5 (100 px items, 250 px wide): scrollByOffset clamp +2") { photos.scrollByOffset("clamp", 2); state(gallery) }
        show("then scrollByOffset ring +4") { photos.scrollByOffset("ring", 4); state(gallery) }
        show("then scrollByOffset clamp -5, no animation") { photos.scrollByOffset("clamp", -5, smooth = false); state(gallery) }
        // Two page steps in a row, printing the state after each.
        show("then smoothScrollByPage clamp 1, then 1 more") { photos.smoothScrollByPage("clamp", 1); val first = state(gallery); photos.smoothScrollByPage("clamp", 1); "$first; ${state(gallery)}" }
        // scrollToStart resets the gallery first, so the 30 dp and the -30 dp scrolls begin from
        // the start.
        show("then scrollByDp 30 back to start, scrollByDp -30") { photos.scrollToStart(); photos.scrollByDp(30); val first = state(gallery); photos.scrollByDp(-30); "$first; ${state(gallery)}" }
        show("list of 10: scrollToItem 3, setPagingEnabled") {
            // Scrolls without animation before paging is switched on.
            PagerScroller.createForTag("feed", { root }, resolver)!!.run { scrollToItem(3, smooth = false); setPagingEnabled() }
            "${state(feed)}, paging ${feed.pagingEnabled}"
        }
        // One tag names a view of another kind and one names no view at all.
        show("createForTag label, missing") { listOf(PagerScroller.createForTag("label", { root }, resolver), PagerScroller.createForTag("missing", { root }, resolver)) }

        // The input is a two-element array holding a type name and an object body.
        show("SealedNodeSerializer decodes [\"leaf\",{}]") { Json.decodeFromString(SealedNodeSerializer, """["leaf",{}]""") }
    }
}
