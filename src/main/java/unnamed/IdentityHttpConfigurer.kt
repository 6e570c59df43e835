/*
 * Returns the given HTTP client builder unchanged, leaving all of its settings as they were.
 */
package unnamed

import okhttp3.OkHttpClient

class IdentityHttpConfigurer : HttpClientConfigurer {
    override fun configure(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return httpBuilder
    }
}
