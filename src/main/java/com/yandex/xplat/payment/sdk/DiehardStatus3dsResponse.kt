/*
 * The status part of a payment service's response ("status", "status_code", "status_desc",
 * "status_3ds"), which the check responses extend.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import com.yandex.xplat.common.Result

open class DiehardStatus3dsResponse(
    val status: String,
    val statusCode: String?,
    val statusDescription: String?,
    val status3ds: String?,
) {
    companion object {
        fun fromJsonItem(item: JsonItem): Result<DiehardStatus3dsResponse> =
            item.decodeJsonItem {
                val obj = it.castAsMap()
                DiehardStatus3dsResponse(
                    obj.getString("status"),
                    obj.tryGetString("status_code"),
                    obj.tryGetString("status_desc"),
                    obj.tryGetString("status_3ds"),
                )
            }
    }
}
