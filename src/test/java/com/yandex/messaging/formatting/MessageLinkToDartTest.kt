/*
 * Runs the message formatting pipeline against the Flutter engine cached under a fixed id. A
 * DartSide helper records the calls arriving on the "ya_messenger_platform" channel, the SDK is
 * initialised with an "init" call carrying host info, and the SDK config's deep link opener is
 * wired into MessengerUriHandler. Two texts are formatted, one with markdown off and one with it
 * on, and each has exactly one clickable span. Clicking both must deliver two
 * sendHandleExternalUri calls whose URIs arrive in click order.
 */
package com.yandex.messaging.formatting

import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import com.yandex.messaging.sdk.SdkComponentHolder
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.BoolFeature
import unnamed.FormattingControllerImpl
import unnamed.MarkdownSpanFactory2
import unnamed.MessengerUriHandler

/** A URL in a chat message becomes a link; tapping it sends the URI to Dart through the SDK's host. */
@RunWith(RobolectricTestRunner::class)
class MessageLinkToDartTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The !! fails the test at construction if no engine is cached under that id.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    @Test
    fun aTappedUrlReachesDartAsAnExternalUriWithOrWithoutMarkdown() {
        val toDart = mutableListOf<Pair<String, Any?>>()
        // The handler may run off the test thread, so the list is guarded by its own monitor;
        // returning null answers each call with no result.
        dart.handle("ya_messenger_platform") { synchronized(toDart) { toDart += it.method to it.arguments }; null }
        dart.call("ya_messenger_platform", "init", mapOf("hostInfo" to mapOf("hostName" to "yxpro", "environment" to "production")))
        val opener = SdkComponentHolder.configProvider!!.createConfig().deepLinkOpener
        // The feature lambda reads markdown at each create(), so flipping it between the two calls
        // switches markdown on for the second text only.
        var markdown = false
        val factory = MarkdownSpanFactory2(DefaultSpanCreator(MessengerUriHandler(opener)), { BoolFeature(markdown) }, FormattingControllerImpl())

        // The chat-id-like "0/0/42" must not become a link; single() below requires exactly one
        // clickable span, the URL.
        val plain = factory.create().format("**see** https://ya.ru/a and 0/0/42") as Spanned
        markdown = true
        val styled = factory.create().format("**see** https://ya.ru/b") as Spanned
        for (text in listOf(plain, styled)) text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(View(app))
        // Waits up to 2000 ms for both calls to arrive, since delivery to Dart is not synchronous
        // with onClick.
        DartSide.await(2000) { synchronized(toDart) { toDart.count { it.first == "sendHandleExternalUri" } == 2 } }

        assertEquals("**see** https://ya.ru/a and 0/0/42", plain.toString())
        val link = plain.getSpans(0, plain.length, ClickableSpan::class.java)[0]
        assertEquals("https://ya.ru/a", plain.substring(plain.getSpanStart(link), plain.getSpanEnd(link)))
        // With markdown on, the ** markers are removed from the text and one StyleSpan covers
        // "see", characters 0 to 3.
        assertEquals("see https://ya.ru/b", styled.toString())
        assertEquals(1, styled.getSpans(0, 3, StyleSpan::class.java).size)
        assertEquals(listOf(mapOf("uri" to "https://ya.ru/a"), mapOf("uri" to "https://ya.ru/b")),
            toDart.filter { it.first == "sendHandleExternalUri" }.map { it.second })
    }
}
