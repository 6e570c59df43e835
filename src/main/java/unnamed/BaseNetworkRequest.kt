/*
 * A request to a backend: its path, method, encoding and headers (none by default).
 */
package unnamed

import com.yandex.xplat.common.NetworkMethod
import com.yandex.xplat.common.h

abstract class BaseNetworkRequest {
    abstract fun path(): String
    abstract fun method(): NetworkMethod
    abstract fun encoding(): RequestEncoding
    open fun headers(): h = h()
}
