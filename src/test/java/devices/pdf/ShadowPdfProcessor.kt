/*
 * Stand-in for the device's PDF engine (pdfium behind android.graphics.pdf.PdfProcessor, native
 * code that Robolectric does not run): reads the file's page objects and their MediaBox (points,
 * inherited from the page tree, else Letter); rendering leaves the bitmap as given (nothing drawn).
 * A file without the %PDF- header is refused as Android refuses it.
 */
package devices.pdf

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.LoadParams
import android.graphics.pdf.RenderParams
import android.os.ParcelFileDescriptor
import java.io.FileInputStream
import java.io.IOException
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "android.graphics.pdf.PdfProcessor", isInAndroidSdk = false)
class ShadowPdfProcessor {
    private var sizes = listOf<Pair<Int, Int>>()

    @Implementation
    fun create(input: ParcelFileDescriptor, params: LoadParams?) {
        val text = String(FileInputStream(input.fileDescriptor).readBytes(), Charsets.ISO_8859_1)
        if (!text.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
        val objects = Regex("""obj(.*?)endobj""", RegexOption.DOT_MATCHES_ALL).findAll(text).map { it.groupValues[1] }
        fun box(obj: String) = Regex("""/MediaBox\s*\[\s*([\d.]+)\s+([\d.]+)\s+([\d.]+)\s+([\d.]+)\s*]""").find(obj)
            ?.groupValues?.drop(1)?.map { it.toFloat() }?.let { (x0, y0, x1, y1) -> (x1 - x0).toInt() to (y1 - y0).toInt() }
        val inherited = objects.firstOrNull { Regex("""/Type\s*/Pages\b""").containsMatchIn(it) }?.let(::box) ?: (612 to 792)
        sizes = objects.filter { Regex("""/Type\s*/Page\b""").containsMatchIn(it) }.map { box(it) ?: inherited }.toList()
    }

    @Implementation fun getNumPages() = sizes.size
    @Implementation fun getPageWidth(page: Int) = sizes[page].first
    @Implementation fun getPageHeight(page: Int) = sizes[page].second
    @Implementation fun retainPage(page: Int) {}
    @Implementation fun releasePage(page: Int) {}
    @Implementation fun ensurePdfDestroyed() {}

    @Implementation
    fun renderPage(page: Int, bitmap: Bitmap, clip: Rect?, transform: Matrix?, params: RenderParams?, forPrinting: Boolean) {}
}
