/*
 * Decodes the result of a binding-payment check. The same JSON item is parsed twice, first by
 * DiehardStatus3dsResponse.fromJsonItem for the shared status fields and then as a map for the
 * binding-specific keys. Both are merged into one object.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import com.yandex.xplat.common.Result

open class CheckBindingPaymentResponse(
    status: String,
    statusCode: String?,
    statusDescription: String?,
    val paymentMethodId: String,
    val rrn: String?,
    val redirectUrl: String?,
    status3ds: String?,
    val memberId: String?,
    val bindingResult: String?,
    val sbpUrl: String?,
    val qrcId: String?,
) : DiehardStatus3dsResponse(status, statusCode, statusDescription, status3ds) {

    companion object {
        fun fromJsonItem(item: JsonItem): Result<CheckBindingPaymentResponse> =
            item.decodeJsonItem {
                // getValue unwraps the parent decode so that its status, code, description and
                // status3ds can be copied across.
                val response = DiehardStatus3dsResponse.fromJsonItem(it).getValue()
                val obj = it.castAsMap()
                CheckBindingPaymentResponse(
                    status = response.status,
                    statusCode = response.statusCode,
                    statusDescription = response.statusDescription,
                    paymentMethodId = obj.getString("payment_method_full"),
                    redirectUrl = obj.tryGetString("redirect_3ds_url"),
                    rrn = obj.tryGetString("rrn"),
                    memberId = obj.tryGetString("member_id"),
                    bindingResult = obj.tryGetString("binding_result"),
                    sbpUrl = obj.tryGetString("processing_payment_form_url"),
                    qrcId = obj.tryGetString("qrc_id"),
                    status3ds = response.status3ds,
                )
            }
    }
}
