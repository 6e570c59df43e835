/*
 * One entry of an open-chat request's callback_icons array, kept as the JSON text Dart sent
 * (nothing reads its fields).
 */
package ru.yandex.pro.ya_messenger_platform.logic.models

import java.io.Serializable
import org.json.JSONObject

data class CallbackIcon(val value: String) : Serializable {
    constructor(json: JSONObject) : this(json.toString())
}
