/*
 * Adds one Logger extension for each scheduling event of a cron job. Each one writes a single line
 * under the MobCron tag, and the line starts with the job type. Interval and delay values are
 * inserted as given. Only logEvaluationFailed goes through logError and passes the throwable
 * along.
 */
package unnamed

import com.yandex.mob.model.MobCronJobType
import com.yandex.mob.reporting.MobTrigger
import unnamed.MobLogger as Logger

public fun Logger.logNewInterval(taskType: MobCronJobType, intervalSeconds: Int) {
    log(
        "MobCron",
        "$taskType new Cron tick... New interval is: $intervalSeconds seconds"
    )
}

public fun Logger.logEvaluationFailed(taskType: MobCronJobType, e: Throwable) {
    // The message interpolates e.message, which prints as null for an exception without a message;
    // the full throwable still goes as the third argument.
    logError("MobCron", "$taskType job evaluating failed: ${e.message}", e)
}

public fun Logger.logEvaluationSuccess(taskType: MobCronJobType) {
    log("MobCron", "$taskType job evaluating success")
}

public fun Logger.logNotEnoughTime(
    taskType: MobCronJobType,
    intervalSeconds: Int,
    lastEvaluationTimeSeconds: Long
) {
    // Both numbers are printed as raw values, and the second one is shown as the coming delay.
    log(
        "MobCron",
        "$taskType not enough time from previous attempt. Need $intervalSeconds seconds pause. " +
                "Delay on $lastEvaluationTimeSeconds seconds..."
    )
}

public fun Logger.logPendingTrigger(taskType: MobCronJobType, pauseSeconds: Long) {
    log(
        "MobCron",
        "$taskType pending trigger will be executed in: $pauseSeconds seconds"
    )
}

public fun Logger.logRescheduled(
    taskType: MobCronJobType,
    intervalSeconds: Int,
    delaySeconds: Long
) {
    log(
        "MobCron",
        "$taskType was rescheduled. Time to next launch was $delaySeconds. " +
                "New interval is $intervalSeconds seconds..."
    )
}

public fun Logger.logScheduled(taskType: MobCronJobType, intervalSeconds: Int) {
    log(
        "MobCron",
        "$taskType job scheduled... Restored interval: $intervalSeconds seconds"
    )
}

public fun Logger.logRescheduleSkipped(
    taskType: MobCronJobType,
    intervalSeconds: Int,
    delaySeconds: Long
) {
    log(
        "MobCron",
        "$taskType reschedule was skipped. Time to next launch $delaySeconds seconds. " +
                "Interval from new config is $intervalSeconds seconds..."
    )
}

public fun Logger.logSchedulingDisabled(taskType: MobCronJobType) {
    log("MobCron", "$taskType scheduling skipped because of feature disabling...")
}

/**
 * The trigger appears through its toString().
 */
public fun Logger.logTriggerHandled(taskType: MobCronJobType, trigger: MobTrigger) {
    log("MobCron", "$taskType new trigger handled: $trigger")
}
