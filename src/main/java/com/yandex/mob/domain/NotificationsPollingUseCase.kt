/*
 * Polls a remote endpoint for notifications, merges them into a stored job cache and dispatches
 * each notification type to its matching use case. Polling runs either for every periodic trigger
 * collected in init or once for an explicit trigger through invoke, and both paths go through
 * requestNotificationsPolling. A successful response passes through applyNotificationsToCache,
 * which rewrites the stored cache and returns the notifications to act on. These are reported,
 * reduced to one per type and handled in order. A numeric polling-interval header is stored and
 * returned to the trigger source's callback.
 */
package com.yandex.mob.domain

import com.yandex.mob.model.MobNotificationType
import com.yandex.mob.model.Notification2
import com.yandex.mob.model.NotificationsData
import com.yandex.mob.reporting.MobEventsConstructor
import com.yandex.mob.reporting.MobTrigger
import unnamed.AdRequestSource
import unnamed.CronJobStore
import unnamed.ErrorState
import unnamed.EventReporter
import unnamed.FailureState
import unnamed.MobConfigSource
import unnamed.MobNetworkRequestProcessor
import unnamed.NetworkResponses
import unnamed.ResponseCallback
import unnamed.SuccessState
import unnamed.TimestampProvider
import unnamed.TriggerFlowSource

internal class NotificationsPollingUseCase(
    private val dataGateway: AdRequestSource,
    private val dataStorage: CronJobStore,
    private val timestampProvider: TimestampProvider,
    private val headersComposer: MobHeadersComposer,
    private val updateConfigUseCase: UpdateConfigUseCase,
    private val availabilityReportUseCase: AvailabilityReportUseCase,
    private val configurationProvider: MobConfigSource,
    private val mobNetworkRequestProcessor: MobNetworkRequestProcessor,
    private val jobScheduler: TriggerFlowSource<Int?>,
    private val eventsConstructor: MobEventsConstructor,
    private val eventsReporter: EventReporter,
    private val detailReportUseCase: DetailReportUseCase,
) {

    /**
     * Holds no injected dependencies; the configuration, time and cache are passed in on every
     * apply call.
     */
    private val notificationsApplier = NotificationsApplier()

    private suspend fun applyNotificationsToCache(
        notificationsData: NotificationsData,
    ): List<Notification2> {
        val currentTimestamp = timestampProvider.now()
        // A null result from the store is treated as an empty cache.
        val notificationsCache = dataStorage.getAllJobs() ?: emptyList()
        val notifications = notificationsData.notifications ?: emptyList()
        val result = notificationsApplier.apply(
            configurationProvider,
            currentTimestamp,
            notificationsCache,
            notifications,
        )
        // The trimmed event is sent only when the applier dropped at least one cached entry, and
        // it carries the reasons and count together.
        if (result.removedCount > 0) {
            eventsReporter.report(
                eventsConstructor.notificationsTrimmed(result.reasons, result.removedCount)
            )
        }
        // The stored cache is replaced with the applier's result before any notification is
        // handled.
        dataStorage.replaceJobs(result.newNotificationsCache)
        return result.notificationsToHandle
    }

    private suspend fun handleNotification(notification: Notification2) {
        when (notification.type) {
            MobNotificationType.UpdateConfig -> updateConfigUseCase(MobTrigger.Notification)
            MobNotificationType.AvailabilityReport -> availabilityReportUseCase(
                MobTrigger.Notification,
                sendReport = true,
                selectProxies = true,
            )
            MobNotificationType.DetailedReport -> detailReportUseCase(MobTrigger.Notification)
            null -> Unit
        }
    }

    private suspend fun handleNotifications(notificationsData: NotificationsData) {
        val notifications = applyNotificationsToCache(notificationsData)
        for (notification in notifications) {
            // Notifications with a null type send no received event, but they still reach the
            // filter below.
            notification.type?.let { type ->
                eventsReporter.report(
                    eventsConstructor.notificationReceived(
                        notification.id,
                        type,
                    )
                )
            }
        }
        // Only the first notification of each type is handled
        val groupedNotifications = HashSet<MobNotificationType?>()
        // HashSet.add returns true only on the first insert of a value, so types [UpdateConfig,
        // UpdateConfig, AvailabilityReport] keep the first UpdateConfig and the AvailabilityReport
        // in their original order. A null type also counts once, and handleNotification ignores
        // it.
        val notificationsToHandle = notifications.filter { notification ->
            groupedNotifications.add(notification.type)
        }
        // Handlers run one after another, and each suspending use case finishes before the next
        // one starts.
        notificationsToHandle.forEach { notification ->
            handleNotification(notification)
        }
    }

    private suspend fun requestNotificationsPolling(trigger: MobTrigger): Int? {
        eventsReporter.report(eventsConstructor.pollingRequested(trigger))
        val networkResponse = mobNetworkRequestProcessor(
            acquire = { apiRequest, headers, queryParams ->
                val composedHeaders = headersComposer.compose(headers)
                dataGateway.fetchNotifications(
                    mobApiRequest = apiRequest,
                    queryParams = queryParams,
                    headers = composedHeaders,
                    callback = ResponseCallback(),
                )
            },
        )
        // Error and failure states skip handling, but the interval header below is still read from
        // them.
        when (networkResponse) {
            is ErrorState -> { }
            is SuccessState<*> -> {
                // The success payload is cast without a check to NotificationsData.
                val notificationsData = networkResponse.data as NotificationsData
                handleNotifications(notificationsData)
            }
            is FailureState -> { }
        }
        // A missing or non-numeric header gives null, so "300" becomes 300 and "5m" becomes null.
        val interval = NetworkResponses.header(networkResponse, "X-Polling-Interval-Seconds")?.toIntOrNull()
        if (interval != null) {
            // The stored value changes only when the header parsed, so the last good interval is
            // kept otherwise.
            dataStorage.setRunCount(interval)
        }
        return interval
    }

    suspend fun init() {
        // Every collected trigger polls with MobTrigger.Periodic, whatever the trigger value is.
        jobScheduler.collectTriggers { requestNotificationsPolling(MobTrigger.Periodic) }
    }

    suspend operator fun invoke(trigger: MobTrigger) {
        // The caller's trigger is passed to the polling request, so it appears in the
        // pollingRequested event.
        jobScheduler.awaitTrigger(trigger) { requestNotificationsPolling(trigger) }
    }
}
