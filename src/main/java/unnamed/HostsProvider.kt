/*
 * Gives the service URLs, each null when its host is unknown.
 */
package unnamed

interface HostsProvider {
    fun getLandingUrl(): UrlValue?
    fun getApiUrl(): UrlValue?
    fun getSdkUrl(): UrlValue?
    fun getStatUrl(): UrlValue?
    fun getAssetsUrl(): UrlValue?
    fun getCdnUrl(): UrlValue?
}
