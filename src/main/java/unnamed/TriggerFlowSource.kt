/*
 * Declares two ways to pass a continuation-taking block to a trigger source: a suspending one tied
 * to an optional trigger, and a non-suspending one.
 */
package unnamed

import com.yandex.mob.reporting.MobTrigger


interface TriggerFlowSource<T> {
    
    suspend fun awaitTrigger(trigger: MobTrigger, block: suspend () -> T) = triggerJob(trigger, block)
    
    fun collectTriggers(action: suspend () -> T) = scheduleJob(action)

    suspend fun triggerJob(trigger: MobTrigger, job: suspend () -> T)

    fun scheduleJob(job: suspend () -> T)
}
