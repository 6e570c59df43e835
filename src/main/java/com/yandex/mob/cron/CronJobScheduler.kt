package com.yandex.mob.cron

import com.yandex.mob.model.MobCronJobType
import com.yandex.mob.reporting.MobTrigger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.CronJobStorage
import unnamed.CronLogger
import unnamed.ScopeDelegate
import unnamed.TimestampProvider
import unnamed.TriggerFlowSource
import unnamed.logEvaluationFailed
import unnamed.logEvaluationSuccess
import unnamed.logNewInterval
import unnamed.logNotEnoughTime
import unnamed.logPendingTrigger
import unnamed.logRescheduleSkipped
import unnamed.logRescheduled
import unnamed.logScheduled
import unnamed.logSchedulingDisabled
import unnamed.logTriggerHandled
import unnamed.secondsToMillis

/**
 * Runs a job on a repeating interval and on external triggers: scheduleJob restores timing from
 * storage, while triggerJob runs the job at once or after a wait and may shorten the schedule.
 * Times from timestampProvider are treated as seconds and converted only when passed to delay.
 */
internal class CronJobScheduler<T>(
    private val taskType: MobCronJobType,
    private val timestampProvider: TimestampProvider,
    private val cronJobStorage: CronJobStorage,
    private val intervalProviderSeconds: IntervalProvider<T>,
    private val scopeDelegate: ScopeDelegate,
    private val logger: CronLogger,
) : TriggerFlowSource<T> {

    /**
     * Holds the single launched coroutine that owns the current schedule; each replacement cancels
     * the one before it.
     */
    @Volatile
    private var scheduledJob: Job? = null

    /**
     * Serializes evaluations, so the cron loop, a pending trigger and external triggers never run
     * the job at the same time in this instance.
     */
    private val mutex = Mutex()

    /**
     * Fires a stored pending trigger once; an interval of zero means restore found nothing left to
     * wait for, so nothing is pending.
     */
    private suspend fun checkTrigger(interval: Int, job: suspend () -> T) {
        if (interval == 0) return

        val state = cronJobStorage.getState() ?: return
        val stateNextTriggerTime = state.nextTriggerTime ?: return
        val currentTime = timestampProvider.currentTime()

        // A trigger time already due fires at once; a future one is awaited first, e.g. next 1300
        // with now 1000 waits 300 s.
        if (stateNextTriggerTime <= currentTime) {
            logger.logPendingTrigger(taskType, 0)
            triggerJob(MobTrigger.PendingTrigger, job)
        } else {
            val delayMillis = stateNextTriggerTime - currentTime
            logger.logPendingTrigger(taskType, delayMillis)
            delay(secondsToMillis(delayMillis))
            triggerJob(MobTrigger.PendingTrigger, job)
        }
    }

    /**
     * Runs the job under the mutex, logs the outcome and rethrows failures, so callers never get
     * an interval update for a failed run.
     */
    private suspend fun evaluateJob(job: suspend () -> T): T {
        mutex.withLock {
            try {
                return job().also {
                    logger.logEvaluationSuccess(taskType)
                }
            } catch (e: Throwable) {
                logger.logEvaluationFailed(taskType, e)
                throw e
            }
        }
    }

    /**
     * Returns the seconds to wait before the first cron run, or null when the provider disables
     * scheduling. Passing null asks for an interval before any result exists.
     */
    private suspend fun restoreCronIntervalSeconds(): Int? {
        val currentTime = timestampProvider.currentTime()
        val cronJobIntervalSeconds = intervalProviderSeconds.updateIntervalSeconds(null) ?: run {
            logger.logSchedulingDisabled(taskType)
            return null
        }

        val state = cronJobStorage.loadState()
        val lastTriggerTime = state?.lastTriggerTime
        val stateNextTriggerTime = state?.nextTriggerTime

        // A stored future trigger time wins; otherwise the rest of the interval since the last
        // trigger is used, e.g. interval 3600, last 1000, now 2000 gives 2600; else run now.
        return when {
            stateNextTriggerTime != null && stateNextTriggerTime > currentTime ->
                (stateNextTriggerTime - currentTime).toInt()

            lastTriggerTime != null && (currentTime - lastTriggerTime) < cronJobIntervalSeconds ->
                cronJobIntervalSeconds - (currentTime - lastTriggerTime).toInt()

            else -> 0
        }
    }

    /**
     * Waits, runs the job, then loops on the interval the provider derives from each result,
     * storing every new interval; a null interval ends the loop.
     */
    private suspend fun startCron(
        interval: Int,
        job: suspend () -> T,
    ) {
        delay(secondsToMillis(interval))
        // Stops if the coroutine was cancelled while waiting, so a replaced schedule does not run
        // the job again.
        if (!coroutineContext.isActive) return

        var nextInterval: Int? = intervalProviderSeconds.updateIntervalSeconds(evaluateJob(job))

        while (true) {
            if (nextInterval == null) {
                logger.logSchedulingDisabled(taskType)
                return
            }

            logger.logNewInterval(taskType, nextInterval)

            cronJobStorage.saveInterval(nextInterval)
            delay(secondsToMillis(nextInterval))
            if (!coroutineContext.isActive) return
            nextInterval = intervalProviderSeconds.updateIntervalSeconds(evaluateJob(job))
        }
    }

    private fun setScheduledJob(job: Job) {
        scheduledJob?.cancel()
        scheduledJob = job
    }

    /**
     * updateIntervalSeconds maps a job result (null before the first run) to the next interval or
     * null to stop; getIntervalSeconds is the minimum spacing between trigger runs.
     */
    interface IntervalProvider<T> {
        suspend fun updateIntervalSeconds(result: T?): Int? = interval(result)
        suspend fun interval(value: T?): Int?

        suspend fun getIntervalSeconds(): Int?
    }

    override suspend fun triggerJob(
        trigger: MobTrigger,
        job: suspend () -> T,
    ) {
        logger.logTriggerHandled(taskType, trigger)

        val state = cronJobStorage.loadState()
        val currentTime = timestampProvider.currentTime()
        // Missing state makes the elapsed time huge and the time to the next trigger huge, so the
        // job runs without waiting and the schedule is always replaced.
        val lastCronInvocationTime = state?.lastTriggerTime ?: 0L
        val stateNextTriggerTime = state?.nextTriggerTime ?: Long.MAX_VALUE
        val timeToNextTrigger = stateNextTriggerTime - currentTime
        val deltaSinceLastInvocation = currentTime - lastCronInvocationTime
        val cronJobIntervalSeconds = intervalProviderSeconds.getIntervalSeconds() ?: 0

        // Enforces the minimum spacing: with interval 600 and the last run 100 s ago, it stores
        // and waits 500 000 ms.
        if (deltaSinceLastInvocation < cronJobIntervalSeconds) {
            val remainingDelay = cronJobIntervalSeconds - deltaSinceLastInvocation
            val remainingDelayMillis = secondsToMillis(remainingDelay)
            cronJobStorage.saveDelay(remainingDelayMillis)
            logger.logNotEnoughTime(
                taskType,
                cronJobIntervalSeconds,
                remainingDelayMillis
            )
            delay(remainingDelayMillis)
        }

        cronJobStorage.clearState()

        val evaluationResult = evaluateJob(job)
        val newInterval = intervalProviderSeconds.updateIntervalSeconds(evaluationResult)
        if (newInterval == null) {
            logger.logSchedulingDisabled(taskType)
            return
        }

        // Keeps the existing schedule when it would fire no later than the new interval.
        if (newInterval >= timeToNextTrigger) {
            logger.logRescheduleSkipped(taskType, newInterval, timeToNextTrigger)
            return
        }

        logger.logRescheduled(taskType, newInterval, timeToNextTrigger)
        cronJobStorage.saveInterval(newInterval)
        // Starts a fresh cron loop and cancels the previous schedule.
        setScheduledJob(scopeDelegate.launch { startCron(newInterval, job) })
    }

    /**
     * Restores the first delay, then runs the cron loop and the pending-trigger check side by
     * side. Awaiting both keeps the launched job alive until both end.
     */
    override fun scheduleJob(job: suspend () -> T) {
        setScheduledJob(
            scopeDelegate.launch {
                val restoredCronIntervalSeconds = restoreCronIntervalSeconds()
                if (restoredCronIntervalSeconds == null) return@launch

                logger.logScheduled(taskType, restoredCronIntervalSeconds)

                val cron = async { startCron(restoredCronIntervalSeconds, job) }
                val trigger = async { checkTrigger(restoredCronIntervalSeconds, job) }

                cron.await()
                trigger.await()
            }
        )
    }
}
