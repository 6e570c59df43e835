// Stand-in for the RTM metrics library (the maker's library): an upload's HTTP status, or the error that stopped it.
package com.yandex.browser.rtm

class RTMUploadResult(val status: Int, val error: Throwable? = null) {
    override fun toString() = if (error == null) "RTMUploadResult($status)" else "RTMUploadResult($status, $error)"
}
