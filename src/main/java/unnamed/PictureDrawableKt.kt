/*
 * Renders a PictureDrawable to a bitmap and wraps it, with optional source bytes and its URL, in a
 * MemoryImage tagged as a memory source.
 */
package unnamed

import android.graphics.drawable.PictureDrawable
import android.net.Uri

import androidx.core.graphics.drawable.toBitmap
import com.yandex.div.core.images.BitmapSource

fun PictureDrawable.toMemoryImage(imageUrl: Uri, bytes: ByteArray? = null): MemoryImage {
    return MemoryImage(
        this.toBitmap(),
        bytes,
        imageUrl,
        BitmapSource.MEMORY
    )
}
