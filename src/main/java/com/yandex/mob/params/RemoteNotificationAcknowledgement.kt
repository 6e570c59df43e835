/*
 * The acknowledgement of a mob push that the backend is sent: its id, when it came (UTC) and how
 * it was shown.
 */
package com.yandex.mob.params

import org.json.JSONObject

enum class MobRemoteNotificationStatus { Silent }

data class RemoteNotificationAcknowledgement(
    val id: String,
    val receivedDate: String,
    val status: MobRemoteNotificationStatus,
) {
    fun toJson(): JSONObject = JSONObject().put("id", id).put("receivedDate", receivedDate).put("status", status.name)
}
