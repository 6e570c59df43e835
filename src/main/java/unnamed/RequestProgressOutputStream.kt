/*
 * Counts the bytes written to it without storing them and assigns each write to the GraphRequest
 * last set through setCurrentRequest. progressMap keeps one progress object per request, created on that request's
 * first write, and processedBytes holds the total across all requests.
 */
package unnamed

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

class RequestProgressOutputStream(private val callbackHandler: Handler?) : OutputStream(), RequestOutputStream {
    private val progressMap: MutableMap<GraphRequest, RequestProgress> = HashMap()
    private var currentRequest: GraphRequest? = null
    var processedBytes = 0
        private set
    private var currentProgress: RequestProgress? = null

    override fun write(buffer: ByteArray) {
        addProgress(buffer.size.toLong())
    }

    /**
     * Only count is added; the buffer contents and offset are ignored.
     */
    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        addProgress(count.toLong())
    }

    override fun write(oneByte: Int) {
        addProgress(1)
    }

    override fun setCurrentRequest(request: GraphRequest?) {
        currentRequest = request
        // Switching back to a request reuses its existing entry; null stops all counting until
        // another request is set.
        currentProgress = if (request != null) {
            progressMap[request]
        } else {
            null
        }
    }

    // Counts written bytes against the current request, creating its progress entry on first use.
    fun addProgress(bytes: Long) {
        val request = currentRequest
        if (request != null) {
            // Example: set request R, then write 10 and 5 bytes; one entry is created for R and
            // processedBytes ends at 15.
            if (currentProgress == null) {
                val progress = RequestProgress(callbackHandler, request)
                currentProgress = progress
                progressMap[request] = progress
            }
            val current = currentProgress
            current?.addProgress(bytes)
            processedBytes += bytes.toInt()
        }
    }

    fun getProgressMap(): Map<GraphRequest, RequestProgress> {
        return progressMap
    }
}
