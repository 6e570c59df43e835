// A decoded image kept in memory: the bitmap, its bytes if known, its address and source.
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import com.yandex.div.core.images.BitmapSource

class MemoryImage(val bitmap: Bitmap, val bytes: ByteArray?, val imageUrl: Uri, val from: BitmapSource)
