/*
 * One open page of a PDF document.
 */
package unnamed

import android.graphics.pdf.PdfRenderer

class PdfPageItem(
    val id: String,
    val documentId: String,
    val pageRenderer: PdfRenderer.Page,
) : AutoCloseable {
    override fun close() = pageRenderer.close()
}
