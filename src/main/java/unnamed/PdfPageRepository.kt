/*
 * Stores PDF pages under generated ids: createPage wraps a renderer page and registers it, and
 * close releases that page before the base repository drops the entry.
 */
package unnamed

import android.annotation.TargetApi
import android.graphics.pdf.PdfRenderer
import io.scer.pdfx.resources.RepositoryItemNotFoundException
import java.io.IOException

@TargetApi(21)
class PdfPageRepository : ItemRepository<PdfPageItem>() {

    @Throws(RepositoryItemNotFoundException::class, IOException::class)
    override fun close(id: String) {
        get(id).close()
        // Runs only after get succeeds and the page closes, so an unknown id removes nothing.
        super.close(id)
    }

    fun createPage(
        documentId: String,
        pageRenderer: PdfRenderer.Page,
    ): PdfPageItem {
        val id = IdGenerator.newId()
        return PdfPageItem(
            id = id,
            documentId = documentId,
            pageRenderer = pageRenderer,
        ).also { page -> set(id, page) }
    }
}
