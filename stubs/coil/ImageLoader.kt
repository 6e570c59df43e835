// Stand-in for Coil's ImageLoader (io.coil-kt, served only as an AAR): a loader built for a context.
package coil

import android.content.Context

class ImageLoader private constructor(val context: Context) {
    class Builder(context: Context) {
        private val context = context.applicationContext ?: context

        fun build() = ImageLoader(context)
    }
}
