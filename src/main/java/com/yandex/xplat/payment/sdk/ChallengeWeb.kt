/*
 * Decodes a web challenge from a JSON map: the method is passed to Challenge, and web_url is its
 * only field of its own.
 */
package com.yandex.xplat.payment.sdk

import com.yandex.xplat.common.JsonItem
import com.yandex.xplat.common.decodeJsonItem
import unnamed.Challenge
import com.yandex.xplat.common.Result

open class ChallengeWeb(
    method: String,
    val web_url: String,
) : Challenge(method) {

    companion object {

        fun fromJsonItem(item: JsonItem): Result<ChallengeWeb> =
            item.decodeJsonItem {
                // Both keys are read with getString, with no optional reads.
                val obj = it.castAsMap()
                ChallengeWeb(
                    method = obj.getString("method"),
                    web_url = obj.getString("web_url"),
                )
            }
    }
}
