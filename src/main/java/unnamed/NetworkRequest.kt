// A request of the payment network layer: method, path, parameters, URL extras, headers and body encoding.
package unnamed

import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.h

interface NetworkRequest {
    fun method(): NetworkMethod
    fun targetPath(): String
    fun params(): h
    fun urlExtra(): h
    fun headersExtra(): h
    fun encoding(): RequestEncoding
}

/** How a request's parameters are sent. */
interface RequestEncoding

/** Parameters sent in the URL. */
class UrlEncoding : RequestEncoding

/**
 * A network request that holds what it is given, a GET with nothing set by default; a subclass
 * gives its own path and headers through path() and headers().
 */
open class BaseNetworkRequest(
    private val method: NetworkMethod = NetworkMethod.get,
    private val targetPath: String = "",
    private val params: h = h(),
    private val urlExtra: h = h(),
    private val headersExtra: h = h(),
    private val encoding: RequestEncoding = UrlEncoding(),
) : NetworkRequest {
    open fun path() = targetPath
    open fun headers() = headersExtra
    override fun method() = method
    override fun targetPath() = path()
    override fun params() = params
    override fun urlExtra() = urlExtra
    override fun headersExtra() = headers()
    override fun encoding() = encoding
}
