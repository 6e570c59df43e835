/*
 * The HTTP client that uploads use.
 */
package unnamed

import okhttp3.OkHttpClient

class ClientConfig(val client: OkHttpClient)
