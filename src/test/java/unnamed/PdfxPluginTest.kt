package unnamed

import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PdfxPluginTest {
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    private fun pdfx(method: String, message: Map<String, Any?>) =
        dart.send("dev.flutter.pigeon.PdfxApi.$method", message).value as Map<*, *>

    @Test
    fun opensADocumentAndRendersItsPages() {
        val pdf = """%PDF-1.4
            |1 0 obj <</Type /Catalog /Pages 2 0 R>> endobj
            |2 0 obj <</Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842]>> endobj
            |3 0 obj <</Type /Page /Parent 2 0 R>> endobj
            |4 0 obj <</Type /Page /Parent 2 0 R /MediaBox [0 0 842 595]>> endobj
            |trailer <</Root 1 0 R>>
            |%%EOF""".trimMargin().toByteArray()
        val document = pdfx("openDocumentData", mapOf("data" to pdf))["result"] as Map<*, *>
        assertEquals(2, document["pagesCount"])
        val page = pdfx("getPage", mapOf("documentId" to document["id"], "pageNumber" to 2))["result"] as Map<*, *>
        assertEquals(listOf(842, 595), listOf(page["width"], page["height"]))
        val image = pdfx("renderPage", mapOf("pageId" to page["id"], "width" to 421, "height" to 298, "format" to 1))["result"] as Map<*, *>
        assertTrue(File(image["path"] as String).length() > 0)
        assertEquals(mapOf("result" to null), pdfx("closePage", mapOf("id" to page["id"])))
        assertEquals("RepositoryItemNotFoundException", (pdfx("renderPage", mapOf("pageId" to page["id"], "width" to 1, "height" to 1))["error"] as Map<*, *>)["code"])
        assertEquals(mapOf("result" to null), pdfx("closeDocument", mapOf("id" to document["id"])))
        assertEquals("IOException", (pdfx("openDocumentData", mapOf("data" to "plain text".toByteArray()))["error"] as Map<*, *>)["code"])
    }
}
