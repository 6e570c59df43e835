/*
 * The click uploader's settings, as its builder collects them.
 */
package unnamed

import okhttp3.OkHttpClient

class ClckConfig {
    class ClckConfigBuilder {
        var settings: Map<String, String>? = null
        var clickUrl: String? = null
        var extras: Map<String, String>? = null
        var httpClient: OkHttpClient? = null
        var sessionManager: SessionHooks.Delegate? = null
        var uploadReporter: UploadReporter.Delegate? = null
    }
}
