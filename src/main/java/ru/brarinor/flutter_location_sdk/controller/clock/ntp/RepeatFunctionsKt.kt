/*
 * Builds retry helpers in layers on top of repeat. repeatWithCondition adds an optional cap on
 * attempts. repeatOnFailureExp repeats until an ApiResult.Success arrives, with delays from
 * ExponentialDelayProvider. repeatOnFailureExpInf removes the cap and unwraps the success data.
 * The attempt counter and delay scheduling live only in repeat.
 */
package ru.brarinor.flutter_location_sdk.controller.clock.ntp

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import unnamed.ExponentialDelayProvider
import unnamed.SingleRepeater
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * A null repeatLimit means no cap. With repeatLimit 3, the checks at attempts 1, 2 and 3 pass and
 * the check at 4 fails, so there are at most three repeats.
 */
fun <T> Single<T>.repeatWithCondition(
    scheduler: Scheduler,
    repeatCondition: (T) -> Boolean,
    delayProvider: (T, Int) -> Long,
    repeatLimit: Int?,
): Single<T> = repeat(
    scheduler,
    { data, attemptNumber ->
        (repeatLimit == null || repeatLimit >= attemptNumber) &&
                repeatCondition(data)
    },
    delayProvider
)

// Resubscribes while repeatCondition holds, waiting delayProvider milliseconds before each
// new attempt; attempts are counted from 1.
fun <T> Single<T>.repeat(
    scheduler: Scheduler,
    repeatCondition: (T, Int) -> Boolean,
    delayProvider: (T, Int) -> Long,
): Single<T> {
    return Single.defer {
        // Created once per subscription and shared by the condition and the delay step. The condition
        // reads the number, and the delay step then reads and advances it.
        val attempts = AtomicInteger(1)

        SingleRepeater.repeatWhen(this) { e ->
            e.takeWhile { data ->
                repeatCondition(data, attempts.get())
            }.flatMap { data ->
                val delay = delayProvider(data, attempts.getAndIncrement())
                Flowable.timer(delay, TimeUnit.MILLISECONDS, scheduler)
            }
        }
    }
}

/**
 * Every non-Success result, including each Failure subtype, counts as a reason to repeat.
 */
fun <T> Single<ApiResult<T>>.repeatOnFailureExp(
    scheduler: Scheduler,
    initialDelayMs: Long,
    delayMultiplier: Float,
    repeatLimit: Int?,
): Single<ApiResult<T>> = repeatWithCondition(
    scheduler,
    { it !is ApiResult.Success<T> },
    ExponentialDelayProvider(initialDelayMs, delayMultiplier),
    repeatLimit
)

fun <T> Single<ApiResult<T>>.repeatOnFailureExpInfDefaults(
    scheduler: Scheduler
): Single<T> = repeatOnFailureExpInf(scheduler)

/**
 * With no limit, repeating stops only on a Success, whose data is then cast out. By default delays
 * start at 1000 ms with a multiplier of 2.
 */
fun <T> Single<ApiResult<T>>.repeatOnFailureExpInf(
    scheduler: Scheduler,
    initialDelayMs: Long = 1000L,
    delayMultiplier: Float = 2f,
): Single<T> = repeatOnFailureExp(
    scheduler,
    initialDelayMs,
    delayMultiplier,
    null
).map { (it as ApiResult.Success<T>).data }
