/*
 * Maps an ad model to a pigeon ad, choosing between two format strings.
 */
package unnamed

import com.yandex.mob.api.model.e
import ru.yandex.yx_mob.pigeon.g

internal fun e.toPigeonAd(): g {
    val format = this.b().c()
    // For example, a() true with format "x" gives offload "x"; a blank format falls back to
    // b().b().
    val isOffload = (this.a() && !format.isNullOrBlank())
    val format2 = if (isOffload) format!! else {
        this.b().b()
    }
    return g(
        this.b().h(),
        format2,
        this.b().d(),
        this.b().e() ?: this.b().f(),
        isOffload
    )
}
