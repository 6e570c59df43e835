/*
 * Rules of the div, serialization, I/O and network pieces: the branches and error
 * paths their code takes.
 */
package examples

import com.yandex.div.evaluable.a
import com.yandex.div.json.ParsingException
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.*
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.DivDataTag
import com.yandex.div.evaluable.types.Color
import unnamed.*

class DivPiecesRulesTest {
    @Test
    fun trimLeftDropsOnlyLeadingWhitespace() {
        // The input string starts with a space, a tab and a space and ends with a space and a
        // newline. The expected "ab \n" requires that all three leading whitespace characters are
        // dropped and both trailing ones are kept. The function is called with a fresh
        // EvaluationContext, the expression built from "trimLeft(s)", and a one-element argument
        // list.
        assertEquals("ab \n", TrimLeftFunction.c(EvaluationContext(), a("trimLeft(s)"), listOf(" \t ab \n")))
    }

    @Test
    fun readErrorMessageGivesTheMessageOrSaysItIsEmpty() {
        // A body whose JSON has a "message" field must give that field's value back unchanged.
        assertEquals("Bad token", owc(owc.Body("""{"message":"Bad token"}""".toResponseBody())).readErrorMessage())
        // A body with only a "code" field must give the fixed text "Empty message", not null and
        // not an exception.
        assertEquals("Empty message", owc(owc.Body("""{"code":500}""".toResponseBody())).readErrorMessage())
    }

    @Test
    fun aFailedSerializerLookupIsKeptAndNotRepeated() {
        var computed = 0
        // The factory counts each call and always throws, so every lookup fails at its source and
        // the counter shows how often the source was reached.
        val cache = createCacheWithParams<Any> { _, _ -> computed++; throw SerializationException("none") }
        // The unchecked cast only fits the cache's generic parameter Any; at run time the KClass
        // is still Int.
        @Suppress("UNCHECKED_CAST") val type = Int::class as KClass<Any>
        assertTrue(cache.get(type, emptyList()).isFailure)
        assertTrue(cache.get(type, emptyList()).isFailure)
        // Both lookups of the same class with the same empty argument list report failure, yet the
        // counter is 1. So the second result must come from the stored failure and not from a
        // second call to the factory.
        assertEquals(1, computed)
    }

    @Test
    fun inlineDescriptorsAreEqualByNameAndElementNameAndKind() {
        // Only childSerializers works on this serializer; every other member throws. The test can
        // pass only if building and comparing descriptors reads nothing else from it.
        fun generated(child: KSerializer<*>) = object : GeneratedTypeSerializer<Any> {
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(child)
            override val descriptor get() = throw UnsupportedOperationException()
            override fun serialize(encoder: Encoder, value: Any) = throw UnsupportedOperationException()
            override fun deserialize(decoder: Decoder): Any = throw UnsupportedOperationException()
        }
        val meters = InlineSerialDescriptor("Meters", generated(Long.serializer()))
        assertEquals(meters, InlineSerialDescriptor("Meters", generated(Long.serializer())))
        // The name stays "Meters" but the child changes from Long to String, and the descriptors
        // must then differ. So equality depends on the child serializer as well as the name.
        assertNotEquals(meters, InlineSerialDescriptor("Meters", generated(String.serializer())))
    }

    // The test passes only if handing null as the body ends in IllegalArgumentException; a normal
    // return fails it.
    @Test(expected = IllegalArgumentException::class)
    fun readErrorMessageWithoutBodyFails() {
        owc(null).readErrorMessage()
    }
}

class DivPageParsersRulesTest {
    /**
     * Every exception the parsing context reports is appended here; tests read its size after
     * parsing.
     */
    private val logged = mutableListOf<Exception>()
    private val context = ParsingContext({ logged += it }, true)
    /**
     * The resolver overrides no member; every expression evaluated through it in these tests is an
     * Expression.Constant.
     */
    private val resolver = object : ExpressionResolver {}

