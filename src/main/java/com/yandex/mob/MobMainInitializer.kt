/*
 * Starts the module's background work. initialize starts the scope, runs the startup steps in a
 * fixed order on the given dispatcher and completes initialized. It then fans out six concurrent
 * tasks and awaits them in turn. Two of those tasks collect long-lived flows, drop their errors
 * with catch, and route values to reporting, stored state and use cases.
 */
package com.yandex.mob

import com.yandex.mob.reporting.MobTrigger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import unnamed.CountryIsoResult
import unnamed.MobDependencies

class MobMainInitializer {

    private suspend fun subscribeOnRemoteNotifications(mobDependencies: MobDependencies) = with(mobDependencies) {
        remoteNotificationsSource.flow
            .catch { }
            .collect(RemoteNotificationsCollector(mobDependencies))
    }

    /**
     * Writes the loaded status only when it differs from the stored one, so an unchanged value
     * causes no save.
     */
    private suspend fun requestAndSaveMetricaData(mobDependencies: MobDependencies) = with(mobDependencies) {
        val oldStatus = cronJobStore.getStatus()
        val newStatus = asyncValueSource.load()
        if (oldStatus == newStatus) return@with
        cronJobStore.saveStatus(newStatus)
    }

    /**
     * Success results are only reported as an event. Updated results are always reported, and may
     * also update stored state.
     */
    private suspend fun requestAndSaveCountryIso(mobDependencies: MobDependencies) = with(mobDependencies) {
        countryIsoProvider.flow
            .catch { }
            .collect { result ->
                when (result) {
                    is CountryIsoResult.Success -> {
                        eventsReporter.report(
                            eventsConstructor.constructCountryIso(
                                iso = result.iso,
                                source = result.source,
                            )
                        )
                    }
                    is CountryIsoResult.Updated -> {
                        // Read before reporting, so the comparison below uses the value stored
                        // before this emission.
                        val oldUserId = cronJobStore.getDeviceId()
                        eventsReporter.report(eventsConstructor.constructUpdate())

                        val newUserId = result.info.countryIso
                        // A repeated Updated with the same value reports the update event but
                        // doesn't store it or trigger config update and polling again.
                        if (oldUserId != newUserId) {
                            cronJobStore.setDeviceId(newUserId)
                            updateConfigUseCase.invoke(MobTrigger.CountryUpdate)
                            notificationsPollingUseCase.invoke(MobTrigger.CountryUpdate)
                        }
                    }
                }
            }
    }

    internal fun initialize(mobDependencies: MobDependencies): Unit = with(mobDependencies) {
        mobScope.start()

        mobScope.launch(dispatcher) {
            initialUseCase.execute()
            mobStartup.execute()
            updateConfigUseCase.init()
            // Completed after config init but before validation and the first report, so anyone
            // awaiting initialized resumes before this block finishes.
            initialized.complete(Unit)
            configValidator.execute()
            eventsReporter.report(eventsConstructor.construct(selectedProxiesStorage.load()))

            // launch
            val j0 = async { notificationsPollingUseCase.init() }
            val j1 = async { availabilityReportUseCase.init() }
            val j2 = async { requestAndSaveMetricaData(mobDependencies) }
            val j3 = async { requestAndSaveCountryIso(mobDependencies) }
            val j4 = async { mobDependencies.detailReportUseCase.init() }
            val j5 = async { subscribeOnRemoteNotifications(mobDependencies) }

            // join
            j0.await()
            // The launch stays active until every task ends. This includes the collectors behind
            // j3 and j5, which end only when their flows complete.
            j1.await()
            j2.await()
            j3.await()
            j4.await()
            j5.await()
        }
    }

    /**
     * Passes each emitted map to remoteNotificationsUseCase.process; emissions are handled one at
     * a time, since emit suspends until processing returns.
     */
    private class RemoteNotificationsCollector(
        private val mobDependencies: MobDependencies,
    ) : FlowCollector<Map<String, String>> {

        override suspend fun emit(value: Map<String, String>) {
            onRemoteNotifications(value)
        }

        private suspend fun onRemoteNotifications(data: Map<String, String>) {
            mobDependencies.remoteNotificationsUseCase(data)
        }
    }

    val initialized: CompletableDeferred<Unit> = CompletableDeferred()
}
