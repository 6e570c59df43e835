/*
 * Decodes the result of a payment check. It combines the status fields parsed by
 * DiehardStatus3dsResponse with the 3DS redirect URL, the payment form URL, the QR id and an
 * optional nested challenge description, all read from the same JSON item.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import com.yandex.xplat.common.Result

open class CheckPaymentResponse(
    status: String,
    statusCode: String?,
    statusDescription: String?,
    val redirectURL: String?,
    val paymentFormUrl: String?,
    status3ds: String?,
    val challengeInfo: PaymentChallengeInfo?,
    val qrcId: String?,
) : DiehardStatus3dsResponse(status, statusCode, statusDescription, status3ds) {

    companion object {

        fun fromJsonItem(item: JsonItem): Result<CheckPaymentResponse> =
            item.decodeJsonItem {
                val response = DiehardStatus3dsResponse.fromJsonItem(it).getValue()
                val obj = it.castAsMap()
                // The challenge is optional at each step. If challenge_info is missing or not a
                // map, or tryGetValue yields no value, challengeInfo stays null and the rest of
                // the response is still built.
                val challengeInfo = obj.tryGet("challenge_info")?.tryCastAsMap()?.let { challengeInfo ->
                    PaymentChallengeInfo.fromJsonItem(challengeInfo).tryGetValue()
                }
                CheckPaymentResponse(
                    status = response.status,
                    statusCode = response.statusCode,
                    statusDescription = response.statusDescription,
                    redirectURL = obj.tryGetString("redirect_3ds_url"),
                    paymentFormUrl = obj.tryGetString("processing_payment_form_url"),
                    challengeInfo = challengeInfo,
                    qrcId = obj.tryGetString("qrc_id"),
                    status3ds = response.status3ds,
                )
            }
    }
}