    @Test
    fun pageWidthComesFromTheJsonElseTheTemplateElseFails() {
        val parser = DivPageSizeJsonDeserializer(JsonParserComponent())
        val template = DivPageSizeTemplate(DivPercentageSizeTemplate(Expression.Constant(50.0)))
        // In the first case the JSON's page_width of 80 wins over the template's 50.
        assertEquals(80.0, parser.parse(context, template, JSONObject("""{"page_width":{"value":80}}""")).pageWidth.value.evaluate(resolver), 0.0)
        // In the second case an empty JSON falls back to the template's 50.
        assertEquals(50.0, parser.parse(context, template, JSONObject()).pageWidth.value.evaluate(resolver), 0.0)
        // With neither a JSON value nor a template value, parse must throw ParsingException rather
        // than return a default.
        assertThrows(ParsingException::class.java) { parser.parse(context, DivPageSizeTemplate(null), JSONObject()) }
        // In the last case page_width is the string "80%" instead of an object. Parsing still
        // throws although the template holds 50, so a malformed field is not replaced by the
        // template.
        assertThrows(ParsingException::class.java) { parser.parse(context, template, JSONObject("""{"page_width":"80%"}""")) }
    }

    @Test
    fun aCallbackThatFailsIsLoggedAndLeftOut() {
        // The on_fail_actions array holds one valid action object and the bare number 5. The
        // template passes null for both lists, so only the JSON can supply them.
        val callbacks = DivDownloadCallbacksJsonParser(JsonParserComponent()).parse(
            context, DivDownloadCallbacksTemplate(null, null),
            JSONObject("""{"on_fail_actions":[{"log_id":"retry"},5]}""")
        )
        assertEquals(listOf(DivAction("retry", null)), callbacks.onFailActions)
        assertEquals(null, callbacks.onSuccessActions)
        // Only the "retry" action survives, the missing on_success_actions gives null, and exactly
        // one exception was logged through the context.
        assertEquals(1, logged.size)
    }
}

/**
 * Robolectric supplies the Application that the view, gallery and layout below are built with.
 */
@RunWith(RobolectricTestRunner::class)
class StoredValueActionRulesTest {
    private val view = Div2View(RuntimeEnvironment.getApplication(), DivDataTag("card"), "card")
    private val resolver = object : ExpressionResolver {}

    @Test
    fun onlyTheSetStoredValueActionIsHandledAndItsValueIsConverted() {
        val handler = StoredValueActionHandler()
        // An anonymous DivActionTyped with no known subtype must be refused, which handle reports
        // with false.
        assertFalse(handler.handle(null, object : DivActionTyped() {}, view, resolver))
        // The action carries 60L as its first expression, "accent" as the name and a ColorValue
        // wrapping the int 0x11223344 as the typed value.
        val action = DivActionTyped.p(DivActionSetStoredValue(Expression.Constant(60L), Expression.Constant("accent"), DivTypedValue.c(ColorValue(Expression.Constant(0x11223344)))))
        assertTrue(handler.handle(null, action, view, resolver))
        // The stored value under "accent" must come back as a Color built from the same int, so
        // the handler converts the typed value before storing it.
        assertEquals(Color(0x11223344), StoredValuesController.getStoredValue("accent")?.value)
    }

    @Test
    fun aRingOverflowWrapsAroundTheItemsAndAClampStopsAtTheEnds() {
        val gallery = DivGalleryView(RuntimeEnvironment.getApplication(), DivGallery(Expression.Constant(DivGallery.ScrollMode.DEFAULT)))
            .apply { tag = "photos"; itemCount = 5; itemSize = 100; viewportSize = 100 }
        val root = android.widget.FrameLayout(RuntimeEnvironment.getApplication()).apply { addView(gallery) }
        // The scroller finds the gallery by its tag "photos" under the root supplier; the !! makes
        // the test throw if no scroller is created.
        val scroller = PagerScroller.createForTag("photos", { root }, resolver)!!
        scroller.scrollByOffset("clamp", 7)
        // Starting at item 0, "clamp" with offset 7 would reach 7, but the last index of 5 items
        // is 4, so it stops at 4.
        assertEquals(4, gallery.currentItem)
        scroller.scrollByOffset("ring", 2)
        // From 4, "ring" with offset 2 gives (4 + 2) mod 5 = 1, wrapping past the end back to the
        // start.
        assertEquals(1, gallery.currentItem)
    }
}
