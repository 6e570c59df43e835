// A request whose parameters subclasses add to; it starts with none.
package unnamed

import com.yandex.xplat.common.h

internal abstract class BaseParamsRequest {
    open fun params(): h = h()
}
