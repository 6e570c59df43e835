/*
 * Purchase request whose params always set method google_pay and add the optional token, which may
 * be null.
 */
package unnamed

import com.yandex.xplat.common.JsonParams

internal open class PurchaseTokenRequest(
    purchaseToken: String,
    private val token: String?
) : PurchaseRequest(purchaseToken) {

    override fun buildParams(): JsonParams = JsonParams()
        .putString("method", "google_pay")
        .putNullableString("token", token)
}
