// A request of the payment network layer: method, path, parameters, URL extras, headers and body encoding.
package unnamed

import com.yandex.xplat.common.h

interface NetworkRequest {
    fun method(): String
    fun targetPath(): String
    fun params(): h
    fun urlExtra(): h
    fun headersExtra(): h
    fun encoding(): String
}

/** A network request that holds what it is given. */
class BaseNetworkRequest(
    private val method: String,
    private val targetPath: String,
    private val params: h,
    private val urlExtra: h,
    private val headersExtra: h,
    private val encoding: String,
) : NetworkRequest {
    override fun method() = method
    override fun targetPath() = targetPath
    override fun params() = params
    override fun urlExtra() = urlExtra
    override fun headersExtra() = headersExtra
    override fun encoding() = encoding
}
