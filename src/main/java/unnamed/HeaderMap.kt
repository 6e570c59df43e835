/*
 * Collects string headers, where a later put for the same key replaces the earlier value.
 */
package unnamed

public class HeaderMap : KeyValueStore {
    private val headers: MutableMap<String, String> = mutableMapOf()
    private val headersView = headers

    override fun put(key: String, value: String) {
        headers[key] = value
    }

    /**
     * toMap returns a copy, so later puts do not change a map already handed out.
     */
    override fun get(): Map<String, String> = headersView.toMap()
}
