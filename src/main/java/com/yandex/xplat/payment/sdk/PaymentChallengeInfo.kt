/*
 * The challenge a payment's check response asks for ("challenge_info"), by its method.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import com.yandex.xplat.common.Result

class PaymentChallengeInfo(val method: String) {
    companion object {
        fun fromJsonItem(item: JsonItem): Result<PaymentChallengeInfo> =
            item.decodeJsonItem { PaymentChallengeInfo(it.castAsMap().getString("method")) }
    }
}
