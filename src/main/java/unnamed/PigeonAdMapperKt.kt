/*
 * Maps an ad model to a pigeon ad, choosing between two format strings.
 */
package unnamed

import com.yandex.mob.api.model.ApiRequest
import ru.yandex.yx_mob.pigeon.Endpoint

internal fun ApiRequest.toPigeonAd(): Endpoint {
    val format = this.proxyInfo.text()
    // For example, a() true with format "x" gives offload "x"; a blank format falls back to
    // b().b().
    val isOffload = (this.useDirectNetwork && !format.isNullOrBlank())
    val format2 = if (isOffload) format!! else {
        this.proxyInfo.primaryValue
    }
    return Endpoint(
        this.proxyInfo.id,
        format2,
        this.proxyInfo.secondaryValue,
        this.proxyInfo.identifier ?: this.proxyInfo.fallbackIdentifier,
        isOffload
    )
}
