// Stand-in for the pdfx Flutter plugin's Android half (io.scer.pdfx, not on Maven Central): the host
// side of its Pigeon API. Documents open and pages render through Android's PdfRenderer; rendered
// pages are written as image files in the cache directory.
package io.scer.pdfx

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import io.flutter.embedding.engine.plugins.FlutterPlugin
import java.io.File
import unnamed.PdfApiHelper
import unnamed.PdfPageRepository

class Messages(
    private val binding: FlutterPlugin.FlutterPluginBinding,
    private val documents: PdfApiHelper,
    private val pages: PdfPageRepository,
) {
    private val cacheDir get() = binding.applicationContext.cacheDir

    fun openDocumentFile(path: String) = opened(documents.open(File(path)))

    fun openDocumentData(data: ByteArray) =
        opened(documents.open(File.createTempFile("pdfx", ".pdf", cacheDir).apply { writeBytes(data) }))

    fun openDocumentAsset(path: String): Map<String, Any> {
        val file = File(cacheDir, File(path).name)
        binding.applicationContext.assets.open(binding.flutterAssets.getAssetFilePathByName(path)).use { input ->
            file.outputStream().use { input.copyTo(it) }
        }
        return opened(documents.open(file))
    }

    private fun opened(id: String) = mapOf("id" to id, "pagesCount" to documents.get(id).pageCount)

    fun closeDocument(id: String) = documents.close(id)

    /** Pages count from 1, as Dart numbers them; the size goes out as doubles (GetPageReply). */
    fun getPage(documentId: String, pageNumber: Int): Map<String, Any> {
        val page = pages.createPage(documentId, documents.get(documentId).openPage(pageNumber - 1))
        return mapOf("id" to page.id, "width" to page.pageRenderer.width.toDouble(), "height" to page.pageRenderer.height.toDouble())
    }

    /** format: 0 JPEG, 1 PNG, 2 WEBP; backgroundColor as "#RRGGBB". */
    fun renderPage(pageId: String, width: Int, height: Int, format: Int, backgroundColor: String): Map<String, Any> {
        val page = pages.get(pageId)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.parseColor(backgroundColor))
        page.pageRenderer.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        val (compress, extension) = when (format) {
            0 -> Bitmap.CompressFormat.JPEG to "jpg"
            2 -> Bitmap.CompressFormat.WEBP to "webp"
            else -> Bitmap.CompressFormat.PNG to "png"
        }
        val file = File(cacheDir, "pdfx-$pageId.$extension")
        file.outputStream().use { bitmap.compress(compress, 100, it) }
        return mapOf("width" to width, "height" to height, "path" to file.path)
    }

    fun closePage(id: String) = pages.close(id)
}
