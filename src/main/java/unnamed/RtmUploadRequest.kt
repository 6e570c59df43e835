/*
 * Upload request producing RTMUploadResult; execute defers to the base class and may throw
 * IOException.
 */
package unnamed

import com.yandex.browser.rtm.RTMUploadResult

import java.io.IOException

class RtmUploadRequest(url: String, payload: String, network: ClientConfig, threadStatsTagDelegate: ThreadStatsTagDelegate) :
    UploadRequest(url, payload, network) {
    @Throws(IOException::class)
    override fun execute(): RTMUploadResult {
        return super.execute()
    }

    /**
     * A Throwable stored as the response result becomes a result through
     * RtmUploadResults.fromThrowable; any other response goes to the base parser.
     */
    override fun parseResponse(response: UploadResponse): RTMUploadResult =
        if (response.result() != null && response.result() is Throwable) {
            RtmUploadResults.fromThrowable(response.result() as Throwable)
        } else {
            super.parseResponse(response)
        }
}
