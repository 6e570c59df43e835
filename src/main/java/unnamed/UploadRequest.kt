/*
 * Sends one payload to a URL through the client config and maps the response to an upload result.
 */
package unnamed

import com.yandex.browser.rtm.RTMUploadResult
import java.io.IOException

open class UploadRequest(private val url: String, private val payload: String, private val network: ClientConfig) {

    @Throws(IOException::class)
    open fun execute(): RTMUploadResult {
        return parseResponse(network.send(url, payload))
    }

    /**
     * Only the status is kept, and subclasses can override this to read more. IOException from
     * send propagates out of execute.
     */
    protected open fun parseResponse(response: UploadResponse): RTMUploadResult {
        return RTMUploadResult(response.getStatus())
    }
}
