// A payment request about one purchase: its token and the JSON parameters it sends.
package unnamed

import com.yandex.xplat.common.JsonParams

internal abstract class PurchaseRequest(val purchaseToken: String) {
    abstract fun buildParams(): JsonParams
}
