/*
 * The example of the unnamed library pieces (README: "Library pieces"): calls their public calls on
 * input made here and prints what they return. Run: mvn -q test -Dtest=LibraryPiecesExample
 */
package unnamed

import com.google.protobuf.ByteString
import com.google.protobuf.ExtensionRegistryLite
import com.yandex.div.evaluable.a
import com.yandex.messaging.internal.entities.MediaFileMessageData
import com.yandex.messaging.internal.entities.MessageData
import com.yandex.messaging.telemost.domain.entities.PersonalMeetingResolution
import com.yandex.payment.sdk.core.data.BankName
import com.yandex.payment.sdk.core.data.CardPaymentSystem
import com.yandex.payment.sdk.core.data.PaymentMethod
import com.yandex.payment.sdk.ui.view.payment.SelectPaymentAdapter
import com.yandex.div.internal.widget.indicator.c
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import java.io.File
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.math.BigDecimal
import java.time.Duration
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Roots01Example {
    /**
     * runCatching catches every Throwable, so each line prints either the value's toString or
     * "throws" and the exception.
     */
    private fun show(call: String, result: () -> Any?) =
        println("$call -> " + runCatching(result).fold({ it.toString() }, { "throws $it" }))

    @Test
    fun run() {
        // The last path has a double space between its numbers.
        listOf("M3 4", "L10.5 -2", "Q1 2 3 4", "Z", "M3  4").forEach { show("parsePath(\"$it\")") { parsePath(it) } }

        val json = JSONObject("""{"name":"cab","seats":4,"tags":["a",1,"b"],"owner":{"id":7}}""")
        // seats holds a number, not a string.
        show("optStringOrNull(name), (seats)") { json.optStringOrNull("name") to json.optStringOrNull("seats") }
        // The tags array mixes strings and a number.
        show("tags.toList<String>()") { json.getJSONArray("tags").toList<String>() }
        show("toPrettyString(2)") { "\n" + json.toPrettyString(2) }
        show("isEmpty({}), ({\"a\":1})") {
            listOf(JSONObject(), JSONObject("""{"a":1}""")).map { IsEmptyFunction.c(EvaluationContext(), a("isEmpty(d)"), listOf(it)) }
        }

        val cache = HashMapCache<String, Int>()
        // Prints what each put returns, including the overwrite of a.
        show("cache put a=1, b=2, a=3") { listOf(cache.put("a", 1), cache.put("b", 2), cache.put("a", 3)) }
        show("cache getEntry(a), remove(b), contains(b), entries") {
            listOf(cache.getEntry("a"), cache.remove("b"), cache.contains("b"), cache.toList())
        }

        // Two values go under one header name, and get() shows what is kept.
        val headers = HeaderMap().apply { put("Accept", "text/plain"); put("Accept", "application/json") }
        show("HeaderMap get()") { headers.get() }

        val hosts = HostsUrlProvider().apply {
            setHosts(HostsParams.parse(JSONObject("""{"api_host":"api.example","images_host":"img.example"}""")))
        }
        show("hosts landing, api, cdn") { listOf(hosts.getLandingUrl(), hosts.getApiUrl(), hosts.getCdnUrl()) }

        val nfc = NfcTagDataGenerator()
        // Each pair is a tag and a value length. The hex of each generated value is printed, and
        // the list ends with the literal tag 0xDF01.
        listOf(NfcTags.terminalCountryCode() to 2, NfcTags.transactionCurrencyCode() to 2, NfcTags.terminalTransactionQualifiers() to 4,
            NfcTags.terminalCapabilities() to 2, NfcTags.unpredictableNumber() to 4, 0xDF01 to 3).forEach { (tag, length) ->
            show("generateTagValue(%X, %d)".format(tag, length)) { nfc.generateTagValue(TagAndLength(tag, length)).toHex() }
        }

        show("resolveLayerId jamsLayer, JamsLayer") { resolveLayerId("jamsLayer") to resolveLayerId("JamsLayer") }
        // The checker treats names starting with "Cold." as cold. Div.Render is classified twice
        // to show whether a repeat changes the answer.
        val classifier = HistogramTemperatureClassifier { ColdHistogramChecker { it.startsWith("Cold.") } }
        show("classify Cold.Start, Div.Render, Div.Render") { listOf("Cold.Start", "Div.Render", "Div.Render").map(classifier::classify) }
        show("createIndicator(circle), (rounded rect)") {
            // Prints the class that createIndicator picks for each style.
            listOf(c.a(4f), c.b(8f, 4f, 2f)).map { createIndicator(IndicatorStyle(it)).javaClass.simpleName }
        }
        show("rotation 90: rotated, swapped; 180") {
            listOf(ImageRotationInfo(90).let { it.isRotated to it.isSwapped }, ImageRotationInfo(180).let { it.isRotated to it.isSwapped })
        }
        show("LocationInfoImpl equal fixes, empty") {
            (LocationInfoImpl(1f, 5f, 100.0, 90f, 1000L, 55.7, 37.6) == LocationInfoImpl(1f, 5f, 100.0, 90f, 1000L, 55.7, 37.6)) to
                LocationInfoImpl.createEmpty()
        }
        val text = StringBuilder()
        // Every write lands in text, so the printout shows the exact characters the writer
        // produced for 7, true and 2.5.
        JsonValueWriter(object : ValueWriter {
            override fun writeInteger(value: Long) { text.append(value) }
            override fun writeChar(char: Char) { text.append(char) }
            override fun writeString(text: String) { textOut(text) }
            override fun writeRaw(text: String) { textOut(text) }
            private fun textOut(value: String) { text.append(value) }
        }).apply { writeInt(7); writeChar(','); writeBoolean(true); writeChar(','); writeDouble(2.5) }
        show("JsonValueWriter int, bool, double") { text }
        show("LogSigTooLargeError, JsonNullValue") { "$LogSigTooLargeError / ${JsonNullValue.content()}" }

        val dir = Files.createTempDirectory("markers").toFile()
        val marker = MarkerFile("crash_marker", FileStorage(dir))
        show("marker create, present, create again, remove, present") {
            // Creating twice shows what a second create returns when the file already exists.
            listOf(marker.createMarker(), marker.isPresent, marker.createMarker(), marker.remove(), marker.isPresent)
        }

        val cell = PaymentNumberView(RuntimeEnvironment.getApplication())
        // The cell is set as the content of a set-up activity, so it is attached to a window
        // before states are applied.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(cell)
        // Reads the number text and the visibility of the number and cursor views under the cell's
        // first child.
        fun cellShows() = cell.getChildAt(0).let { root ->
            val number = root.requireViewById<TextView>(com.yango.driver.R.id.payment_number_text)
            val cursor = root.requireViewById<View>(com.yango.driver.R.id.payment_number_cursor)
            "number '${number.text}' ${number.visibility.visible()}, cursor ${cursor.visibility.visible()}"
        }
        listOf(PaymentNumberView.ViewState.Empty, PaymentNumberView.ViewState.Text("7"), PaymentNumberView.ViewState.Cursor(false)).forEach {
            show("PIN cell ${it.javaClass.simpleName}") { cell.setState(it); cellShows() }
            // After the Text state, the main looper is advanced 200 ms so that delayed work runs,
            // and then the cell is read again.
            if (it is PaymentNumberView.ViewState.Text) show("  200 ms later") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); cellShows() }
        }

        val titles = ResourceProvider(RuntimeEnvironment.getApplication().resources)
        // Each method is titled without and with debranding.
        listOf(PaymentMethod.Card(CardPaymentSystem.MIR, "2200123456781234"), PaymentMethod.SbpToken("Bank", "Work"),
            PaymentMethod.YandexBank(false, true), PaymentMethod.Split).forEach { method ->
            show("payment title $method, debranded") { listOf(false, true).map { SelectPaymentAdapter.SdkData(method).getTitle(titles, it) } }
        }

        show("select-method screen JSON") {
            SelectMethodScreenData(listOf(PaymentMethodItem("card", schemaToBankName("bank100000000111"), "Mir", "•• 4321",
                PaymentBalance(PaymentAmount(BigDecimal("2500.5")), "RUB")), PaymentMethodItem("sbp", bankNameToMethod(BankName.Vtb), "SBP", "VTB",
                restrictions = listOf("limit"))), 0, true).methodsToJson(titles).toString(1)
        }
        val httpLog = mutableListOf<String>()
        // The interceptor knows two hosts, and its log lines are collected into httpLog.
        val chatHttp = HttpLogLevelInterceptor(HostEnvironmentProvider("api.chat", "media.chat")) { httpLog.add(it) }
        listOf("GET" to "https://api.chat/v1/history", "GET" to "https://media.chat/f/1", "POST" to "https://api.chat/v1/report").forEach { (method, url) ->
            show("chat HTTP log of $method $url") {
                // The log is cleared for each request, so each printout holds only that request's
                // lines.
                httpLog.clear()
                val request = okhttp3.Request.Builder().url(url).method(method, if (method == "POST") "{}".toRequestBody() else null).build()
                // The fake chain returns the built request and answers proceed with a 200 "pong"
                // response without any network.
                chatHttp.intercept(object : HttpInterceptor.Chain {
                    override fun request() = HttpRequest(request)
                    override fun proceed(request: HttpRequest) = HttpResponse(okhttp3.Response.Builder().request(request.request)
                        .protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK").body("pong".toResponseBody()).build())
                })
                httpLog
            }
        }
        val app = RuntimeEnvironment.getApplication()
        // Missed is looked up for an own and a not-own call, and CanceledByCaller for a not-own
        // call.
        show("call status Missed own / not own, CanceledByCaller not own") {
            listOf(PersonalMeetingResolution.Missed to true, PersonalMeetingResolution.Missed to false,
                PersonalMeetingResolution.CanceledByCaller to false).map { (r, own) -> app.getString(r.getStatusTextResId(own)) }
        }

        // The text has markdown bold, a bare domain and a URL inside backticks.
        val chat = MessageData("**See** ya.ru and `https://example.com/a`", notificationBehaviour = 2)
        // Each span prints as start-end and its URI.
        show("message spans after formatting") { chat.updateTextSpans(MarkdownSpan()); chat.textSpans?.map { "${it.start}-${it.end} ${it.strUri}" } }
        show("ignore mute, skip notifications, file extension") {
            // The last two values are extensions of a name with a dot and a name without one.
            listOf(chat.shouldIgnoreMute, chat.shouldSkipNotifications, MediaFileMessageData("photo.jpeg").fileExtension, MediaFileMessageData("README").fileExtension)
        }

        show("KeyValueMessage round trip") {
            val message = KeyValueMessage.newBuilder().setVersion(2).setKeyValue(ByteString.copyFromUtf8("k=v")).build()
            // The message is serialised and parsed back with an empty extension registry.
            KeyValueMessage.parseFrom(message.toByteString(), ExtensionRegistryLite.getEmptyRegistry()).let { it.version to it.keyValue.toStringUtf8() }
        }
        File(dir, "crash_marker").delete()
    }

    /**
     * Any value other than VISIBLE or INVISIBLE is labelled gone.
     */
    private fun Int.visible() = when (this) { View.VISIBLE -> "visible"; View.INVISIBLE -> "invisible"; else -> "gone" }

    /**
     * %02X prints each byte as two uppercase digits and treats a negative byte as unsigned, so -1
     * becomes FF.
     */
    private fun ByteArray.toHex() = joinToString("") { "%02X".format(it) }
}
