/*
 * Adjusts an OkHttp client builder before the client is built.
 */
package unnamed

import okhttp3.OkHttpClient

interface HttpClientConfigurer {
    fun configure(httpBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
