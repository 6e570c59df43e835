// The network an upload request goes through: send posts the payload to the URL and gives the response.
package unnamed

import java.io.IOException

interface ClientConfig {
    @Throws(IOException::class)
    fun send(url: String, payload: String): UploadResponse
}
