/*
 * Pins the behaviour of several small helpers with JUnit assertions, each test building its
 * subject directly and comparing exact outputs. The helpers are path-segment parsing, an
 * insertion-ordered cache, generated NFC terminal tag values, JSON printing and list conversion,
 * histogram temperature labels, an OkHttp logging interceptor's per-request level, API host
 * lookup, a non-ASCII check and a read-only indexed list. Tests share no state; the logging test
 * collects lines in a local list through the interceptor's callback.
 */
package unnamed

import com.yandex.messaging.internal.net.HttpRequestTag
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class Roots01RulesTest {
    @Test
    fun pathSegmentsParseByTheirFirstLetter() {
        // The first letter picks the command type and the remaining tokens become float
        // coordinates, so negative and fractional values parse as written.
        assertEquals(PathCommand.QuadTo(1f, 2f, 3.5f, -4f), parsePath("Q1 2 3.5 -4"))
        assertEquals(PathCommand.LineTo(0f, 9f), parsePath("L0 9"))
        // A letter with no known command throws IllegalStateException naming the letter, here C.
        assertEquals("Unknown operation C", assertThrows(IllegalStateException::class.java) { parsePath("C1 2") }.message)
        // Two spaces leave an empty token between the numbers, and the parse fails with
        // NumberFormatException instead of skipping it.
        assertThrows(NumberFormatException::class.java) { parsePath("M1  2") }
    }

    @Test
    fun cacheKeepsTheFirstValueAndUnlinksRemovedKeys() {
        val cache = HashMapCache<String, Int>()
        // put returns null for each new key, as a map returns the previous value.
        listOf("a" to 1, "b" to 2, "c" to 3).forEach { (k, v) -> assertNull(cache.put(k, v)) }
        // A second put for an existing key returns the earlier value and keeps it: iteration below
        // still sees a mapped to 1, not 10.
        assertEquals(1, cache.put("a", 10))
        assertEquals(2, cache.remove("b"))
        // Once removed, b has no entry, and a second remove returns null instead of failing.
        assertNull(cache.getEntry("b"))
        assertNull(cache.remove("b"))
        // Iteration follows insertion order, with the removed key unlinked from the chain.
        assertEquals(listOf("a" to 1, "c" to 3), cache.map { it.key to it.value })
        assertNull(cache.put("b", 4))
        // Re-adding b appends it at the end instead of restoring its old position.
        assertEquals(listOf("a", "c", "b"), cache.map { it.key })
    }

    @Test
    fun terminalDataFillsExactlyTheRequestedLength() {
        val nfc = NfcTagDataGenerator()
        fun value(tag: Int, length: Int) = nfc.generateTagValue(TagAndLength(tag, length))
        assertArrayEquals(byteArrayOf(0x00, 0x02, 0x50), value(NfcTags.terminalCountryCode(), 3))
        assertArrayEquals(byteArrayOf(0x09, 0x78), value(NfcTags.transactionCurrencyCode(), 2))
        assertArrayEquals(byteArrayOf(0xE0.toByte(), 0xA0.toByte()), value(NfcTags.terminalCapabilities(), 2))
        // A value shorter than the requested length comes back followed by zeros, e.g. terminal
        // type at 3 bytes is 0x22, 0, 0.
        assertArrayEquals(byteArrayOf(0x22, 0, 0), value(NfcTags.terminalType(), 3))
        assertArrayEquals(byteArrayOf(0x24, 0, 0, 0), value(NfcTags.terminalTransactionQualifiers(), 4))
        // A tag with no defined value yields zeros of the requested length, here 2 bytes for
        // 0xDF01.
        assertArrayEquals(ByteArray(2), value(0xDF01, 2))
        // Only the length of the unpredictable number is asserted.
        assertEquals(8, value(NfcTags.unpredictableNumber(), 8).size)
    }

    @Test
    fun jsonTextIsIndentedPerLevelOrCompact() {
        val json = JSONObject("""{"a":[1,{"b":"x"}],"c":{}}""")
        // Without an argument the text is compact; with 1, each nesting level adds one space of
        // indent, and an empty object stays as {}.
        assertEquals("{\"a\":[1,{\"b\":\"x\"}],\"c\":{}}", json.toPrettyString())
        assertEquals("{\n \"a\": [\n  1,\n  {\n   \"b\": \"x\"\n  }\n ],\n \"c\": {}\n}", json.toPrettyString(1))
        // Elements not of the requested type, here the string and the null, are left out of the
        // result.
        assertEquals(listOf(1, 3), JSONArray("""[1,"2",3,null]""").toList<Int>())
    }

    @Test
    fun histogramsAreColdByTheCheckerElseCoolOnlyOnTheirFirstReport() {
        var coldStart = true
        // The checker answers true only on its first call, so at most the first report can be
        // Cold.
        val classifier = HistogramTemperatureClassifier { ColdHistogramChecker { coldStart.also { coldStart = false } } }
        // Trace: the first Start is Cold from the checker; the second Start was already reported,
        // so Warm; the first Render is new, so Cool; the second Render is Warm.
        assertEquals(listOf("Cold", "Warm", "Cool", "Warm"), listOf("Start", "Start", "Render", "Render").map(classifier::classify))
    }

    @Test
    fun chatTrafficIsLoggedWithBodiesExceptMediaFilesAndReports() {
        val lines = mutableListOf<String>()
        // The two hosts given to the provider are the API host and the media host.
        val interceptor = HttpLogLevelInterceptor(HostEnvironmentProvider("api.chat", "media.chat")) { lines.add(it) }
        fun logged(method: String, url: String, tag: Any? = null): String {
            lines.clear()
            val request = Request.Builder().url(url).tag(tag).method(method, if (method == "POST") "x".toRequestBody() else null).build()
            interceptor.intercept(object : HttpInterceptor.Chain {
                override fun request() = HttpRequest(request)
                override fun proceed(request: HttpRequest) = HttpResponse(Response.Builder().request(request.request)
                    .protocol(Protocol.HTTP_1_1).code(200).message("OK").body("pong".toResponseBody()).build())
            })
            // Sorts the output into no lines, lines containing the response body pong, or lines
            // without it, meaning headers only.
            return if (lines.isEmpty()) "none" else if ("pong" in lines) "body" else "headers"
        }
        // API host GETs log bodies and the media host logs headers; media_upload as the first path
        // segment gives headers but later in the path gives bodies; report anywhere in the path
        // logs nothing, even on another host; file and disk-file tags drop to headers.
        assertEquals(listOf("body", "headers", "headers", "body", "none", "none", "headers", "headers"), listOf(
            logged("GET", "https://api.chat/v1/history"), logged("GET", "https://media.chat/v1/history"),
            logged("POST", "https://api.chat/media_upload/1"), logged("POST", "https://api.chat/v1/media_upload"),
            logged("POST", "https://api.chat/v1/report"), logged("POST", "https://other.host/a/report/b"),
            logged("GET", "https://api.chat/file", HttpRequestTag.FileRequest), logged("GET", "https://api.chat/d", HttpRequestTag.YaDiskFileRequest)))
    }

    @Test
    fun apiCallsGoToTheApiHost() {
        val hosts = HostsUrlProvider().apply { setHosts(HostsParams(apiHost = "api.example", imagesHost = "img.example")) }
        // The API URL is built from apiHost alone; imagesHost plays no part.
        assertEquals(UrlValue("api.example"), hosts.getApiUrl())
    }

    @Test
    fun onlyCharactersPastAsciiCountAsNonAscii() {
        // Digits, spaces and punctuation stay within ASCII, so only the Cyrillic text counts.
        assertEquals(listOf(false, true), listOf("Order 42, gate B", "Заказ 42").map(::containsNonAscii))
    }

    @Test
    fun anIndexedListReadsItsElementsAndRemovesNone() {
        // The subclass supplies only count and getElement, and reading the list goes through those
        // two.
        val list = object : IndexedList<Char>() {
            override fun count() = 2
            override fun getElement(index: Int) = "ab"[index]
        }
        assertEquals(listOf('a', 'b'), list.toList())
        // Removal is not supported and throws UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { list.removeAt(0) }
    }
}
