/*
 * Builds an SMS challenge from a JSON map inside decodeJsonItem, so the caller gets a Result.
 * Required keys are read with getString, while the masked phone and the resend time use
 * tryGetString and may be null.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import unnamed.Challenge
import com.yandex.xplat.common.Result

open class ChallengeSms(
    method: String,
    val verificationId: String,
    val maskedPhoneForSms: String?,
    val denyResendUntil: String?,
    private val bindingId: String,
) : Challenge(method) {

    companion object {

        fun fromJsonItem(item: JsonItem): Result<ChallengeSms> =
            item.decodeJsonItem {
                val obj = it.castAsMap()
                // The method is passed up to Challenge, and binding_id is kept private.
                ChallengeSms(
                    method = obj.getString("method"),
                    verificationId = obj.getString("verification_id"),
                    maskedPhoneForSms = obj.tryGetString("masked_phone_for_sms"),
                    denyResendUntil = obj.tryGetString("deny_resend_until"),
                    bindingId = obj.getString("binding_id"),
                )
            }
    }

}
