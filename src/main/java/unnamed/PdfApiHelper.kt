/*
 * The open PDF documents, each an Android PdfRenderer under a new id.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.io.File

class PdfApiHelper : ItemRepository<PdfRenderer>() {
    fun open(file: File): String {
        // Opened read-only; it is closed here only if PdfRenderer fails, since otherwise the
        // renderer holds it.
        val fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val renderer = try {
            PdfRenderer(fd)
        } catch (e: Exception) {
            fd.close()
            throw e
        }
        // The renderer is stored under the id before the id is returned, so get and close work
        // with it at once.
        return IdGenerator.newId().also { set(it, renderer) }
    }

    override fun close(id: String) {
        get(id).close()
        // The renderer is closed first, then super.close drops the entry.
        super.close(id)
    }
}
