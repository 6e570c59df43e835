/*
 * Builds a Coil ImageLoader with default settings for the given context.
 */
package unnamed

import android.content.Context
import coil.ImageLoader

internal object ImageLoaders {
    @JvmStatic
    fun create(context: Context): ImageLoader {
        return ImageLoader.Builder(context).build()
    }
}
