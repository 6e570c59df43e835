/*
 * The upload result for a failure: I/O errors are network errors, anything else unexpected.
 */
package unnamed

import com.yandex.browser.rtm.RTMUploadResult
import java.io.IOException

object UploadErrorMapper {
    fun toResult(e: Throwable): RTMUploadResult =
        if (e is IOException) RTMUploadResult.NETWORK_ERROR else RTMUploadResult.UNEXPECTED_ERROR
}
