/*
 * A URL, and the factory that makes one from a host or URL string.
 */
package unnamed

data class UrlValue(val url: String) {
    override fun toString() = url
}

object UrlFactory {
    fun create(value: String) = UrlValue(value)
}
