/*
 * Save options for PictureSaverHelper: the JPEG quality, or null for the default quality.
 */
package unnamed

class Builder {
    var jpegQuality: Int? = null
        private set

    fun withDefaults() = apply { jpegQuality = null }

    fun setQuality(quality: Int) = apply { jpegQuality = quality }

    fun useDefaultQuality() = apply { jpegQuality = null }
}
