// The upload progress of one request: addProgress(bytes) adds the bytes written for it.
package unnamed

import android.os.Handler
import com.facebook.GraphRequest

class RequestProgress(private val callbackHandler: Handler?, val request: GraphRequest) {
    var progress = 0L
        private set

    fun addProgress(bytes: Long) {
        progress += bytes
    }
}
