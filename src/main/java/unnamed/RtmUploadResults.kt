// Upload results that no server gave: a failure to send is status -1 with its error.
package unnamed

import com.yandex.browser.rtm.RTMUploadResult

object RtmUploadResults {
    const val STATUS_NOT_SENT = -1

    fun fromThrowable(error: Throwable) = RTMUploadResult(STATUS_NOT_SENT, error)
}
