/*
 * The support_meta_info_v2 object of an open-chat request, kept as the JSON text Dart sent; the
 * chat view prefers it to SupportMetaInfo.
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import java.io.Serializable
import org.json.JSONObject

data class SupportMetaInfoV2(val value: String) : Serializable {
    constructor(json: JSONObject) : this(json.toString())
}
