/*
 * Holds text with an optional url and a cacheResult flag that plays no part in equality or
 * hashing.
 */
package unnamed

public class CachedText(val text: String, val cacheResult: Boolean, val url: String? = null) {
    val hasContent: Boolean
        get() = text.isNotEmpty() || url?.isNotEmpty() == true

    override fun equals(other: Any?): Boolean {
        if (other is CachedText) {
            // With a url, only the urls are compared, so CachedText("a", true, "u") equals
            // CachedText("b", false, "u").
            return (if (url != null || other.url != null) url == other.url else text == other.text)
        }
        return false
    }

    override fun hashCode(): Int {
        return (url ?: text).hashCode()
    }
}
