/*
 * Returns the given HTTP client builder unchanged, leaving all of its settings as they were.
 */
package unnamed

class IdentityHttpConfigurer : HttpClientConfigurer {
    override fun configure(httpBuilder: HttpClient.Builder): HttpClient.Builder {
        return httpBuilder
    }
}
