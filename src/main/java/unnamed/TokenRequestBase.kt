/*
 * Abstract base for requests carrying a token set: params extends the parent parameters with
 * token, service_token, purchase_token, order_tag and the integer region_id, in that order.
 */
package unnamed

import com.yandex.xplat.common.h

internal abstract class TokenRequestBase protected constructor(
    private val token: String?,
    private val serviceToken: String?,
    private val purchaseToken: String?,
    private val orderTag: String?,
    private val regionId: Int,
) : BaseParamsRequest() {

    override fun params(): h =
        super.params()
            .x("token", token)
            .x("service_token", serviceToken)
            .x("purchase_token", purchaseToken)
            .x("order_tag", orderTag)
            .u("region_id", regionId)
}
