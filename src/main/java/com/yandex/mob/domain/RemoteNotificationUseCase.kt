/*
 * Decodes push data into a notification payload, reports its command, and for the add-to-config
 * command puts the received proxies in front of the stored configuration's proxy list, then
 * triggers an availability report and a configuration update. The invoke operator is the only
 * entry point. Acknowledgement is skipped only when the command is missing or the proxy list is
 * empty; those cases are just logged. The acknowledgement carries the push id, a UTC receive time
 * and a fixed silent status, and is sent through the network request processor, which supplies the
 * endpoint, headers and query parameters.
 */
package com.yandex.mob.domain

import com.yandex.mob.api.model.ProxyInfo
import com.yandex.mob.model.MobRemoteNotificationCommand
import com.yandex.mob.model.MobRemoteNotificationPayload
import com.yandex.mob.params.MobRemoteNotificationStatus
import com.yandex.mob.params.RemoteNotificationAcknowledgement
import com.yandex.mob.reporting.MobEventsConstructor
import com.yandex.mob.reporting.MobTrigger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import unnamed.EventReporter
import unnamed.JsonProvider
import unnamed.MobConfigSource
import unnamed.MobConfigStorage
import unnamed.MobLogger
import unnamed.NetworkRequestProcessor
import unnamed.RemoteNotificationsGateway
import unnamed.TimestampProvider

/**
 * Use-case that orchestrates the processing of remote notifications.
 *
 * The class is responsible only for the business logic related to notification
 * handling: decoding payloads, reacting to supported commands and sending an
 * acknowledgement back to the server.
 */
internal class RemoteNotificationUseCase(
    private val mobLogger: MobLogger,
    private val configurationProvider: MobConfigSource,
    private val mobConfigStorage: MobConfigStorage,
    private val availabilityReportUseCase: AvailabilityReportUseCase,
    private val updateConfigUseCase: UpdateConfigUseCase,
    private val networkRequestProcessor: NetworkRequestProcessor,
    private val remoteNotificationsGateway: RemoteNotificationsGateway,
    private val timestampProvider: TimestampProvider,
    private val mobHeadersComposer: MobHeadersComposer,
    private val eventsConstructor: MobEventsConstructor,
    private val eventsReporter: EventReporter,
) {

    /**
     * Handles the incoming push notification data.
     *
     * The method expects an "id" entry (used for acknowledgement) and an "x-mob"
     * JSON payload. Without either of them nothing is done. A payload without a
     * supported command or without proxies is logged as invalid.
     *
     * @param data The raw key-value data received from the push provider.
     */
    suspend operator fun invoke(data: Map<String, String>) {
        // A missing id or payload returns silently, with nothing logged, reported or acknowledged.
        val id = data["id"] ?: return
        val payload = data["x-mob"] ?: return

        // Malformed JSON makes decoding throw, and the exception propagates to the caller before
        // any event or acknowledgement.
        val notification: MobRemoteNotificationPayload =
            JsonProvider.json().decodeFromString(MobRemoteNotificationPayload.serializer(), payload)
        val commandName = notification.command

        // The event is reported before validation, so an add-to-config push with no proxies is
        // still reported.
        commandName?.let {
            eventsReporter.report(eventsConstructor.buildRemoteNotificationEvent(it))
        }

        when (commandName) {
            MobRemoteNotificationCommand.AddToConfig -> {
                val proxies = notification.proxies
                // A null list and an empty list are both treated as invalid structure.
                if (proxies.isNullOrEmpty()) {
                    logInvalidStructure(id)
                    return
                }
                handleAddToConfig(proxies)
            }
            null -> {
                logInvalidStructure(id)
                return
            }
        }

        sendAcknowledgement(id)
    }

    private suspend fun handleAddToConfig(proxies: List<ProxyInfo>) {
        val currentConfig = configurationProvider.getStatus()
        proxies.forEach {
            eventsReporter.report(eventsConstructor.buildProxyAddedEvent(it))
        }
        // New proxies come first: with stored [A, B] and received [C], the saved list is [C, A,
        // B]; entries are not compared, so a repeated proxy appears twice.
        val config = currentConfig.copy(
            proxyList = proxies + currentConfig.proxyList
        )

        // The configuration is saved before the availability report and the update use case run.
        mobConfigStorage.saveConfig(config)
        availabilityReportUseCase(MobTrigger.AddToConfig, false, true)
        updateConfigUseCase(trigger = MobTrigger.AddToConfig)
    }

    private fun logInvalidStructure(id: String) {
        mobLogger.log(message = "Push notification with id: $id has invalid structure!")
    }

    private suspend fun sendAcknowledgement(pushId: String) {
        networkRequestProcessor.execute { endpointUrl, headers, params ->
            remoteNotificationsGateway.sendAcknowledgement(
                endpointUrl = endpointUrl,
                queryParams = params,
                headers = mobHeadersComposer.compose(headers),
                body = RemoteNotificationAcknowledgement(
                    id = pushId,
                    receivedDate = formatCurrentTime(),
                    status = MobRemoteNotificationStatus.Silent
                )
            )
        }
    }

    /**
     * A timestamp of 0 formats as 1970-01-01T00:00:00.000Z; Locale.US keeps the digits ASCII
     * whatever the device locale, and a new formatter per call avoids sharing the non-thread-safe
     * SimpleDateFormat.
     */
    private fun formatCurrentTime(): String {
        val date = Date(timestampProvider.currentTimeMillis())

        return SimpleDateFormat(RECEIVED_DATE_FORMAT, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
    }

    private companion object {

        /**
         * The trailing Z is a quoted literal, which is correct only because the formatter's time
         * zone is forced to UTC.
         */
        const val RECEIVED_DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
    }
}
