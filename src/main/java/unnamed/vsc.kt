// The upload progress of one request: b(bytes) adds the bytes written for it.
package unnamed

import android.os.Handler
import com.facebook.GraphRequest

class vsc(private val callbackHandler: Handler?, val request: GraphRequest) {
    var progress = 0L
        private set

    fun b(bytes: Long) {
        progress += bytes
    }
}
