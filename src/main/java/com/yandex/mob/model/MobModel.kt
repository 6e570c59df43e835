/*
 * The mob module's small models: its cron jobs, the notifications that the backend serves and
 * the remote (push) commands.
 */
package com.yandex.mob.model

import com.yandex.mob.api.model.ProxyInfo
import org.json.JSONArray
import org.json.JSONObject
import unnamed.JsonParser

enum class MobCronJobType { Config, AvailabilityReport, AvailabilityReportAll, Notifications, DetailReport }

/**
 * A notification's type string is matched to these names exactly.
 */
enum class MobNotificationType { UpdateConfig, AvailabilityReport, DetailedReport }

/**
 * type is null when the JSON type string matches no MobNotificationType name.
 */
data class Notification2(val id: String, val type: MobNotificationType?)

data class NotificationsData(val notifications: List<Notification2>?) {
    companion object {
        /**
         * A missing notifications array gives an empty list, never null. An item without an id
         * throws JSONException.
         */
        fun fromJson(json: JSONObject): NotificationsData {
            val list = json.optJSONArray("notifications") ?: JSONArray()
            return NotificationsData((0 until list.length()).map { i ->
                val item = list.getJSONObject(i)
                Notification2(item.getString("id"), MobNotificationType.values().firstOrNull { it.name == item.optString("type") })
            })
        }
    }
}

enum class MobRemoteNotificationCommand { AddToConfig }

/** The "x-mob" value of a push: {"command": "AddToConfig", "proxies": [proxy, ...]}. */
data class MobRemoteNotificationPayload(val command: MobRemoteNotificationCommand?, val proxies: List<ProxyInfo>?) {
    companion object {
        /**
         * An unknown or missing command gives null, and a missing proxies array gives null. Each
         * proxy goes through ProxyInfo.fromJson, which throws when name, id or host is absent.
         */
        fun serializer() = JsonParser { json ->
            MobRemoteNotificationPayload(
                command = MobRemoteNotificationCommand.values().firstOrNull { it.name == json.optString("command") },
                proxies = json.optJSONArray("proxies")?.let { list -> (0 until list.length()).map { ProxyInfo.fromJson(list.getJSONObject(it)) } },
            )
        }
    }
}
