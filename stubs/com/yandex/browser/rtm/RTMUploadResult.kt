// Stand-in for the RTM metrics library (the maker's library, served by no registry): an upload's
// HTTP status, or the error that stopped it; the named results are the library's constants.
package com.yandex.browser.rtm

class RTMUploadResult(val status: Int, val error: Throwable? = null) {
    override fun equals(other: Any?) = other is RTMUploadResult && other.status == status && other.error == error
    override fun hashCode() = status
    override fun toString() = names[status] ?: if (error == null) "RTMUploadResult($status)" else "RTMUploadResult($status, $error)"

    companion object {
        @JvmField val SUCCESS = RTMUploadResult(200)
        @JvmField val HTTP_ERROR = RTMUploadResult(400)
        @JvmField val NETWORK_ERROR = RTMUploadResult(-2)
        @JvmField val UNEXPECTED_ERROR = RTMUploadResult(-3)
        private val names = mapOf(200 to "SUCCESS", 400 to "HTTP_ERROR", -2 to "NETWORK_ERROR", -3 to "UNEXPECTED_ERROR")
    }
}
