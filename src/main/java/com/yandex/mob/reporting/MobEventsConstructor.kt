/*
 * Builds the mob module's events (name and parameters) for the event reporter: every job reports
 * what it did through these.
 */
package com.yandex.mob.reporting

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobAvailabilityCheckStrategyName
import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.model.MobNotificationType
import com.yandex.mob.model.MobRemoteNotificationCommand
import unnamed.AvailabilityEvent
import unnamed.CronJobStore
import unnamed.MobConfigSource
import unnamed.MobEvent
import unnamed.TimestampProvider

/**
 * What started a job. Its name is sent as the "trigger" parameter of the config request, check
 * start, proxies selected, polling and detailed report events.
 */
enum class MobTrigger { Periodic, PendingTrigger, Notification, CountryUpdate, AddToConfig }

/**
 * Each reason's name goes into the "reasons" list of mob_notifications_trimmed.
 */
enum class MobNotificationsTrimReason { ExpirationInterval, CountLimit }

class MobEventsConstructor(
    private val configurationProvider: MobConfigSource,
    private val timeProvider: TimestampProvider,
    private val settingsProvider: CronJobStore,
) {
    /**
     * Every event carries "configId" from getHost() and "time" from the time provider. The given
     * params are added after these through Map plus, so a param named "configId" or "time" would
     * replace the shared value. Values may be null, as a missing label is in createReport.
     */
    private suspend fun event(name: String, vararg params: Pair<String, Any?>) =
        MobEvent(name, mapOf("configId" to configurationProvider.getHost(), "time" to timeProvider.currentTime()) + params)

    /**
     * Gives each proxy as "name:id", keeping the list's order. For example, a proxy named "a" with
     * id 3 gives "a:3", and an empty list gives an empty list.
     */
    private fun ids(proxies: List<ProxyInfo>) = proxies.map { "${it.name}:${it.id}" }

    suspend fun constructCountryIso(iso: String, source: String) = event("mob_country_iso", "iso" to iso, "source" to source)
    /**
     * "stored" is whatever getDeviceId() of the cron job store returns when the event is built.
     */
    suspend fun constructUpdate() = event("mob_country_updated", "stored" to settingsProvider.getDeviceId())
    suspend fun construct(selected: List<ApiRequest>) = event("mob_started", "selected" to ids(selected.map { it.proxyInfo }))
    suspend fun constructMobIdEvent() = event("mob_id_generated")
    suspend fun constructRequestEvents(trigger: MobTrigger) = event("mob_config_requested", "trigger" to trigger.name)
    /**
     * The rejected proxies are listed in the same "name:id" form as the selected ones in
     * mob_config_updated, next to the config version.
     */
    suspend fun constructProxyEvents(version: Int, proxies: List<ProxyInfo>) =
        event("mob_config_rejected", "version" to version, "proxies" to ids(proxies))
    suspend fun constructSelectedEvents(version: Int, proxies: List<ProxyInfo>) =
        event("mob_config_updated", "version" to version, "selected" to ids(proxies))
    suspend fun createCheckStartEvent(strategy: MobAvailabilityCheckStrategyName, trigger: MobTrigger) =
        event("mob_check_started", "strategy" to strategy.name, "trigger" to trigger.name)
    /**
     * The proxy is written in the same "name:id" form that ids() uses. "available" and "fallback"
     * are copied from the check's status.
     */
    suspend fun createAvailabilityEvent(availability: AvailabilityEvent, strategy: MobAvailabilityCheckStrategyName) =
        event("mob_proxy_checked", "proxy" to "${availability.proxy.name}:${availability.proxy.id}",
            "available" to availability.status.available, "fallback" to availability.status.fallback, "strategy" to strategy.name)
    suspend fun createSelectedProxiesEvent(selected: List<ApiRequest>, trigger: MobTrigger) =
        event("mob_proxies_selected", "selected" to ids(selected.map { it.proxyInfo }), "trigger" to trigger.name)
    /**
     * Reasons are sent by enum name, so [ExpirationInterval, CountLimit] becomes
     * ["ExpirationInterval", "CountLimit"]. The count is passed through unchanged.
     */
    suspend fun notificationsTrimmed(reasons: List<MobNotificationsTrimReason>, count: Int) =
        event("mob_notifications_trimmed", "reasons" to reasons.map { it.name }, "count" to count)
    suspend fun notificationReceived(id: String, type: MobNotificationType) =
        event("mob_notification_received", "id" to id, "type" to type.name)
    suspend fun pollingRequested(trigger: MobTrigger) = event("mob_polling_requested", "trigger" to trigger.name)
    suspend fun buildRemoteNotificationEvent(command: MobRemoteNotificationCommand) =
        event("mob_remote_command", "command" to command.name)
    suspend fun buildProxyAddedEvent(proxy: ProxyInfo) = event("mob_proxy_added", "proxy" to "${proxy.name}:${proxy.id}")
    suspend fun createTriggerEvents(trigger: MobTrigger) = event("mob_detailed_report_started", "trigger" to trigger.name)
    /**
     * The traceroute and ping results go in as the strings they are given. A null label is
     * reported as a null value, not left out.
     */
    suspend fun createReport(host: String, trigger: MobTrigger, tracerouteResult: String, pingResult: String, label: String?) =
        event("mob_detailed_report", "host" to host, "label" to label, "trigger" to trigger.name,
            "traceroute" to tracerouteResult, "ping" to pingResult)
}
