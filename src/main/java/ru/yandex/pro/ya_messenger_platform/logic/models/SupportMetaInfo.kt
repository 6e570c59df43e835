/*
 * The support_meta_info object of an open-chat request, kept as the JSON text Dart sent; the chat
 * view hands its text to the SDK as the support meta.
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import java.io.Serializable
import org.json.JSONObject

data class SupportMetaInfo(val value: String) : Serializable {
    constructor(json: JSONObject) : this(json.toString())
}
