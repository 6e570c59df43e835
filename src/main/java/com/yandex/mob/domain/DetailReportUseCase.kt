/*
 * Runs traceroute and ping reports for a list of hosts and saves progress so that an unfinished
 * run can resume. On a trigger it reports the trigger's own events and builds the host list from
 * the configured endpoints plus the supported names. It saves that list, then works through it one
 * host at a time. At init any stored remainder is resumed under the pending trigger before
 * periodic triggers are collected.
 */
package com.yandex.mob.domain

import com.yandex.mob.reporting.MobEventsConstructor
import com.yandex.mob.reporting.MobTrigger
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import unnamed.CronJobStore
import unnamed.EventReporter
import unnamed.HostEntry
import unnamed.MobConfigSource
import unnamed.MobScopeDelegate
import unnamed.NetworkDiagnostics
import unnamed.TriggerFlowSource
import kotlin.coroutines.coroutineContext

class DetailReportUseCase(
    private val configurationProvider: MobConfigSource,
    private val networkDiagnostics: NetworkDiagnostics,
    private val mobDataStorage: CronJobStore,
    private val mobJobScheduler: TriggerFlowSource<Unit>,
    private val mobScopeDelegate: MobScopeDelegate,
    private val eventsConstructor: MobEventsConstructor,
    private val eventsReporter: EventReporter
) {
    /**
     * The current run, resumed from storage or restarted by a trigger, is kept here; cancelJob
     * cancels it and clears it before a new run starts.
     */
    private var reportingJob: Job? = null

    private fun cancelJob() {
        reportingJob?.cancel()
        reportingJob = null
    }

    private suspend fun restartJob(trigger: MobTrigger) {
        val previousJob = reportingJob
        cancelJob()
        // Only the run is tracked, so a later trigger cancels the report and not the caller's own
        // work after it; the cancelled run first finishes its in-flight host.
        val job = mobScopeDelegate.launch {
            previousJob?.join()
            val triggerEvents = eventsConstructor.createTriggerEvents(trigger)
            eventsReporter.report(triggerEvents)

            val proxies = configurationProvider.getEndpoints().map { HostEntry(it.host, it.port) }
            val profiles = configurationProvider.getSupportedNames().map {
                // Each supported name becomes an entry with a fixed host and the name as its label, so
                // these entries follow the endpoints in the list.
                HostEntry(host = "external_reference", label = it)
            }
            val pendingJobs = (proxies + profiles).toList()
            mobDataStorage.saveJobs(jobs = pendingJobs)
            startReporting(trigger, pendingJobs)
        }
        reportingJob = job
        job.join()
    }

    private suspend fun startReporting(
        trigger: MobTrigger,
        pendingHosts: List<HostEntry>
    ) {
        val updatedPendingHosts = pendingHosts.toMutableList()
        // Hosts run strictly in order, since each launch is joined before the next one starts;
        // ensureActive ends the loop once the calling coroutine is cancelled.
        for (info: HostEntry in pendingHosts) {
            coroutineContext.ensureActive()
            val hostJob = mobScopeDelegate.launch {
                val tracerouteResult = async { networkDiagnostics.traceroute(info.host) }
                val pingResult = async { networkDiagnostics.ping(info.host) }

                eventsReporter.report(
                    eventsConstructor.createReport(
                        host = info.host,
                        trigger = trigger,
                        tracerouteResult = tracerouteResult.await(),
                        pingResult = pingResult.await(),
                        label = info.label
                    )
                )
                // The processed host is dropped so that only the remaining ones get restored later
                updatedPendingHosts.removeFirst()
                // Hosts finish in list order, so removing the first entry drops the finished one;
                // for A, B, C, after A the stored list is B, C.
                mobDataStorage.saveJobs(updatedPendingHosts)
            }
            try {
                hostJob.join()
            } finally {
                hostJob.cancel()
                withContext(NonCancellable) { hostJob.join() }
            }
        }
    }

    private suspend fun tryToRestoreReporting() {
        val pendingHosts = mobDataStorage.getStoredJobs()
        // A null or empty stored list means no run was left unfinished.
        if (pendingHosts.isNullOrEmpty()) return

        reportingJob = mobScopeDelegate.launch {
            startReporting(MobTrigger.PendingTrigger, pendingHosts)
        }
    }

    suspend fun init() {
        tryToRestoreReporting()
        mobJobScheduler.collectTriggers {
            mobScopeDelegate.launch {
                restartJob(trigger = MobTrigger.Periodic)
            }
        }
    }

    suspend operator fun invoke(trigger: MobTrigger) {
        mobScopeDelegate.launch {
            // The restart runs only when the scheduler releases this trigger.
            mobJobScheduler.awaitTrigger(trigger) {
                restartJob(trigger)
            }
        }
    }

    companion object
}
