/*
 * Source of extra request headers that the app adds to the mob SDK's requests.
 */
package unnamed

interface ExternalHeadersProvider {
    fun headers(): Map<String, String> = emptyMap()
}
