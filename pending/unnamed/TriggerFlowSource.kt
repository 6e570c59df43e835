/*
 * Declares two ways to pass a continuation-taking block to a trigger source: a suspending one tied
 * to an optional trigger, and a non-suspending one.
 */
package unnamed

import com.yandex.mob.reporting.MobTrigger

import kotlin.coroutines.Continuation

interface TriggerFlowSource<T> {
    
    suspend fun awaitTrigger(trigger: MobTrigger?, block: (Continuation<T>) -> Any?)
    
    fun collectTriggers(block: (Continuation<T>) -> Any?)
}
