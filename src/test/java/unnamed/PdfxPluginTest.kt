/*
 * Drives the pdfx plugin's pigeon channel from the Dart side of a cached Flutter engine. Each call
 * sends one message tagged with its custom type. The reply map holds either "result", itself a
 * tagged value whose fields are a map, or "error", a map carrying a code. The ids chain through
 * the test in order: openDocumentData yields the document id for getPage, and the page id feeds
 * renderPage and closePage.
 */
package unnamed

import io.flutter.driver.DartSide
import io.flutter.driver.DartSide.Tagged
import io.flutter.embedding.engine.FlutterEngineCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfxPluginTest {
    /**
     * The engine must already be cached under this id, otherwise !! throws before any test runs.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /** Each message goes as its custom type (the pdfx Dart side's codec). */
    private fun pdfx(method: String, message: Map<String, Any?>) =
        dart.send("dev.flutter.pigeon.PdfxApi.$method", listOf(Tagged(TYPES.getValue(method), message))).value as Map<*, *>

    /** The reply's result, of the custom type [type]: the map of its fields. */
    private fun result(type: Int, method: String, message: Map<String, Any?>) =
        (pdfx(method, message)["result"] as Tagged).also { assertEquals(type, it.type) }.value as Map<*, *>

    @Test
    fun opensADocumentAndRendersItsPages() {
        // The file is a minimal two-page PDF. Page 4 overrides the inherited 595×842 MediaBox with
        // 842×595, so the second page is landscape.
        val pdf = """%PDF-1.4
            |1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj
            |2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842]>> endobj
            |3 0 obj <</Type /Page /Parent 2 0 R>> endobj
            |4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 842 595]>> endobj
            |trailer <</Root 1 0 R>>
            |%%EOF""".trimMargin().toByteArray()
        // The reply's custom type is checked against 133, not against the request's 131.
        val document = result(133, "openDocumentData", mapOf("data" to pdf))
        assertEquals(2, document["pagesCount"])
        // pageNumber 2 returns the landscape page, so page numbers here start at 1.
        val page = result(129, "getPage", mapOf("documentId" to document["id"], "pageNumber" to 2))
        assertEquals(listOf(842.0, 595.0), listOf(page["width"], page["height"]))
        // The requested size of 421×298 is about half of 842×595.
        val image = result(136, "renderPage", mapOf("pageId" to page["id"], "width" to 421, "height" to 298, "format" to 1))
        // The rendered image is written to a file whose path comes back in the result.
        assertTrue(File(image["path"] as String).length() > 0)
        assertEquals(mapOf("result" to null), pdfx("closePage", mapOf("id" to page["id"])))
        // After closePage, the page id is no longer known, so rendering it fails with this code.
        assertEquals("RepositoryItemNotFoundException", (pdfx("renderPage", mapOf("pageId" to page["id"], "width" to 1, "height" to 1))["error"] as Map<*, *>)["code"])
        assertEquals(mapOf("result" to null), pdfx("closeDocument", mapOf("id" to document["id"])))
        // Bytes that are not a PDF are rejected with an IOException code.
        assertEquals("IOException", (pdfx("openDocumentData", mapOf("data" to "plain text".toByteArray()))["error"] as Map<*, *>)["code"])
    }

    private companion object {
        /**
         * Maps each method to the custom type of its request message; closePage and closeDocument
         * share 130.
         */
        val TYPES = mapOf("openDocumentData" to 131, "getPage" to 128, "renderPage" to 135, "closePage" to 130, "closeDocument" to 130)
    }
}
